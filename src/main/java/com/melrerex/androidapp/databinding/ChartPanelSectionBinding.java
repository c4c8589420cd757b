/*
 * Exposes the chart_panel_section layout through an object holding its LinearLayout root and two
 * TextViews, label and value. inflate builds the tree and delegates to bind. bind looks up label
 * and then value below the root, and constructs the binding only after both are found. A missing
 * id ends bind with a NullPointerException whose message carries that id's resource name.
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
 * Holds the views of chart_panel_section. Every view is required: bind throws if one is absent.
 */
public final class ChartPanelSectionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.TextView value;

    private ChartPanelSectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView label, @NonNull android.widget.TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartPanelSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartPanelSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // bind receives the inflated root, not parent; passing false to inflate guarantees that
        // even when a parent is given.
        View root = inflater.inflate(R.layout.chart_panel_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartPanelSectionBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.value;
            // value is also typed as TextView, so its layout element must be a TextView or a
            // subclass, or the assignment throws ClassCastException.
            android.widget.TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Requires a LinearLayout root element; getRoot later returns this same object.
            return new ChartPanelSectionBinding((android.widget.LinearLayout) rootView, label, value);
        }
        // Example: a layout holding label but no value breaks out after the second lookup, leaving
        // id as R.id.value, so the message names value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
