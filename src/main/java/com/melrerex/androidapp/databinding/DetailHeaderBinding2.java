/*
 * Wraps an inflated detail_header_binding2 layout whose root is a LinearLayout, and exposes only
 * that root, since bind looks up no child views. Both inflate overloads end in bind, which casts
 * the root and stores it.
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
 * Holds the views of detail_header_binding2. Every view is required: bind throws if one is absent.
 */
public final class DetailHeaderBinding2 implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    private DetailHeaderBinding2(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater only takes layout params from parent. When
        // attachToParent is true the root is then added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.detail_header_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailHeaderBinding2 bind(@NonNull View rootView) {
        // Nothing is looked up, so the only failure here is a ClassCastException when the root is
        // not a LinearLayout.
        return new DetailHeaderBinding2((android.widget.LinearLayout) rootView);
    }
}
