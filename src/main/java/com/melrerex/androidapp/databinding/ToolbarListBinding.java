/*
 * Wraps the toolbar_list layout, rooted at a WindowInsetsFrameLayout, and exposes eight child
 * views as final fields: toolbar, title view, query field and its clear button, action button,
 * recycler view, progress bar and error view. inflate creates the layout and hands the root to
 * bind. bind looks up every child by id in a fixed order and builds the binding only when all are
 * found. The first lookup that misses stops the search and ends in a NullPointerException naming
 * that resource, so only one missing id is ever reported per call.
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
 * Holds the views of toolbar_list. Every view is required: bind throws if one is absent.
 */
public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    private final com.melrerex.ui.base.WindowInsetsFrameLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final com.google.android.material.button.MaterialButton queryClearButton;

    @NonNull
    public final android.widget.EditText queryText;

    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.view.View titleView;

    /**
     * Private, so instances come only from bind, and only after every argument has been found
     * non-null.
     */
    private ToolbarListBinding(@NonNull com.melrerex.ui.base.WindowInsetsFrameLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull com.google.android.material.button.MaterialButton queryClearButton, @NonNull android.widget.EditText queryText, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.ProgressBar progressBar, @NonNull android.view.View titleView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.errorView = errorView;
        this.queryClearButton = queryClearButton;
        this.queryText = queryText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public com.melrerex.ui.base.WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false the inflater returns the layout's own root rather than the parent, which is
        // what bind expects; attaching is done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.toolbar_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // The labeled block gives one exit for all failures: any null lookup breaks to the error
        // code after the block, and only a complete set of views reaches the return inside it.
        missingId: {
            id = R.id.actionButton;
            // Returns null when no view under the root has this id; the result is typed by the
            // declared variable, so a view of another class with this id fails with
            // ClassCastException instead.
            com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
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
            com.melrerex.ui.view.EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.titleView;
            android.view.View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the root must itself be a
            // WindowInsetsFrameLayout or this cast throws ClassCastException.
            return new ToolbarListBinding((com.melrerex.ui.base.WindowInsetsFrameLayout) rootView, actionButton, errorView, queryClearButton, queryText, recyclerView, toolbar, progressBar, titleView);
        }
        // getResourceName turns the failing id into its full package:type/entry name; for example,
        // if queryText is the first absent view, the message ends with a name ending in
        // id/queryText, and later views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
