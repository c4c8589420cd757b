/*
 * Gives typed access to the search filters screen under a LinearLayout root: a bottom bar layout,
 * a recycler view, save and search buttons, saved-search labels, a title label and a toolbar.
 * inflate builds the tree from dashboard_fragment_search_filters and passes it to bind. bind
 * resolves each id in a fixed order and stops at the first absent view. When all are present, the
 * private constructor stores them in final fields. The fields are never reassigned, so a binding
 * stays tied to the one tree it was built from.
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
 * Holds the views of dashboard_fragment_search_filters. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentSearchFiltersBinding implements ViewBinding {
    /**
     * Private and handed out through getRoot, already typed as LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed as BottomBarLayout even though its id is appBarLayout. bind casts whatever view
     * carries that id to this type.
     */
    @NonNull
    public final com.melrerex.ui.dashboard.view.BottomBarLayout appBarLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.button.MaterialButton saveSearchButton;

    @NonNull
    public final android.widget.TextView savedSearchDateLabel;

    @NonNull
    public final android.widget.TextView savedSearchNameLabel;

    @NonNull
    public final com.google.android.material.button.MaterialButton searchButton;

    @NonNull
    public final android.widget.LinearLayout searchButtonLayout;

    @NonNull
    public final android.widget.TextView titleLabel;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Parameters match the lookup order in bind. All are already non-null when this runs.
     */
    private DashboardFragmentSearchFiltersBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.dashboard.view.BottomBarLayout appBarLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.google.android.material.button.MaterialButton saveSearchButton, @NonNull android.widget.TextView savedSearchDateLabel, @NonNull android.widget.TextView savedSearchNameLabel, @NonNull com.google.android.material.button.MaterialButton searchButton, @NonNull android.widget.LinearLayout searchButtonLayout, @NonNull android.widget.TextView titleLabel, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.saveSearchButton = saveSearchButton;
        this.savedSearchDateLabel = savedSearchDateLabel;
        this.savedSearchNameLabel = savedSearchNameLabel;
        this.searchButton = searchButton;
        this.searchButtonLayout = searchButtonLayout;
        this.titleLabel = titleLabel;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, with parent supplying only layout parameters, then attaches through
        // addView when asked. A null parent with attachToParent true throws at that call.
        View root = inflater.inflate(R.layout.dashboard_fragment_search_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentSearchFiltersBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run appBarLayout, recyclerView, saveSearchButton, the two saved-search labels,
        // searchButton, searchButtonLayout, titleLabel, then toolbar. Example: if only titleLabel
        // is absent, the eight lookups before it succeed and id is left at R.id.titleLabel.
        // toolbar is never searched, and the exception names titleLabel.
        missingId: {
            id = R.id.appBarLayout;
            // The generic result is cast to BottomBarLayout at this assignment. A view with this
            // id of another class throws ClassCastException instead of the missing-id exception.
            // The same applies to each lookup below.
            com.melrerex.ui.dashboard.view.BottomBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.saveSearchButton;
            com.google.android.material.button.MaterialButton saveSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (saveSearchButton == null) {
                break missingId;
            }

            // Uses the same R.id.savedSearchDateLabel constant as DashboardFragmentSearchBinding.
            // Each lookup searches only below this binding's rootView, so each binding finds the
            // label in its own tree.
            id = R.id.savedSearchDateLabel;
            android.widget.TextView savedSearchDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (savedSearchDateLabel == null) {
                break missingId;
            }

            id = R.id.savedSearchNameLabel;
            android.widget.TextView savedSearchNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (savedSearchNameLabel == null) {
                break missingId;
            }

            id = R.id.searchButton;
            com.google.android.material.button.MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.searchButtonLayout;
            android.widget.LinearLayout searchButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchButtonLayout == null) {
                break missingId;
            }

            id = R.id.titleLabel;
            android.widget.TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new DashboardFragmentSearchFiltersBinding((android.widget.LinearLayout) rootView, appBarLayout, recyclerView, saveSearchButton, savedSearchDateLabel, savedSearchNameLabel, searchButton, searchButtonLayout, titleLabel, toolbar);
        }
        // Builds the message from the full resource name of the id that was being looked up at the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
