/*
 * Binds R.layout.mls_fragment_listings_offices_container to its LinearLayout root alone, with no
 * child lookups.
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
 * Holds the views of mls_fragment_listings_offices_container. Every view is required: bind throws if one is absent.
 */
public final class MlsFragmentListingsOfficesContainerBinding implements ViewBinding {
    /**
     * This is the only field. getRoot returns it as LinearLayout, narrower than the View declared
     * by the ViewBinding interface, so callers need no cast.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    private MlsFragmentListingsOfficesContainerBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MlsFragmentListingsOfficesContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MlsFragmentListingsOfficesContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed but attachToRoot is false, so the parent only supplies
        // LayoutParams. addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.mls_fragment_listings_offices_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MlsFragmentListingsOfficesContainerBinding bind(@NonNull View rootView) {
        // With no lookups, bind fails only when the root is not a LinearLayout, which throws
        // ClassCastException.
        return new MlsFragmentListingsOfficesContainerBinding((android.widget.LinearLayout) rootView);
    }
}
