/*
 * Binds nine required child views of find_a_pro_fragment_results to public final fields next to a
 * LinearLayout root. The views include two TextViews, a toolbar, an image view and project list,
 * bar and error views. inflate builds the tree and passes it to bind. bind checks each id in a
 * fixed order, and the private constructor runs only once all nine have been found.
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
 * Holds the views of find_a_pro_fragment_results. Every view is required: bind throws if one is absent.
 */
public final class FindAProFragmentResultsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Must be a TextView or subclass, because bind assigns the looked-up view to this type and the
     * generic lookup casts on assignment.
     */
    @NonNull
    public final android.widget.TextView emptyView;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final com.melrerex.ui.listings.listmap.ListingsBarView listingsBarView;

    /**
     * A LinearLayout inside the tree; it is separate from the root, which is held privately and
     * returned by getRoot.
     */
    @NonNull
    public final android.widget.LinearLayout overviewLayout;

    @NonNull
    public final android.widget.ImageView overviewPhoto;

    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    /**
     * Shares the TextView type with emptyView, so the two can be swapped silently in the
     * constructor call. Both compile, but the fields would point at the wrong views.
     */
    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Declared last and checked last in bind, so it is reported missing only when all eight
     * earlier views are present.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Parameter order must match the argument order in bind. Same-typed pairs such as emptyView
     * and statusText would not be caught by the compiler if swapped.
     */
    private FindAProFragmentResultsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView emptyView, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull com.melrerex.ui.listings.listmap.ListingsBarView listingsBarView, @NonNull android.widget.LinearLayout overviewLayout, @NonNull android.widget.ImageView overviewPhoto, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull android.widget.TextView statusText, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.ProgressBar progressBar) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.listingsBarView = listingsBarView;
        this.overviewLayout = overviewLayout;
        this.overviewPhoto = overviewPhoto;
        this.recyclerView = recyclerView;
        this.statusText = statusText;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindAProFragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindAProFragmentResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from returning the parent, so bind always gets the layout's own
        // root. Attaching, if requested, happens next.
        View root = inflater.inflate(R.layout.find_a_pro_fragment_results, parent, false);
        // Requires a non-null parent when true; a null parent throws NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindAProFragmentResultsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Each lookup either continues to the next or breaks out. The code after the block is
        // therefore reached only on a failed lookup, never after the return.
        missingId: {
            id = R.id.emptyView;
            android.widget.TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.listingsBarView;
            com.melrerex.ui.listings.listmap.ListingsBarView listingsBarView = ViewBindings.findChildViewById(rootView, id);
            if (listingsBarView == null) {
                break missingId;
            }

            id = R.id.overviewLayout;
            android.widget.LinearLayout overviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (overviewLayout == null) {
                break missingId;
            }

            // Typed as ImageView; a view of another class under R.id.overviewPhoto would throw
            // ClassCastException on assignment rather than break out.
            id = R.id.overviewPhoto;
            android.widget.ImageView overviewPhoto = ViewBindings.findChildViewById(rootView, id);
            if (overviewPhoto == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            com.melrerex.ui.view.EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.statusText;
            android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // At this point eight views are found, so a failure here names progressBar alone.
            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast to LinearLayout fails with ClassCastException if the layout's root is of
            // another type, even after every child was found.
            return new FindAProFragmentResultsBinding((android.widget.LinearLayout) rootView, emptyView, errorView, listingsBarView, overviewLayout, overviewPhoto, recyclerView, statusText, toolbar, progressBar);
        }
        // For example, a layout missing both statusText and toolbar reports only statusText, since
        // its check comes first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
