/*
 * Wraps a view tree of the cma_fragment_list layout: a LinearLayout root with an app bar, toolbar,
 * swipe-refresh container, RecyclerView, ErrorView and two more LinearLayouts. Either inflate
 * overload creates the tree and hands it to bind, which resolves all seven children by id in field
 * order. If every lookup succeeds, the private constructor stores them in final fields. If any
 * lookup fails, bind throws before an object exists, so a caller never receives a partly filled
 * binding.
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
 * Holds the views of cma_fragment_list. Every view is required: bind throws if one is absent.
 */
public final class CmaFragmentListBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view bind was given, cast to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.LinearLayout emptyLinearLayout;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Arguments are positional and the call at the end of bind passes them in this same order, so
     * adding a view means changing both places.
     */
    private CmaFragmentListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.LinearLayout emptyLinearLayout, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.emptyLinearLayout = emptyLinearLayout;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here and attaching is done by hand below, so the same path
        // ends in bind whether or not the view joins parent. With attachToParent true, parent has
        // to be non-null.
        View root = inflater.inflate(R.layout.cma_fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaFragmentListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Breaking out of this labeled block is the only way to reach the throw, while the return
        // inside ends the method once all seven views exist. After one check fails, no later check
        // runs.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById searches the descendants of rootView. A view of a different class
            // under this id makes the assignment throw ClassCastException rather than reach the
            // null check.
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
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

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new CmaFragmentListBinding((android.widget.LinearLayout) rootView, appBarLayout, contentLayout, emptyLinearLayout, errorView, recyclerView, refreshLayout, toolbar);
        }
        // getResourceName turns the id left by the last assignment into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view is reported as NullPointerException, so code that wants to catch this
        // case must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
