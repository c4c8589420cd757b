/*
 * Binds tax_section, a LinearLayout root with six required children, among them a bar chart, a
 * details button and a scrolling extra section with a header and layout. Each inflate overload
 * inflates the layout and passes the root to bind, which looks the ids up in order and builds the
 * holder only if every one resolves. Otherwise it throws with the first missing id's resource
 * name.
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
 * Holds the views of tax_section. Every view is required: bind throws if one is absent.
 */
public final class TaxSectionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed as an MPAndroidChart BarChart rather than plain View, so only a BarChart under the
     * chart id binds successfully.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart chart;

    @NonNull
    public final com.google.android.material.button.MaterialButton detailsButton;

    @NonNull
    public final android.widget.TextView extraHeader;

    @NonNull
    public final android.widget.LinearLayout extraLayout;

    @NonNull
    public final androidx.core.widget.NestedScrollView extraScrollView;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Private; bind calls it only after all six lookups succeeded, so no argument is null.
     */
    private TaxSectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.github.mikephil.charting.charts.BarChart chart, @NonNull com.google.android.material.button.MaterialButton detailsButton, @NonNull android.widget.TextView extraHeader, @NonNull android.widget.LinearLayout extraLayout, @NonNull androidx.core.widget.NestedScrollView extraScrollView, @NonNull android.widget.TextView titleText) {
        this.rootView = rootView;
        this.chart = chart;
        this.detailsButton = detailsButton;
        this.extraHeader = extraHeader;
        this.extraLayout = extraLayout;
        this.extraScrollView = extraScrollView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is detached and has no
        // parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflate returning the layout root rather than parent; the root is attached
        // by addView when asked, which throws if parent is null.
        View root = inflater.inflate(R.layout.tax_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaxSectionBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // chart is checked first and titleText last, so when both are missing the exception names
        // chart.
        missingId: {
            id = R.id.chart;
            // The typed local casts the lookup result, so a view under this id that is not a
            // BarChart throws ClassCastException instead of the missing-view exception.
            com.github.mikephil.charting.charts.BarChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.detailsButton;
            com.google.android.material.button.MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
            if (detailsButton == null) {
                break missingId;
            }

            id = R.id.extraHeader;
            android.widget.TextView extraHeader = ViewBindings.findChildViewById(rootView, id);
            if (extraHeader == null) {
                break missingId;
            }

            id = R.id.extraLayout;
            android.widget.LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = R.id.extraScrollView;
            // Cast to NestedScrollView by the typed local; another class under this id throws
            // ClassCastException.
            androidx.core.widget.NestedScrollView extraScrollView = ViewBindings.findChildViewById(rootView, id);
            if (extraScrollView == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Cast to LinearLayout, which must be the layout's root type; otherwise
            // ClassCastException.
            return new TaxSectionBinding((android.widget.LinearLayout) rootView, chart, detailsButton, extraHeader, extraLayout, extraScrollView, titleText);
        }
        // getResourceName gives package:type/entry, so a missing extraHeader yields a message
        // ending in id/extraHeader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
