/*
 * Wraps the cma_fragment_details_first_action layout, whose root is a single MaterialButton, so
 * the binding holds nothing but that button. inflate creates the button, and bind wraps an
 * existing view. CmaFragmentDetailsBinding calls bind on the view it finds under R.id.firstAction.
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
 * Holds the views of cma_fragment_details_first_action. Every view is required: bind throws if one is absent.
 */
public final class CmaFragmentDetailsFirstActionBinding implements ViewBinding {
    @NonNull
    private final com.google.android.material.button.MaterialButton rootView;

    private CmaFragmentDetailsFirstActionBinding(@NonNull com.google.android.material.button.MaterialButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public com.google.android.material.button.MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaFragmentDetailsFirstActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaFragmentDetailsFirstActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the button itself is returned and handed to bind. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.cma_fragment_details_first_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaFragmentDetailsFirstActionBinding bind(@NonNull View rootView) {
        // No id lookup happens here: the view passed in is taken as the button. A view of any
        // other class throws ClassCastException.
        return new CmaFragmentDetailsFirstActionBinding((com.google.android.material.button.MaterialButton) rootView);
    }
}
