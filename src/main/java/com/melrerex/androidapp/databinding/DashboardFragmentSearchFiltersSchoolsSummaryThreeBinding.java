/*
 * Binds the third schools summary layout: a LinearLayout root holding an AutoCompleteTextView, an
 * ImageView and a TextView. Its members and fields match the other summary bindings, and only the
 * layout resource inflated differs. inflate creates the view tree and passes its root to bind.
 * bind looks up the three children in a fixed order and either builds the immutable binding or
 * throws with the resource name of the first child it could not find.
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
 * Holds the views of dashboard_fragment_search_filters_schools_summary_three. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentSearchFiltersSchoolsSummaryThreeBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.AutoCompleteTextView gradeText;

    @NonNull
    public final android.widget.ImageView clearButton;

    @NonNull
    public final android.widget.TextView labelText;

    private DashboardFragmentSearchFiltersSchoolsSummaryThreeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.AutoCompleteTextView gradeText, @NonNull android.widget.ImageView clearButton, @NonNull android.widget.TextView labelText) {
        this.rootView = rootView;
        this.gradeText = gradeText;
        this.clearButton = clearButton;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentSearchFiltersSchoolsSummaryThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater builds no layout params for the root and attaches
        // nothing. Placing the root is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentSearchFiltersSchoolsSummaryThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, so bind receives the
        // LinearLayout. Attaching is then done by hand only when attachToParent is true, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.dashboard_fragment_search_filters_schools_summary_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentSearchFiltersSchoolsSummaryThreeBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.gradeText;
            // findChildViewById is generic, so the cast happens at this assignment. A view with
            // this id but a different class throws ClassCastException here instead of reaching the
            // null check.
            android.widget.AutoCompleteTextView gradeText = ViewBindings.findChildViewById(rootView, id);
            if (gradeText == null) {
                break missingId;
            }

            id = R.id.clearButton;
            android.widget.ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.labelText;
            android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new DashboardFragmentSearchFiltersSchoolsSummaryThreeBinding((android.widget.LinearLayout) rootView, gradeText, clearButton, labelText);
        }
        // id holds whichever lookup broke out. If gradeText and labelText are both absent, only
        // gradeText is reported, because the search stops at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
