/*
 * Binds six required child views of find_a_pro_fragment_nearby_agents_list to public final fields;
 * three of these views are project classes. Callers either go through one of the two inflate
 * methods, both of which end in bind, or pass an existing root to bind directly. bind checks the
 * ids in declaration order and throws a NullPointerException naming the first id it cannot find.
 * Otherwise it calls the private constructor once with every view.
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
 * Holds the views of find_a_pro_fragment_nearby_agents_list. Every view is required: bind throws if one is absent.
 */
public final class FindAProFragmentNearbyAgentsListBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout emptyLinearLayout;

    /**
     * Typed as the project's ErrorView, so the view carrying R.id.errorView must be that class or
     * a subclass. Otherwise bind throws ClassCastException while assigning it.
     */
    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final com.melrerex.ui.listings.listmap.ListingsBarView listingsBarView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Declared as EmptyViewRecyclerView rather than plain RecyclerView, so the same assignment
     * check applies in bind.
     */
    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;

    /**
     * Stores references only; each field points at a live view inside the tree that bind searched.
     */
    private FindAProFragmentNearbyAgentsListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout emptyLinearLayout, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull com.melrerex.ui.listings.listmap.ListingsBarView listingsBarView, @NonNull android.widget.ProgressBar progressBar, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull com.google.android.material.button.MaterialButton retryButton) {
        this.rootView = rootView;
        this.emptyLinearLayout = emptyLinearLayout;
        this.errorView = errorView;
        this.listingsBarView = listingsBarView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindAProFragmentNearbyAgentsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root stays detached and its layout_ attributes have no
        // container to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindAProFragmentNearbyAgentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only to build the root's layout params. Attachment is left to
        // addView, so bind receives the layout root and not the parent.
        View root = inflater.inflate(R.layout.find_a_pro_fragment_nearby_agents_list, parent, false);
        if (attachToParent) {
            // This throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindAProFragmentNearbyAgentsListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // The order is emptyLinearLayout, errorView, listingsBarView, progressBar, recyclerView,
        // retryButton. A missing earlier view hides any problem with the later ones until it is
        // fixed.
        missingId: {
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

            id = R.id.listingsBarView;
            com.melrerex.ui.listings.listmap.ListingsBarView listingsBarView = ViewBindings.findChildViewById(rootView, id);
            if (listingsBarView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // If the layout reuses an id, the lookup binds whichever matching view the search
            // reaches first. Nothing here checks that ids are unique.
            com.melrerex.ui.view.EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.retryButton;
            com.google.android.material.button.MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // Runs only when all six lookups succeed. The root cast additionally requires a
            // LinearLayout at the top of the layout.
            return new FindAProFragmentNearbyAgentsListBinding((android.widget.LinearLayout) rootView, emptyLinearLayout, errorView, listingsBarView, progressBar, recyclerView, retryButton);
        }
        // For example, a layout lacking only retryButton passes the first five checks, and the
        // message ends with retryButton's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
