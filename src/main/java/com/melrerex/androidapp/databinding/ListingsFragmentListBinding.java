/*
 * Wraps listings_fragment_list: a FrameLayout root with an error view, a progress bar, an
 * EmptyViewRecyclerView, a SwipeRefreshLayout, a NestedScrollView and an included layout bound by
 * ListingsFragmentListIncludeBindingBinding. inflate builds the tree and defers to bind. bind
 * resolves the six ids in its own order and hands the include's root to the nested bind. It calls
 * the private constructor only when all of these succeed.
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
 * Holds the views of listings_fragment_list. Every view is required: bind throws if one is absent.
 */
public final class ListingsFragmentListBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    /**
     * A nested binding for the included layout, giving typed access to its message, title and
     * icon.
     */
    @NonNull
    public final ListingsFragmentListIncludeBindingBinding includeBinding;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    private ListingsFragmentListBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull ListingsFragmentListIncludeBindingBinding includeBinding, @NonNull android.widget.ProgressBar progressBar, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, @NonNull androidx.core.widget.NestedScrollView scrollView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.includeBinding = includeBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingsFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingsFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the root is attached only by the addView below; a null
        // parent there throws NullPointerException.
        View root = inflater.inflate(R.layout.listings_fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingsFragmentListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.includeBinding;
            // Only the include's root is found here; its children are checked by the nested bind
            // on the next step.
            View includeBindingView = ViewBindings.findChildViewById(rootView, id);
            if (includeBindingView == null) {
                break missingId;
            }
            // The nested bind searches the include for message, title and icon. If one is absent
            // it throws naming that child, and progressBar, recyclerView, swipeRefreshLayout and
            // scrollView are never looked up.
            ListingsFragmentListIncludeBindingBinding includeBinding = ListingsFragmentListIncludeBindingBinding.bind(includeBindingView);

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            com.melrerex.ui.view.EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // scrollView is resolved after swipeRefreshLayout, not in alphabetical order, so when
            // both are missing the message names swipeRefreshLayout.
            id = R.id.scrollView;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new ListingsFragmentListBinding((android.widget.FrameLayout) rootView, errorView, includeBinding, progressBar, recyclerView, swipeRefreshLayout, scrollView);
        }
        // Worked case: with only progressBar missing, errorView and the include are found first,
        // id holds R.id.progressBar, and the message ends with id/progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
