package com.melrerex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of amenities_fragment. Every view is required: bind throws if one is absent.
 */
public final class AmenitiesFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final AmenitiesFragmentRecyclerViewBinding recyclerView;

    @NonNull
    public final AmenitiesFragmentToolbarBinding toolbar;

    private AmenitiesFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull AmenitiesFragmentRecyclerViewBinding recyclerView, @NonNull AmenitiesFragmentToolbarBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmenitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmenitiesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.amenities_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmenitiesFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.recyclerView;
            View recyclerViewView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewView == null) {
                break missingId;
            }
            AmenitiesFragmentRecyclerViewBinding recyclerView = AmenitiesFragmentRecyclerViewBinding.bind(recyclerViewView);

            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            AmenitiesFragmentToolbarBinding toolbar = AmenitiesFragmentToolbarBinding.bind(toolbarView);

            return new AmenitiesFragmentBinding((android.widget.LinearLayout) rootView, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
