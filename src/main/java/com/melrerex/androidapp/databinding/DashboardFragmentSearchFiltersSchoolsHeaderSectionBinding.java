/*
 * Wraps a layout whose root is a single Chip with no child views to resolve, so bind only casts
 * the view it is given. The two inflate overloads build that Chip from
 * dashboard_fragment_search_filters_schools_header_section and pass it to bind.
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
 * Holds the views of dashboard_fragment_search_filters_schools_header_section. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentSearchFiltersSchoolsHeaderSectionBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as Chip, so callers can use chip methods without a cast.
     */
    @NonNull
    private final com.google.android.material.chip.Chip rootView;

    private DashboardFragmentSearchFiltersSchoolsHeaderSectionBinding(@NonNull com.google.android.material.chip.Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public com.google.android.material.chip.Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentSearchFiltersSchoolsHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, returning a detached Chip.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentSearchFiltersSchoolsHeaderSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, using parent only for layout parameters. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dashboard_fragment_search_filters_schools_header_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentSearchFiltersSchoolsHeaderSectionBinding bind(@NonNull View rootView) {
        // With nothing to look up, this never reaches the missing-id path. The only failure is
        // ClassCastException when rootView is not a Chip.
        // DashboardFragmentSearchFiltersSchoolsBinding meets this when it binds the view under
        // R.id.headerSection.
        return new DashboardFragmentSearchFiltersSchoolsHeaderSectionBinding((com.google.android.material.chip.Chip) rootView);
    }
}
