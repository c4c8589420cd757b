/*
 * Wraps an inflated chart_panel_row1 tree in an object holding typed, final references to its
 * LinearLayout root, the label TextView and the swatch View. The two inflate overloads build the
 * tree from R.layout.chart_panel_row1 and hand it to bind. Code that already has the tree calls
 * bind directly. Both paths reach the private constructor only after every lookup has succeeded,
 * so a returned instance never holds a null reference.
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
 * Holds the views of chart_panel_row1. Every view is required: bind throws if one is absent.
 */
public final class ChartPanelRow1Binding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.view.View swatch;

    /**
     * Private so that bind, with its lookups, is the only way to get an instance.
     */
    private ChartPanelRow1Binding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView label, @NonNull android.view.View swatch) {
        this.rootView = rootView;
        this.label = label;
        this.swatch = swatch;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartPanelRow1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartPanelRow1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is passed as false so inflate returns the row root itself rather than the parent,
        // while a non-null parent still supplies matching layout params; the addView below does
        // the attaching when asked.
        View root = inflater.inflate(R.layout.chart_panel_row1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartPanelRow1Binding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.swatch;
            android.view.View swatch = ViewBindings.findChildViewById(rootView, id);
            if (swatch == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type fails here with ClassCastException instead of the missing-view message.
            return new ChartPanelRow1Binding((android.widget.LinearLayout) rootView, label, swatch);
        }
        // Only a break reaches this point; if label and swatch are both absent the message names
        // label, because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
