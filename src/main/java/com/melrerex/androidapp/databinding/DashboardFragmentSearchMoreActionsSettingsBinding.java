/*
 * Binds the search settings layout. Three of its children are turned into nested SwitchRowBinding
 * objects, and the fourth is a MaterialButtonToggleGroup. bind finds each child as a plain View,
 * checks it for null, then either passes it to SwitchRowBinding.bind or casts it. Control moves
 * through autoRefreshLayout, homeValuesLayout, ignoreLocationFiltersLayout and toggleGroup in that
 * order. The LinearLayout root and the four results are stored in final fields by the private
 * constructor, which runs only after every step has succeeded.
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
 * Holds the views of dashboard_fragment_search_more_actions_settings. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentSearchMoreActionsSettingsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final app.ui.binding.SwitchRowBinding autoRefreshLayout;

    @NonNull
    public final app.ui.binding.SwitchRowBinding homeValuesLayout;

    @NonNull
    public final app.ui.binding.SwitchRowBinding ignoreLocationFiltersLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup toggleGroup;

    private DashboardFragmentSearchMoreActionsSettingsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull app.ui.binding.SwitchRowBinding autoRefreshLayout, @NonNull app.ui.binding.SwitchRowBinding homeValuesLayout, @NonNull app.ui.binding.SwitchRowBinding ignoreLocationFiltersLayout, @NonNull com.google.android.material.button.MaterialButtonToggleGroup toggleGroup) {
        this.rootView = rootView;
        this.autoRefreshLayout = autoRefreshLayout;
        this.homeValuesLayout = homeValuesLayout;
        this.ignoreLocationFiltersLayout = ignoreLocationFiltersLayout;
        this.toggleGroup = toggleGroup;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentSearchMoreActionsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentSearchMoreActionsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root for bind. parent only feeds
        // layout params, and addView below requires it to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dashboard_fragment_search_more_actions_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentSearchMoreActionsSettingsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.autoRefreshLayout;
            // Looked up as a plain View because the result is not stored directly; it is passed to
            // SwitchRowBinding.bind.
            View autoRefreshLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (autoRefreshLayoutView == null) {
                break missingId;
            }
            // This call runs before id moves on to the next child. Anything it throws leaves bind
            // directly and does not reach the missingId message below.
            app.ui.binding.SwitchRowBinding autoRefreshLayout = app.ui.binding.SwitchRowBinding.bind(autoRefreshLayoutView);

            id = R.id.homeValuesLayout;
            View homeValuesLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (homeValuesLayoutView == null) {
                break missingId;
            }
            // Reached only once autoRefreshLayout has been bound, so a failure here leaves earlier
            // work unused.
            app.ui.binding.SwitchRowBinding homeValuesLayout = app.ui.binding.SwitchRowBinding.bind(homeValuesLayoutView);

            id = R.id.ignoreLocationFiltersLayout;
            View ignoreLocationFiltersLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (ignoreLocationFiltersLayoutView == null) {
                break missingId;
            }
            app.ui.binding.SwitchRowBinding ignoreLocationFiltersLayout = app.ui.binding.SwitchRowBinding.bind(ignoreLocationFiltersLayoutView);

            id = R.id.toggleGroup;
            View toggleGroupView = ViewBindings.findChildViewById(rootView, id);
            if (toggleGroupView == null) {
                break missingId;
            }
            // The cast is written explicitly because the lookup returned a plain View. A view with
            // this id of another class throws ClassCastException here.
            com.google.android.material.button.MaterialButtonToggleGroup toggleGroup = (com.google.android.material.button.MaterialButtonToggleGroup) toggleGroupView;

            // All four children exist by now. The root must still be a LinearLayout for this cast
            // to succeed.
            return new DashboardFragmentSearchMoreActionsSettingsBinding((android.widget.LinearLayout) rootView, autoRefreshLayout, homeValuesLayout, ignoreLocationFiltersLayout, toggleGroup);
        }
        // For example, if the three rows are found but toggleGroup is not, id still holds
        // R.id.toggleGroup and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
