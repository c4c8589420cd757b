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
 * Holds the views of cma_fragment_filters_year_layout. Every view is required: bind throws if one is absent.
 */
public final class CmaFragmentFiltersYearLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView captionView;

    @NonNull
    public final android.widget.TextView sourceValue;

    private CmaFragmentFiltersYearLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView captionView, @NonNull android.widget.TextView sourceValue) {
        this.rootView = rootView;
        this.captionView = captionView;
        this.sourceValue = sourceValue;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaFragmentFiltersYearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaFragmentFiltersYearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cma_fragment_filters_year_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaFragmentFiltersYearLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.captionView;
            android.widget.TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = R.id.sourceValue;
            android.widget.TextView sourceValue = ViewBindings.findChildViewById(rootView, id);
            if (sourceValue == null) {
                break missingId;
            }

            return new CmaFragmentFiltersYearLayoutBinding((android.widget.LinearLayout) rootView, captionView, sourceValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
