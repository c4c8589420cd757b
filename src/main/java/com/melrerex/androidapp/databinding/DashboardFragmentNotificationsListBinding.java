/*
 * Gives typed access to the views of the notifications list screen: an error view, a footer, a
 * list, a refresh layout, a results count label, a retry button, a progress bar and a content
 * layout. inflate builds the tree from dashboard_fragment_notifications_list and hands it to bind.
 * bind resolves each child id in a fixed order and stops at the first one that is absent. Only
 * when all are found does it call the private constructor, which stores them in final fields that
 * never change afterwards. A caller that already holds an inflated root can call bind directly
 * instead of inflate.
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
 * Holds the views of dashboard_fragment_notifications_list. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentNotificationsListBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.view.View footer;

    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView list;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.TextView resultsCountText;

    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;

    @NonNull
    public final android.widget.ProgressBar progress;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    /**
     * Arguments arrive in the same order as the lookups in bind. bind has already null-checked
     * every one, so this constructor checks nothing.
     */
    private DashboardFragmentNotificationsListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.view.View footer, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView list, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull android.widget.TextView resultsCountText, @NonNull com.google.android.material.button.MaterialButton retryButton, @NonNull android.widget.ProgressBar progress, @NonNull android.widget.LinearLayout contentLayout) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.footer = footer;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.resultsCountText = resultsCountText;
        this.retryButton = retryButton;
        this.progress = progress;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root is detached
        // and has no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for it, while false keeps it
        // detached. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dashboard_fragment_notifications_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentNotificationsListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run from errorView through contentLayout in the order below. Example: if
        // errorView and footer resolve but list does not, the break leaves id equal to R.id.list.
        // None of the later views are searched, and the exception names list.
        missingId: {
            id = R.id.errorView;
            // findChildViewById is generic, so the result is cast to ErrorView at this assignment.
            // A view with this id of another class throws ClassCastException here rather than the
            // missing-id exception. The same holds for every lookup below.
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.footer;
            android.view.View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.list;
            com.melrerex.ui.view.EmptyViewRecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.resultsCountText;
            android.widget.TextView resultsCountText = ViewBindings.findChildViewById(rootView, id);
            if (resultsCountText == null) {
                break missingId;
            }

            id = R.id.retryButton;
            com.google.android.material.button.MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.progress;
            android.widget.ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast fails with ClassCastException
            // if the root is not a LinearLayout.
            return new DashboardFragmentNotificationsListBinding((android.widget.LinearLayout) rootView, errorView, footer, list, refreshLayout, resultsCountText, retryButton, progress, contentLayout);
        }
        // getResourceName turns the numeric id into its full resource name (package, type and
        // entry), so the message says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
