/*
 * Binds chart_panel, a ConstraintLayout root holding a bar chart, a header, a placeholder, sign-in
 * and sign-up buttons, and six included sub-layouts that are each wrapped in their own binding.
 * inflate builds the tree and calls bind, which finds every child by id. For each included
 * sub-layout, bind first checks that the container view exists and then passes it to the matching
 * binding class's bind, nesting one binding inside another. The three section fields share one
 * binding class but wrap three distinct views.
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
 * Holds the views of chart_panel. Every view is required: bind throws if one is absent.
 */
public final class ChartPanelBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;


    @NonNull
    public final android.view.View blurredPlaceholder;

    /**
     * Typed as the charting library's BarChart, so bind fails on a view of another class under
     * R.id.chart.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart chart;

    /**
     * chartGroup and blurredPlaceholder are plain Views, so only their presence is checked.
     */
    @NonNull
    public final android.view.View chartGroup;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView header;


    /**
     * Holds the binding object built from the view under R.id.row1, not the view itself.
     */
    @NonNull
    public final ChartPanelRow1Binding row1;

    @NonNull
    public final ChartPanelRow2Binding row2;

    @NonNull
    public final ChartPanelRow3Binding row3;

    /**
     * section1 to section3 share one binding type, so a change to that type affects all three
     * sections.
     */
    @NonNull
    public final ChartPanelSectionBinding section1;

    @NonNull
    public final ChartPanelSectionBinding section2;

    @NonNull
    public final ChartPanelSectionBinding section3;

    @NonNull
    public final com.google.android.material.button.MaterialButton signInButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton signUpButton;

    /**
     * Receives nested bindings that are already built, so it does no lookups of its own.
     */
    private ChartPanelBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View blurredPlaceholder, @NonNull com.github.mikephil.charting.charts.BarChart chart, @NonNull android.view.View chartGroup, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.TextView header, @NonNull ChartPanelRow1Binding row1, @NonNull ChartPanelRow2Binding row2, @NonNull ChartPanelRow3Binding row3, @NonNull ChartPanelSectionBinding section1, @NonNull ChartPanelSectionBinding section2, @NonNull ChartPanelSectionBinding section3, @NonNull com.google.android.material.button.MaterialButton signInButton, @NonNull com.google.android.material.button.MaterialButton signUpButton) {
        this.rootView = rootView;
        this.blurredPlaceholder = blurredPlaceholder;
        this.chart = chart;
        this.chartGroup = chartGroup;
        this.contentLayout = contentLayout;
        this.header = header;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.signInButton = signInButton;
        this.signUpButton = signUpButton;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the panel root that bind casts; parent, if
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.chart_panel, parent, false);
        // addView is called on parent, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartPanelBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Checks run in field order. A failure anywhere, including for an included sub-layout's
        // container, ends the block with id set to that lookup.
        missingId: {

            id = R.id.blurredPlaceholder;
            android.view.View blurredPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (blurredPlaceholder == null) {
                break missingId;
            }

            id = R.id.chart;
            com.github.mikephil.charting.charts.BarChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.chartGroup;
            android.view.View chartGroup = ViewBindings.findChildViewById(rootView, id);
            if (chartGroup == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.header;
            android.widget.TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.row1;
            // Looked up as a plain View because it is only the container handed to
            // ChartPanelRow1Binding.bind; a null here is reported with R.id.row1 in the message.
            View row1View = ViewBindings.findChildViewById(rootView, id);
            if (row1View == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never receives null. If it
            // throws, the exception propagates straight out of this method and skips the message
            // built below.
            ChartPanelRow1Binding row1 = ChartPanelRow1Binding.bind(row1View);

            id = R.id.row2;
            View row2View = ViewBindings.findChildViewById(rootView, id);
            if (row2View == null) {
                break missingId;
            }
            ChartPanelRow2Binding row2 = ChartPanelRow2Binding.bind(row2View);

            id = R.id.row3;
            View row3View = ViewBindings.findChildViewById(rootView, id);
            if (row3View == null) {
                break missingId;
            }
            ChartPanelRow3Binding row3 = ChartPanelRow3Binding.bind(row3View);

            id = R.id.section1;
            View section1View = ViewBindings.findChildViewById(rootView, id);
            if (section1View == null) {
                break missingId;
            }
            // The same bind is called once for each of the three section containers, each time
            // with a different view.
            ChartPanelSectionBinding section1 = ChartPanelSectionBinding.bind(section1View);

            id = R.id.section2;
            View section2View = ViewBindings.findChildViewById(rootView, id);
            if (section2View == null) {
                break missingId;
            }
            ChartPanelSectionBinding section2 = ChartPanelSectionBinding.bind(section2View);

            id = R.id.section3;
            View section3View = ViewBindings.findChildViewById(rootView, id);
            if (section3View == null) {
                break missingId;
            }
            ChartPanelSectionBinding section3 = ChartPanelSectionBinding.bind(section3View);

            id = R.id.signInButton;
            com.google.android.material.button.MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.signUpButton;
            com.google.android.material.button.MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups and six nested binds. The root cast is the
            // last check and throws ClassCastException for a non-ConstraintLayout root.
            return new ChartPanelBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, blurredPlaceholder, chart, chartGroup, contentLayout, header, row1, row2, row3, section1, section2, section3, signInButton, signUpButton);
        }
        // Example: if the row2 container is absent, blurredPlaceholder through row1 have passed,
        // id is R.id.row2, and only the nested bind for row1 has run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
