/*
 * Binds a team details layout with thirteen views: a toolbar, a SwipeRefreshLayout and a
 * RecyclerView, separate loading, content and error views, and six MaterialButtons plus a title
 * TextView whose ids start with bottomsheet. inflate produces the tree, and bind resolves all
 * thirteen ids in declaration order. The binding is built only after the last one, toolbar, is
 * found. A missing id stops the search at that point and raises a NullPointerException naming it.
 * All fields are final references into one view tree, so the binding never changes which views it
 * points at.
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
 * Holds the views of details_fragment_team. Every view is required: bind throws if one is absent.
 */
public final class DetailsFragmentTeamBinding implements ViewBinding {
    /**
     * Only bind calls the private constructor, and it passes this value after casting, so the root
     * must be a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Each of the six bottomsheet buttons is required on its own. One absent button fails the
     * whole bind even if the other five exist.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton bottomsheetAllListingsButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton bottomsheetLeasedListingsButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton bottomsheetRentListingsButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton bottomsheetSaleListingsButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton bottomsheetShowingsListingsButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton bottomsheetSoldListingsButton;

    /**
     * A plain TextView, unlike the buttons above, so its lookup casts to TextView. MaterialButton
     * extends TextView through Button, so a button carrying this id would also pass the cast.
     */
    @NonNull
    public final android.widget.TextView bottomsheetTitle;

    /**
     * contentLayout and loadingLayout are both LinearLayouts found by their own ids. bind does not
     * check whether they refer to different views.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.widget.LinearLayout loadingLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Declared as SwipeRefreshLayout, so the view under this id must be that class or a subclass.
     * A plain container with the same id fails the cast in bind.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Takes the thirteen child views in the same order as the fields and assigns each once.
     * Argument order must match the call in bind: several parameters share the type
     * MaterialButton, so a swap would still compile and bind the wrong button.
     */
    private DetailsFragmentTeamBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton bottomsheetAllListingsButton, @NonNull com.google.android.material.button.MaterialButton bottomsheetLeasedListingsButton, @NonNull com.google.android.material.button.MaterialButton bottomsheetRentListingsButton, @NonNull com.google.android.material.button.MaterialButton bottomsheetSaleListingsButton, @NonNull com.google.android.material.button.MaterialButton bottomsheetShowingsListingsButton, @NonNull com.google.android.material.button.MaterialButton bottomsheetSoldListingsButton, @NonNull android.widget.TextView bottomsheetTitle, @NonNull android.widget.LinearLayout contentLayout, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.widget.LinearLayout loadingLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bottomsheetAllListingsButton = bottomsheetAllListingsButton;
        this.bottomsheetLeasedListingsButton = bottomsheetLeasedListingsButton;
        this.bottomsheetRentListingsButton = bottomsheetRentListingsButton;
        this.bottomsheetSaleListingsButton = bottomsheetSaleListingsButton;
        this.bottomsheetShowingsListingsButton = bottomsheetShowingsListingsButton;
        this.bottomsheetSoldListingsButton = bottomsheetSoldListingsButton;
        this.bottomsheetTitle = bottomsheetTitle;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false, so the root comes back detached and without
     * parent-derived LayoutParams.
     */
    @NonNull
    public static DetailsFragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsFragmentTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false argument stops inflate from returning parent. The addView below does the
        // attaching, leaving root as the layout's own top view for bind.
        View root = inflater.inflate(R.layout.details_fragment_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsFragmentTeamBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Lookups follow alphabetical id order, matching field order. Example: with
            // bottomsheetSaleListingsButton and errorView both absent, the first three lookups
            // succeed, the fourth breaks with id set to bottomsheetSaleListingsButton, and
            // errorView is never reached.
            id = R.id.bottomsheetAllListingsButton;
            com.google.android.material.button.MaterialButton bottomsheetAllListingsButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheetAllListingsButton == null) {
                break missingId;
            }

            id = R.id.bottomsheetLeasedListingsButton;
            com.google.android.material.button.MaterialButton bottomsheetLeasedListingsButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheetLeasedListingsButton == null) {
                break missingId;
            }

            id = R.id.bottomsheetRentListingsButton;
            com.google.android.material.button.MaterialButton bottomsheetRentListingsButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheetRentListingsButton == null) {
                break missingId;
            }

            id = R.id.bottomsheetSaleListingsButton;
            com.google.android.material.button.MaterialButton bottomsheetSaleListingsButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheetSaleListingsButton == null) {
                break missingId;
            }

            id = R.id.bottomsheetShowingsListingsButton;
            com.google.android.material.button.MaterialButton bottomsheetShowingsListingsButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheetShowingsListingsButton == null) {
                break missingId;
            }

            id = R.id.bottomsheetSoldListingsButton;
            com.google.android.material.button.MaterialButton bottomsheetSoldListingsButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheetSoldListingsButton == null) {
                break missingId;
            }

            id = R.id.bottomsheetTitle;
            android.widget.TextView bottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheetTitle == null) {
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

            // Reached only when all thirteen lookups returned non-null. The argument order mirrors
            // the constructor's parameters.
            return new DetailsFragmentTeamBinding((android.widget.LinearLayout) rootView, bottomsheetAllListingsButton, bottomsheetLeasedListingsButton, bottomsheetRentListingsButton, bottomsheetSaleListingsButton, bottomsheetShowingsListingsButton, bottomsheetSoldListingsButton, bottomsheetTitle, contentLayout, errorView, loadingLayout, recyclerView, swipeRefreshLayout, toolbar);
        }
        // The String local reuses the name missingId without clashing with the block label,
        // because Java keeps labels in a separate namespace. getResourceName yields a
        // package:id/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
