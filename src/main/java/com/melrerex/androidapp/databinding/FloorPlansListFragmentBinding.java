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
 * Holds the views of floor_plans_list_fragment. Every view is required: bind throws if one is absent.
 */
public final class FloorPlansListFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final FloorPlansListFragmentRecyclerViewBinding recyclerView;

    @NonNull
    public final FloorPlansListFragmentToolbarBinding toolbar;

    private FloorPlansListFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull FloorPlansListFragmentRecyclerViewBinding recyclerView, @NonNull FloorPlansListFragmentToolbarBinding toolbar) {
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
    public static FloorPlansListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloorPlansListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.floor_plans_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloorPlansListFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.recyclerView;
            View recyclerViewView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewView == null) {
                break missingId;
            }
            FloorPlansListFragmentRecyclerViewBinding recyclerView = FloorPlansListFragmentRecyclerViewBinding.bind(recyclerViewView);

            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            FloorPlansListFragmentToolbarBinding toolbar = FloorPlansListFragmentToolbarBinding.bind(toolbarView);

            return new FloorPlansListFragmentBinding((android.widget.LinearLayout) rootView, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
