/*
 * Binds the add-manually screen. Its layout carries an app bar and toolbar, a query EditText, two
 * Material buttons, a toggle group and two inner LinearLayouts. inflate turns the layout resource
 * into a view tree and passes its LinearLayout root to bind, which looks up the eight child views
 * by id in alphabetical order and wraps them in one holder. Callers read the public final fields
 * to reach each view, and getRoot returns the view to place in a container.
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
 * Holds the views of cma_fragment_add_manually. Every view is required: bind throws if one is absent.
 */
public final class CmaFragmentAddManuallyBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.LinearLayout nextButtonLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;

    @NonNull
    public final android.widget.EditText queryText;

    @NonNull
    public final com.google.android.material.button.MaterialButton searchByAddressButton;

    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup toggleGroup;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private CmaFragmentAddManuallyBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.LinearLayout nextButtonLayout, @NonNull com.google.android.material.button.MaterialButton primaryButton, @NonNull android.widget.EditText queryText, @NonNull com.google.android.material.button.MaterialButton searchByAddressButton, @NonNull com.google.android.material.button.MaterialButtonToggleGroup toggleGroup, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.nextButtonLayout = nextButtonLayout;
        this.primaryButton = primaryButton;
        this.queryText = queryText;
        this.searchByAddressButton = searchByAddressButton;
        this.toggleGroup = toggleGroup;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Declared to return LinearLayout rather than View, so callers get the root's concrete
        // type without a cast.
        return rootView;
    }

    @NonNull
    public static CmaFragmentAddManuallyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attaching; the root then has no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaFragmentAddManuallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With a non-null parent, the inflater builds layout params for the root from it but does
        // not add the view, because attachToRoot is false. The addView below is the only place
        // where the view is attached.
        View root = inflater.inflate(R.layout.cma_fragment_add_manually, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaFragmentAddManuallyBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // If several ids are missing, only the first in this order is reported. With both
        // queryText and toolbar absent, the exception names queryText.
        missingId: {
            id = R.id.appBarLayout;
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.nextButtonLayout;
            android.widget.LinearLayout nextButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (nextButtonLayout == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            com.google.android.material.button.MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.queryText;
            // Each assignment narrows the found view to the declared class. A view with the right
            // id but another type, say a TextView under queryText, throws ClassCastException
            // instead.
            android.widget.EditText queryText = ViewBindings.findChildViewById(rootView, id);
            if (queryText == null) {
                break missingId;
            }

            id = R.id.searchByAddressButton;
            com.google.android.material.button.MaterialButton searchByAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (searchByAddressButton == null) {
                break missingId;
            }

            id = R.id.toggleGroup;
            com.google.android.material.button.MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
            if (toggleGroup == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast needs the root itself to be
            // a LinearLayout.
            return new CmaFragmentAddManuallyBinding((android.widget.LinearLayout) rootView, appBarLayout, contentLayout, nextButtonLayout, primaryButton, queryText, searchByAddressButton, toggleGroup, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
