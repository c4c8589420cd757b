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
 * Holds the views of cma_fragment_filters_leasing_price_layout. Every view is required: bind throws if one is absent.
 */
public final class CmaFragmentFiltersLeasingPriceLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView captionView;

    @NonNull
    public final android.widget.TextView sourceValue;

    @NonNull
    public final android.widget.TextView subtitleView;

    private CmaFragmentFiltersLeasingPriceLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView captionView, @NonNull android.widget.TextView sourceValue, @NonNull android.widget.TextView subtitleView) {
        this.rootView = rootView;
        this.captionView = captionView;
        this.sourceValue = sourceValue;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaFragmentFiltersLeasingPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaFragmentFiltersLeasingPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cma_fragment_filters_leasing_price_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaFragmentFiltersLeasingPriceLayoutBinding bind(@NonNull View rootView) {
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

            id = R.id.subtitleView;
            android.widget.TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            return new CmaFragmentFiltersLeasingPriceLayoutBinding((android.widget.LinearLayout) rootView, captionView, sourceValue, subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
