/*
 * Binds the forms_fragment layout, whose root is a LinearLayout, to eight required child views
 * held as public final fields. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing root to bind. Both routes end in the same id-by-id lookup, which
 * yields a complete binding or throws for the first id it cannot find.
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
 * Holds the views of forms_fragment. Every view is required: bind throws if one is absent.
 */
public final class FormsFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming root to LinearLayout before it is stored here.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final com.melrerex.ui.listings.listmap.ListingsBarView listingsBarView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final com.google.android.material.button.MaterialButton queryClearButton;

    @NonNull
    public final android.widget.EditText queryText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private, so bind is the only producer, and every argument has already passed its null check.
     */
    private FormsFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout contentLayout, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull com.melrerex.ui.listings.listmap.ListingsBarView listingsBarView, @NonNull android.widget.ProgressBar progressBar, @NonNull com.google.android.material.button.MaterialButton queryClearButton, @NonNull android.widget.EditText queryText, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.listingsBarView = listingsBarView;
        this.progressBar = progressBar;
        this.queryClearButton = queryClearButton;
        this.queryText = queryText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The narrowed return type lets callers use the root as a LinearLayout directly.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment. With no parent, the root's own
     * layout attributes have nothing to form layout parameters from.
     */
    @NonNull
    public static FormsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true and parent is null, the addView call below fails with a
     * NullPointerException.
     */
    @NonNull
    public static FormsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false here even when attaching, so the inflater uses parent only for
        // layout parameters, and the add happens below.
        View root = inflater.inflate(R.layout.forms_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root view, including one inflated elsewhere, as long as it is a LinearLayout
     * containing all eight ids.
     */
    @NonNull
    public static FormsFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Checks run from contentLayout first to toolbar last. When several views are absent, the
        // message names only the earliest in this order, for example errorView rather than
        // recyclerView.
        missingId: {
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

            id = R.id.queryClearButton;
            com.google.android.material.button.MaterialButton queryClearButton = ViewBindings.findChildViewById(rootView, id);
            if (queryClearButton == null) {
                break missingId;
            }

            id = R.id.queryText;
            android.widget.EditText queryText = ViewBindings.findChildViewById(rootView, id);
            if (queryText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root of another class makes this cast fail with ClassCastException, even after all
            // eight lookups succeed.
            return new FormsFragmentBinding((android.widget.LinearLayout) rootView, contentLayout, errorView, listingsBarView, progressBar, queryClearButton, queryText, recyclerView, toolbar);
        }
        // Only a break reaches here, so id still holds the value set just before the failed
        // lookup. getResourceName expands it to a name ending in id/ and the entry, such as
        // id/queryText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
