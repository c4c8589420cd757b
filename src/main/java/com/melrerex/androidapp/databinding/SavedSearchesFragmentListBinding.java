/*
 * Binds saved_searches_fragment_list: a LinearLayout root holding an app bar and toolbar, an
 * EditText with a clear button, a swipe-refresh layout with a recycler view, and empty, error,
 * retry and progress views. Inflation always goes through bind. bind checks ten ids in field
 * order, casts each found view to its field's type, and builds the binding only once every lookup
 * has returned a view. The fields are public and final, so callers read views straight off the
 * binding with no further lookups.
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
 * Holds the views of saved_searches_fragment_list. Every view is required: bind throws if one is absent.
 */
public final class SavedSearchesFragmentListBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.widget.LinearLayout emptyLinearLayout;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    /**
     * Same MaterialButton type as retryButton, so only the id each was found by tells them apart.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton queryClearButton;

    @NonNull
    public final android.widget.EditText queryText;

    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Arguments are positional and several share a type, such as the two MaterialButtons and the
     * two LinearLayouts, so reordering the call in bind would compile but swap the views.
     */
    private SavedSearchesFragmentListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull android.widget.LinearLayout emptyLinearLayout, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull com.google.android.material.button.MaterialButton queryClearButton, @NonNull android.widget.EditText queryText, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull com.google.android.material.button.MaterialButton retryButton, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.ProgressBar progressBar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.emptyLinearLayout = emptyLinearLayout;
        this.errorView = errorView;
        this.queryClearButton = queryClearButton;
        this.queryText = queryText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.retryButton = retryButton;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedSearchesFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout params are not applied, since LayoutInflater
        // builds them only from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedSearchesFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind receives the layout root. When a parent is given, it only
        // supplies layout params.
        View root = inflater.inflate(R.layout.saved_searches_fragment_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavedSearchesFragmentListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // If, say, the first eight views are present and toolbar is not, id holds R.id.toolbar
        // when the break leaves the block, and progressBar is never searched for.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById is generic, so a view with this id but another class fails here
            // with ClassCastException rather than the missing-view exception.
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.emptyLinearLayout;
            android.widget.LinearLayout emptyLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLinearLayout == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.queryClearButton;
            com.google.android.material.button.MaterialButton queryClearButton = ViewBindings.findChildViewById(rootView, id);
            if (queryClearButton == null) {
                break missingId;
            }

            id = R.id.queryText;
            // A view of any EditText subclass passes this assignment.
            android.widget.EditText queryText = ViewBindings.findChildViewById(rootView, id);
            if (queryText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            com.melrerex.ui.view.EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.retryButton;
            com.google.android.material.button.MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast only now, after all lookups, so a root that is not a LinearLayout
            // throws ClassCastException here.
            return new SavedSearchesFragmentListBinding((android.widget.LinearLayout) rootView, appBarLayout, emptyLinearLayout, errorView, queryClearButton, queryText, recyclerView, refreshLayout, retryButton, toolbar, progressBar);
        }
        // getResourceName converts the failing id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
