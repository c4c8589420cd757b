/*
 * Wraps the view tree of the mortgage_center_fragment_more layout in an object whose public final
 * fields point straight at its ten child views. Either inflate call builds the tree from the
 * layout resource, may add it to a parent, and hands the root to bind. bind can also be called on
 * its own, on a tree that was inflated elsewhere. bind looks up each id in a fixed order and
 * throws at the first one that is absent. Otherwise it passes all ten views and the root, cast to
 * LinearLayout, to the private constructor, so an instance never holds a null field.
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
 * Holds the views of mortgage_center_fragment_more. Every view is required: bind throws if one is absent.
 */
public final class MortgageCenterFragmentMoreBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it as a LinearLayout rather
     * than the plain View that the ViewBinding interface declares.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Each public view field is set once in the constructor to the very object found in the tree,
     * so changes made through the field act on the view that is on screen.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.EditText searchEditText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;

    @NonNull
    public final com.melrerex.ui.dashboard.search.filters.forms.DriveTimeFilterSelectionView sortSelection;

    @NonNull
    public final android.view.View emptyView;

    private MortgageCenterFragmentMoreBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.widget.ProgressBar progressBar, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.EditText searchEditText, @NonNull androidx.recyclerview.widget.RecyclerView secondRecyclerView, @NonNull com.melrerex.ui.dashboard.search.filters.forms.DriveTimeFilterSelectionView sortSelection, @NonNull android.view.View emptyView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.searchEditText = searchEditText;
        this.secondRecyclerView = secondRecyclerView;
        this.sortSelection = sortSelection;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is attached nowhere, and layout_ attributes on
     * the layout's root element get no parent from which to build layout params.
     */
    @NonNull
    public static MortgageCenterFragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MortgageCenterFragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false but still passes parent, so the inflater can
        // build the root's layout params from it; attaching is done by hand below.
        View root = inflater.inflate(R.layout.mortgage_center_fragment_more, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a layout that lacks a required id throws here even
        // though the tree has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any root view, whether from inflate or from a tree inflated elsewhere; it keeps no
     * state between calls, so each call returns a new instance.
     */
    @NonNull
    public static MortgageCenterFragmentMoreBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Leaving this labelled block by break is the only path to the throw below, and reaching
        // its end returns the finished binding.
        missingId: {
            id = R.id.actionButton;
            // Each result is assigned to a typed local, so if the view with this id is of another
            // class, the assignment throws ClassCastException instead of breaking out of the
            // block.
            com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.searchEditText;
            android.widget.EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.secondRecyclerView;
            androidx.recyclerview.widget.RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.sortSelection;
            com.melrerex.ui.dashboard.search.filters.forms.DriveTimeFilterSelectionView sortSelection = ViewBindings.findChildViewById(rootView, id);
            if (sortSelection == null) {
                break missingId;
            }

            id = R.id.emptyView;
            android.view.View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout, and it is reached only after all
            // ten lookups have succeeded.
            return new MortgageCenterFragmentMoreBinding((android.widget.LinearLayout) rootView, actionButton, errorView, progressBar, recyclerView, refreshLayout, scrollView, searchEditText, secondRecyclerView, sortSelection, emptyView);
        }
        // getResourceName returns the package:type/entry form. For example, the name ends in
        // id/sortSelection when that is the first view missing; because the lookups run in field
        // order, the first absent id in that order is the one named, even if later ids are absent
        // too.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so a caller gets either a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
