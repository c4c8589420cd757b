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
    public final android.view.View android;

    @NonNull
    public final android.view.View blurredPlaceholder;

    @NonNull
    public final com.github.mikephil.charting.charts.BarChart chart;

    @NonNull
    public final android.view.View chartGroup;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView header;

    @NonNull
    public final android.view.View i;

    @NonNull
    public final ChartPanelRow1Binding row1;

    @NonNull
    public final ChartPanelRow2Binding row2;

    @NonNull
    public final ChartPanelRow3Binding row3;

    @NonNull
    public final com.google.android.material.slider.Slider section1;

    @NonNull
    public final com.google.android.material.slider.Slider section2;

    @NonNull
    public final com.google.android.material.slider.Slider section3;

    @NonNull
    public final com.google.android.material.button.MaterialButton signInButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton signUpButton;

    private ChartPanelBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View android, @NonNull android.view.View blurredPlaceholder, @NonNull com.github.mikephil.charting.charts.BarChart chart, @NonNull android.view.View chartGroup, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.TextView header, @NonNull android.view.View i, @NonNull ChartPanelRow1Binding row1, @NonNull ChartPanelRow2Binding row2, @NonNull ChartPanelRow3Binding row3, @NonNull com.google.android.material.slider.Slider section1, @NonNull com.google.android.material.slider.Slider section2, @NonNull com.google.android.material.slider.Slider section3, @NonNull com.google.android.material.button.MaterialButton signInButton, @NonNull com.google.android.material.button.MaterialButton signUpButton) {
        this.rootView = rootView;
        this.android = android;
        this.blurredPlaceholder = blurredPlaceholder;
        this.chart = chart;
        this.chartGroup = chartGroup;
        this.contentLayout = contentLayout;
        this.header = header;
        this.i = i;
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
        View root = inflater.inflate(R.layout.chart_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartPanelBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.android;
            android.view.View android = ViewBindings.findChildViewById(rootView, id);
            if (android == null) {
                break missingId;
            }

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

            id = R.id.i;
            android.view.View i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }

            id = R.id.row1;
            View row1View = ViewBindings.findChildViewById(rootView, id);
            if (row1View == null) {
                break missingId;
            }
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
            com.google.android.material.slider.Slider section1 = ViewBindings.findChildViewById(rootView, id);
            if (section1 == null) {
                break missingId;
            }

            id = R.id.section2;
            com.google.android.material.slider.Slider section2 = ViewBindings.findChildViewById(rootView, id);
            if (section2 == null) {
                break missingId;
            }

            id = R.id.section3;
            com.google.android.material.slider.Slider section3 = ViewBindings.findChildViewById(rootView, id);
            if (section3 == null) {
                break missingId;
            }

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

            return new ChartPanelBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, android, blurredPlaceholder, chart, chartGroup, contentLayout, header, i, row1, row2, row3, section1, section2, section3, signInButton, signUpButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
