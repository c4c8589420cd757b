/*
 * Binds the details_fragment_agent layout, whose FrameLayout root holds seven required child
 * views: a sticky card, content and loading layouts, an error view, a list, a pull-to-refresh
 * container and a toolbar. Callers get an instance through inflate or bind; inflate inflates the
 * layout and hands its root to bind, which looks up each child by id in a fixed order. Bind
 * returns only when every lookup succeeds, so every public field of a returned instance is
 * non-null. The root is kept private and is exposed through getRoot as a FrameLayout.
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
 * Holds the views of details_fragment_agent. Every view is required: bind throws if one is absent.
 */
public final class DetailsFragmentAgentBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.melrerex.ui.details.AgentStickyCard agentStickyCard;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.widget.LinearLayout loadingLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Only bind calls this private constructor, and only after checking that each view is
     * non-null.
     */
    private DetailsFragmentAgentBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.melrerex.ui.details.AgentStickyCard agentStickyCard, @NonNull android.widget.LinearLayout contentLayout, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.widget.LinearLayout loadingLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.agentStickyCard = agentStickyCard;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsFragmentAgentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsFragmentAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view. The view is added by hand only when asked, which then requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.details_fragment_agent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsFragmentAgentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run in the order the fields are declared, and the first absent view stops the
        // search. When both errorView and toolbar are missing, only errorView is reported.
        missingId: {
            id = R.id.agentStickyCard;
            com.melrerex.ui.details.AgentStickyCard agentStickyCard = ViewBindings.findChildViewById(rootView, id);
            if (agentStickyCard == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            android.widget.LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed. A root that is not a
            // FrameLayout throws ClassCastException here rather than the missing-view error.
            return new DetailsFragmentAgentBinding((android.widget.FrameLayout) rootView, agentStickyCard, contentLayout, errorView, loadingLayout, recyclerView, swipeRefreshLayout, toolbar);
        }
        // Reached only through a break, so id is always the id whose lookup returned null.
        // getResourceName throws its own exception if that id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
