/*
 * Inflates apartments_fragment_search and binds its eight id'd views: a toolbar, an EditText with
 * a clear button, a RecyclerView, an empty view, an ErrorView and two inner LinearLayouts. inflate
 * creates the tree and passes it to bind. bind checks each id in alphabetical order, stops at the
 * first missing one and throws with its resource name. A returned binding therefore holds non-null
 * references to all eight views, all inside the single tree returned by getRoot.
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
 * Holds the views of apartments_fragment_search. Every view is required: bind throws if one is absent.
 */
public final class ApartmentsFragmentSearchBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    /**
     * Declared as plain View, so the layout may use any widget class for it, and callers reach
     * only View methods.
     */
    @NonNull
    public final android.view.View emptyView;

    /**
     * Custom class from the ui.view package; a view of another class under this id fails the typed
     * assignment at its lookup in bind.
     */
    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.widget.LinearLayout mainLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.EditText searchEdittext;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private ApartmentsFragmentSearchBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton clearButton, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.view.View emptyView, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.widget.LinearLayout mainLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.EditText searchEdittext, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.searchEdittext = searchEdittext;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApartmentsFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root has no layout params until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApartmentsFragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation; the addView below does that, and it throws if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.apartments_fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApartmentsFragmentSearchBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // The label and the later String local can both be named missingId because Java keeps
        // labels in a separate namespace from variables.
        missingId: {
            id = R.id.clearButton;
            // The generic result is cast to MaterialButton on assignment, so a wrong widget class
            // under this id throws ClassCastException rather than the missing-view error.
            com.google.android.material.button.MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            // R.id.contentLayout is the same constant that ApartmentMapFragmentBinding looks up;
            // each lookup searches only the rootView passed in, so the two layouts don't
            // interfere.
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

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

            id = R.id.mainLayout;
            android.widget.LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchEdittext;
            android.widget.EditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
            if (searchEdittext == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only with all eight views found. The argument order must match the
            // constructor's parameters, because contentLayout and mainLayout are both
            // LinearLayouts and a swap would still compile.
            return new ApartmentsFragmentSearchBinding((android.widget.LinearLayout) rootView, clearButton, contentLayout, emptyView, errorView, mainLayout, recyclerView, searchEdittext, toolbar);
        }
        // For example, a layout lacking only recyclerView and toolbar passes the first five checks
        // and breaks at recyclerView, so the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
