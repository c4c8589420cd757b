/*
 * Binds the search history screen layout, keeping its LinearLayout root plus a TextView named
 * content, an EmptyViewRecyclerView and a MaterialToolbar. Inflation passes the new root to bind,
 * which resolves the three views in order content, recyclerView, toolbar. The first missing view
 * ends the search with a NullPointerException naming its id. All references are final, so the
 * binding never changes after construction.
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
 * Holds the views of dashboard_fragment_search_history. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentSearchHistoryBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView content;

    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private DashboardFragmentSearchHistoryBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView content, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A convenience form with no parent, which returns a root that is not yet in any
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so this returns the inflated root, and attaching is decided
        // separately below. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.dashboard_fragment_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentSearchHistoryBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.content;
            android.widget.TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The view found under R.id.recyclerView must be an EmptyViewRecyclerView; another
            // class fails with ClassCastException at this assignment.
            com.melrerex.ui.view.EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast requires the layout to start with a LinearLayout.
            return new DashboardFragmentSearchHistoryBinding((android.widget.LinearLayout) rootView, content, recyclerView, toolbar);
        }
        // Reached only by a break. For example, if content and recyclerView are present but
        // toolbar is absent, id equals R.id.toolbar and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
