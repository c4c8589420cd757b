/*
 * Inflates or wraps the home_values_fragment layout and keeps typed references to its
 * CoordinatorLayout root, a nested search sheet binding and a toolbar. Both inflate overloads end
 * in bind. bind looks up each id in a fixed order, builds the nested sheet binding from the view
 * it finds, and only then calls the private constructor. Callers keep the returned object and read
 * its public fields instead of searching the view tree again.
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
 * Holds the views of home_values_fragment. Every view is required: bind throws if one is absent.
 */
public final class HomeValuesFragmentBinding implements ViewBinding {
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    /**
     * Built by HomeValuesFragmentSearchSheetBinding.bind from the view with id searchSheet, so its
     * fields point into this same view tree.
     */
    @NonNull
    public final HomeValuesFragmentSearchSheetBinding searchSheet;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private HomeValuesFragmentBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull HomeValuesFragmentSearchSheetBinding searchSheet, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.searchSheet = searchSheet;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeValuesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeValuesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, and the parent is passed only so the root's layout
        // params come from it. Attaching is done by hand below, so attachToParent true with a null
        // parent would call addView on null.
        View root = inflater.inflate(R.layout.home_values_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeValuesFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.searchSheet;
            View searchSheetView = ViewBindings.findChildViewById(rootView, id);
            if (searchSheetView == null) {
                break missingId;
            }
            // The nested bind runs before the toolbar lookup. A missing view inside the sheet
            // therefore throws from there and names that inner id, even when the toolbar is also
            // absent.
            HomeValuesFragmentSearchSheetBinding searchSheet = HomeValuesFragmentSearchSheetBinding.bind(searchSheetView);

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a CoordinatorLayout, for
            // example a root inflated from another layout.
            return new HomeValuesFragmentBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, searchSheet, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
