/*
 * Gives typed access to the search screen's views under a CoordinatorLayout root. These include
 * several buttons, two saved-search labels, a toolbar, a ViewPager2, and a header panel exposed as
 * its own nested binding. inflate builds the tree from dashboard_fragment_search and passes it to
 * bind. bind resolves every id in a fixed order, stopping at the first absent view, and then calls
 * the private constructor. For the header panel, bind first finds the view by id and then hands it
 * to DashboardFragmentSearchHeaderPanelBinding.bind. This makes the nested binding's fields reach
 * into the same tree that this binding's root holds.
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
 * Holds the views of dashboard_fragment_search. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentSearchBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it typed as CoordinatorLayout.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final android.widget.LinearLayout addressLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton currentLocationButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton filtersButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton filtersButtonBadgeText;

    @NonNull
    public final android.view.View filtersRow;

    /**
     * A nested binding, not a view. Its root is the view found under R.id.headerPanel, and its own
     * fields reach that panel's children.
     */
    @NonNull
    public final DashboardFragmentSearchHeaderPanelBinding headerPanel;

    @NonNull
    public final com.google.android.material.button.MaterialButton quickSearchButton;

    @NonNull
    public final android.widget.TextView savedSearchDateLabel;

    @NonNull
    public final android.widget.TextView savedSearchNameLabel;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Arguments follow the lookup order in bind. Every one is non-null by the time bind calls
     * this, so nothing is checked here.
     */
    private DashboardFragmentSearchBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull android.widget.LinearLayout addressLayout, @NonNull com.google.android.material.button.MaterialButton currentLocationButton, @NonNull com.google.android.material.button.MaterialButton filtersButton, @NonNull com.google.android.material.button.MaterialButton filtersButtonBadgeText, @NonNull android.view.View filtersRow, @NonNull DashboardFragmentSearchHeaderPanelBinding headerPanel, @NonNull com.google.android.material.button.MaterialButton quickSearchButton, @NonNull android.widget.TextView savedSearchDateLabel, @NonNull android.widget.TextView savedSearchNameLabel, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.addressLayout = addressLayout;
        this.currentLocationButton = currentLocationButton;
        this.filtersButton = filtersButton;
        this.filtersButtonBadgeText = filtersButtonBadgeText;
        this.filtersRow = filtersRow;
        this.headerPanel = headerPanel;
        this.quickSearchButton = quickSearchButton;
        this.savedSearchDateLabel = savedSearchDateLabel;
        this.savedSearchNameLabel = savedSearchNameLabel;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root comes back detached
        // and without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, using parent only for layout parameters, then attaches through
        // addView if asked. A null parent with attachToParent true throws at that call.
        View root = inflater.inflate(R.layout.dashboard_fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentSearchBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run from actionButton to viewPager in the order written below. Example: if
        // actionButton, addressLayout and currentLocationButton resolve but filtersButton does
        // not, the break leaves id at R.id.filtersButton, and the exception names filtersButton.
        // The seven lookups after it never run.
        missingId: {
            id = R.id.actionButton;
            // The generic lookup result is cast to the declared type at this assignment. A view
            // with this id of another class throws ClassCastException rather than the missing-id
            // exception. The same applies to each lookup below.
            com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.addressLayout;
            android.widget.LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.currentLocationButton;
            com.google.android.material.button.MaterialButton currentLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (currentLocationButton == null) {
                break missingId;
            }

            id = R.id.filtersButton;
            com.google.android.material.button.MaterialButton filtersButton = ViewBindings.findChildViewById(rootView, id);
            if (filtersButton == null) {
                break missingId;
            }

            id = R.id.filtersButtonBadgeText;
            com.google.android.material.button.MaterialButton filtersButtonBadgeText = ViewBindings.findChildViewById(rootView, id);
            if (filtersButtonBadgeText == null) {
                break missingId;
            }

            id = R.id.filtersRow;
            android.view.View filtersRow = ViewBindings.findChildViewById(rootView, id);
            if (filtersRow == null) {
                break missingId;
            }

            id = R.id.headerPanel;
            // The header panel is first found as a plain View. If it is absent, this method
            // reports it under R.id.headerPanel, like any other view.
            View headerPanelView = ViewBindings.findChildViewById(rootView, id);
            if (headerPanelView == null) {
                break missingId;
            }
            // Runs only after the panel view is known to exist. Any exception thrown by the nested
            // bind passes straight out of this method and is not turned into this method's
            // missing-id message.
            DashboardFragmentSearchHeaderPanelBinding headerPanel = DashboardFragmentSearchHeaderPanelBinding.bind(headerPanelView);

            id = R.id.quickSearchButton;
            com.google.android.material.button.MaterialButton quickSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (quickSearchButton == null) {
                break missingId;
            }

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

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every lookup and the nested bind succeed. The cast throws
            // ClassCastException if the root is not a CoordinatorLayout.
            return new DashboardFragmentSearchBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, actionButton, addressLayout, currentLocationButton, filtersButton, filtersButtonBadgeText, filtersRow, headerPanel, quickSearchButton, savedSearchDateLabel, savedSearchNameLabel, toolbar, viewPager);
        }
        // The message carries the full resource name of the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
