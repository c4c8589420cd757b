/*
 * Wraps listings_fragment: a FrameLayout root whose descendants include a progress bar, an error
 * view, a swipe-refresh container, an EmptyViewRecyclerView, a SelectListingsView, a plain
 * emptyView and an included empty-state layout. inflate builds the tree and calls bind. bind
 * resolves the seven ids in sequence and exits the labeled block at the first miss. The included
 * layout is wrapped by ListingsFragmentEmptyLayoutBinding.bind. The private constructor receives
 * the results only when every lookup passes.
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
 * Holds the views of listings_fragment. Every view is required: bind throws if one is absent.
 */
public final class ListingsFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    /**
     * A binding for the included empty layout, not a view; its getRoot returns the included view
     * cast to LinearLayout.
     */
    @NonNull
    public final ListingsFragmentEmptyLayoutBinding emptyLayout;

    @NonNull
    public final android.view.View emptyView;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    @NonNull
    public final com.melrerex.ui.dashboard.search.SelectListingsView selectListingsView;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    private ListingsFragmentBinding(@NonNull android.widget.FrameLayout rootView, @NonNull ListingsFragmentEmptyLayoutBinding emptyLayout, @NonNull android.view.View emptyView, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.widget.ProgressBar progressBar, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull com.melrerex.ui.dashboard.search.SelectListingsView selectListingsView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.selectListingsView = selectListingsView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; attaching happens via addView only when asked, and then parent must
        // be non-null.
        View root = inflater.inflate(R.layout.listings_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingsFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.emptyLayout;
            // The include's root is fetched as a plain View; its concrete type is checked only by
            // the nested bind's cast.
            View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutView == null) {
                break missingId;
            }
            // ListingsFragmentEmptyLayoutBinding.bind does no child lookups, so it adds no
            // missing-view error. Its LinearLayout cast still throws ClassCastException if the
            // included root is another type.
            ListingsFragmentEmptyLayoutBinding emptyLayout = ListingsFragmentEmptyLayoutBinding.bind(emptyLayoutView);

            id = R.id.emptyView;
            android.view.View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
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
            // Typed as the custom EmptyViewRecyclerView; a plain RecyclerView under this id fails
            // the implicit cast on assignment.
            com.melrerex.ui.view.EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.selectListingsView;
            com.melrerex.ui.dashboard.search.SelectListingsView selectListingsView = ViewBindings.findChildViewById(rootView, id);
            if (selectListingsView == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException if the layout's root is of another
            // class.
            return new ListingsFragmentBinding((android.widget.FrameLayout) rootView, emptyLayout, emptyView, errorView, progressBar, recyclerView, selectListingsView, swipeRefresh);
        }
        // Worked case: if swipeRefresh alone is missing, the six lookups before it succeed and the
        // message names swipeRefresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
