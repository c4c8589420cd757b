/*
 * Turns the layout dashboard_fragment_search_more_actions_sold into one typed object holding
 * twenty child views plus the root. The inflate overloads only produce the root view and defer to
 * bind. bind looks up each id in a fixed order and stops at the first one that is absent. It then
 * either reports that id in a NullPointerException or passes every view to the private
 * constructor. Once built, the binding's fields are final, so they stay tied to the views found at
 * bind time.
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
 * Holds the views of dashboard_fragment_search_more_actions_sold. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentSearchMoreActionsSoldBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView areaFilter;

    @NonNull
    public final android.widget.TextView bathsFilter;

    @NonNull
    public final android.widget.TextView bedsFilter;

    /**
     * Declared as a plain View, so anything beyond View methods needs a cast by the caller.
     */
    @NonNull
    public final android.view.View checkedId;

    @NonNull
    public final com.google.android.material.button.MaterialButton closedDateClearButton;

    @NonNull
    public final android.widget.TextView extraFilter;

    @NonNull
    public final android.widget.TextView featureFilter;

    @NonNull
    public final com.google.android.material.button.MaterialButton pendingDateClearButton;

    @NonNull
    public final android.widget.TextView priceFilter;

    @NonNull
    public final android.widget.TextView roomsFilter;

    @NonNull
    public final com.google.android.material.button.MaterialButton soldPriceClearButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton soldPriceSqftClearButton;

    /**
     * Must be a Material Components MaterialButtonToggleGroup; bind fails with ClassCastException
     * if the layout puts another class under this id.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup toggleGroup;

    /**
     * Must be a SwitchMaterial; a plain Switch with this id would not pass the typed assignment in
     * bind.
     */
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial toggleSwitch;

    @NonNull
    public final android.widget.TextView typeFilter;

    /**
     * The five group fields are typed only as View, like checkedId, even though they are located
     * by id in the same way as the typed fields.
     */
    @NonNull
    public final android.view.View closedDateGroup;

    @NonNull
    public final android.view.View pendingDateGroup;

    @NonNull
    public final android.view.View soldPeriodGroup;

    @NonNull
    public final android.view.View soldPriceGroup;

    @NonNull
    public final android.view.View soldPriceSqftGroup;

    /**
     * Private, so instances come only from bind, and only after all twenty lookups returned
     * non-null.
     */
    private DashboardFragmentSearchMoreActionsSoldBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView areaFilter, @NonNull android.widget.TextView bathsFilter, @NonNull android.widget.TextView bedsFilter, @NonNull android.view.View checkedId, @NonNull com.google.android.material.button.MaterialButton closedDateClearButton, @NonNull android.widget.TextView extraFilter, @NonNull android.widget.TextView featureFilter, @NonNull com.google.android.material.button.MaterialButton pendingDateClearButton, @NonNull android.widget.TextView priceFilter, @NonNull android.widget.TextView roomsFilter, @NonNull com.google.android.material.button.MaterialButton soldPriceClearButton, @NonNull com.google.android.material.button.MaterialButton soldPriceSqftClearButton, @NonNull com.google.android.material.button.MaterialButtonToggleGroup toggleGroup, @NonNull com.google.android.material.switchmaterial.SwitchMaterial toggleSwitch, @NonNull android.widget.TextView typeFilter, @NonNull android.view.View closedDateGroup, @NonNull android.view.View pendingDateGroup, @NonNull android.view.View soldPeriodGroup, @NonNull android.view.View soldPriceGroup, @NonNull android.view.View soldPriceSqftGroup) {
        this.rootView = rootView;
        this.areaFilter = areaFilter;
        this.bathsFilter = bathsFilter;
        this.bedsFilter = bedsFilter;
        this.checkedId = checkedId;
        this.closedDateClearButton = closedDateClearButton;
        this.extraFilter = extraFilter;
        this.featureFilter = featureFilter;
        this.pendingDateClearButton = pendingDateClearButton;
        this.priceFilter = priceFilter;
        this.roomsFilter = roomsFilter;
        this.soldPriceClearButton = soldPriceClearButton;
        this.soldPriceSqftClearButton = soldPriceSqftClearButton;
        this.toggleGroup = toggleGroup;
        this.toggleSwitch = toggleSwitch;
        this.typeFilter = typeFilter;
        this.closedDateGroup = closedDateGroup;
        this.pendingDateGroup = pendingDateGroup;
        this.soldPeriodGroup = soldPeriodGroup;
        this.soldPriceGroup = soldPriceGroup;
        this.soldPriceSqftGroup = soldPriceSqftGroup;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentSearchMoreActionsSoldBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment; the caller adds the returned
        // root wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentSearchMoreActionsSoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached, with parent used only for layout parameters.
        // The manual addView below then attaches it, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dashboard_fragment_search_more_actions_sold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentSearchMoreActionsSoldBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // The lookup order decides which id the error names. For example, if both bathsFilter
            // and typeFilter are absent, bind breaks out at bathsFilter and never looks for
            // typeFilter.
            id = R.id.areaFilter;
            // findChildViewById is generic, so the found view is cast to the declared type on
            // assignment. A view with this id but of the wrong class throws ClassCastException
            // instead of taking the missing-id path.
            android.widget.TextView areaFilter = ViewBindings.findChildViewById(rootView, id);
            if (areaFilter == null) {
                break missingId;
            }

            id = R.id.bathsFilter;
            android.widget.TextView bathsFilter = ViewBindings.findChildViewById(rootView, id);
            if (bathsFilter == null) {
                break missingId;
            }

            id = R.id.bedsFilter;
            android.widget.TextView bedsFilter = ViewBindings.findChildViewById(rootView, id);
            if (bedsFilter == null) {
                break missingId;
            }

            // checkedId is only checked for presence; any View subclass with this id is accepted.
            id = R.id.checkedId;
            android.view.View checkedId = ViewBindings.findChildViewById(rootView, id);
            if (checkedId == null) {
                break missingId;
            }

            id = R.id.closedDateClearButton;
            com.google.android.material.button.MaterialButton closedDateClearButton = ViewBindings.findChildViewById(rootView, id);
            if (closedDateClearButton == null) {
                break missingId;
            }

            id = R.id.extraFilter;
            android.widget.TextView extraFilter = ViewBindings.findChildViewById(rootView, id);
            if (extraFilter == null) {
                break missingId;
            }

            id = R.id.featureFilter;
            android.widget.TextView featureFilter = ViewBindings.findChildViewById(rootView, id);
            if (featureFilter == null) {
                break missingId;
            }

            id = R.id.pendingDateClearButton;
            com.google.android.material.button.MaterialButton pendingDateClearButton = ViewBindings.findChildViewById(rootView, id);
            if (pendingDateClearButton == null) {
                break missingId;
            }

            id = R.id.priceFilter;
            android.widget.TextView priceFilter = ViewBindings.findChildViewById(rootView, id);
            if (priceFilter == null) {
                break missingId;
            }

            id = R.id.roomsFilter;
            android.widget.TextView roomsFilter = ViewBindings.findChildViewById(rootView, id);
            if (roomsFilter == null) {
                break missingId;
            }

            id = R.id.soldPriceClearButton;
            com.google.android.material.button.MaterialButton soldPriceClearButton = ViewBindings.findChildViewById(rootView, id);
            if (soldPriceClearButton == null) {
                break missingId;
            }

            id = R.id.soldPriceSqftClearButton;
            com.google.android.material.button.MaterialButton soldPriceSqftClearButton = ViewBindings.findChildViewById(rootView, id);
            if (soldPriceSqftClearButton == null) {
                break missingId;
            }

            id = R.id.toggleGroup;
            com.google.android.material.button.MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
            if (toggleGroup == null) {
                break missingId;
            }

            id = R.id.toggleSwitch;
            com.google.android.material.switchmaterial.SwitchMaterial toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = R.id.typeFilter;
            android.widget.TextView typeFilter = ViewBindings.findChildViewById(rootView, id);
            if (typeFilter == null) {
                break missingId;
            }

            // The group lookups come last, so a layout missing both a filter text and a group
            // reports the filter text.
            id = R.id.closedDateGroup;
            android.view.View closedDateGroup = ViewBindings.findChildViewById(rootView, id);
            if (closedDateGroup == null) {
                break missingId;
            }

            id = R.id.pendingDateGroup;
            android.view.View pendingDateGroup = ViewBindings.findChildViewById(rootView, id);
            if (pendingDateGroup == null) {
                break missingId;
            }

            id = R.id.soldPeriodGroup;
            android.view.View soldPeriodGroup = ViewBindings.findChildViewById(rootView, id);
            if (soldPeriodGroup == null) {
                break missingId;
            }

            id = R.id.soldPriceGroup;
            android.view.View soldPriceGroup = ViewBindings.findChildViewById(rootView, id);
            if (soldPriceGroup == null) {
                break missingId;
            }

            id = R.id.soldPriceSqftGroup;
            android.view.View soldPriceSqftGroup = ViewBindings.findChildViewById(rootView, id);
            if (soldPriceSqftGroup == null) {
                break missingId;
            }

            // Reached only when no lookup broke out. Arguments must match the constructor's order:
            // eight TextView and six View parameters share types, so swapping two of them would
            // still compile but would bind the wrong views.
            return new DashboardFragmentSearchMoreActionsSoldBinding((android.widget.LinearLayout) rootView, areaFilter, bathsFilter, bedsFilter, checkedId, closedDateClearButton, extraFilter, featureFilter, pendingDateClearButton, priceFilter, roomsFilter, soldPriceClearButton, soldPriceSqftClearButton, toggleGroup, toggleSwitch, typeFilter, closedDateGroup, pendingDateGroup, soldPeriodGroup, soldPriceGroup, soldPriceSqftGroup);
        }
        // Reached only through a break, so id still holds the one lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // The message reads, for example, "Missing required view with ID:
        // com.melrerex.androidapp:id/toggleSwitch".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
