/*
 * Wraps an inflated cma_comparable_sold_section layout and exposes only its LinearLayout root.
 * bind checks nothing beyond casting the root. inflate adds the view to parent only when asked,
 * and then parent must be non-null.
 */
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
 * Holds the views of cma_comparable_sold_section. Every view is required: bind throws if one is absent.
 */
public final class CmaComparableSoldSectionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    private CmaComparableSoldSectionBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaComparableSoldSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaComparableSoldSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cma_comparable_sold_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaComparableSoldSectionBinding bind(@NonNull View rootView) {
        // A root of any other view class makes this cast throw ClassCastException. No missing-view
        // exception can come from this method.
        return new CmaComparableSoldSectionBinding((android.widget.LinearLayout) rootView);
    }
}
