/*
 * Inflates updated_info_mobile_legend and keeps its LinearLayout root together with a color View
 * and a label TextView, each set once by the private constructor. Both inflate overloads inflate
 * detached and then call bind, which checks colorView before labelText and returns a holder only
 * when both exist.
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
 * Holds the views of updated_info_mobile_legend. Every view is required: bind throws if one is absent.
 */
public final class UpdatedInfoMobileLegendBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.view.View colorView;

    @NonNull
    public final android.widget.TextView labelText;

    private UpdatedInfoMobileLegendBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View colorView, @NonNull android.widget.TextView labelText) {
        this.rootView = rootView;
        this.colorView = colorView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdatedInfoMobileLegendBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, inflation applies no container layout params and nothing gets attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdatedInfoMobileLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root itself and the view
        // is added by hand afterwards; asking to attach with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.updated_info_mobile_legend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdatedInfoMobileLegendBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.colorView;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, so an id set on the root never satisfies a lookup.
            android.view.View colorView = ViewBindings.findChildViewById(rootView, id);
            if (colorView == null) {
                break missingId;
            }

            id = R.id.labelText;
            android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new UpdatedInfoMobileLegendBinding((android.widget.LinearLayout) rootView, colorView, labelText);
        }
        // Only the first missing id reaches the message: with both views absent it names
        // colorView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
