/*
 * Wraps a view tree of the cma_fragment_new_cma layout: an app bar with toolbar, a content area,
 * an EditText, a toggle group with two MaterialButtons, and a LinearLayout around the next action.
 * Inflating or binding resolves all eight children by id and stores them in final fields, or
 * throws for the first one that is missing. Field names follow their ids except for one button
 * whose id differs from its name, so renaming either side means the lookup in bind has to be kept
 * in step.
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
 * Holds the views of cma_fragment_new_cma. Every view is required: bind throws if one is absent.
 */
public final class CmaFragmentNewCmaBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton firstButton;

    @NonNull
    public final android.widget.LinearLayout nextButtonLayout;

    @NonNull
    public final android.widget.EditText queryText;

    /** The address button of the toggle group (the search is by address while it is checked). */
    @NonNull
    public final com.google.android.material.button.MaterialButton secondButton;

    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup toggleGroup;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Arguments are positional and match the order of the call at the end of bind, which follows
     * field names alphabetically.
     */
    private CmaFragmentNewCmaBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull android.widget.LinearLayout contentLayout, @NonNull com.google.android.material.button.MaterialButton firstButton, @NonNull android.widget.LinearLayout nextButtonLayout, @NonNull android.widget.EditText queryText, @NonNull com.google.android.material.button.MaterialButton secondButton, @NonNull com.google.android.material.button.MaterialButtonToggleGroup toggleGroup, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.firstButton = firstButton;
        this.nextButtonLayout = nextButtonLayout;
        this.queryText = queryText;
        this.secondButton = secondButton;
        this.toggleGroup = toggleGroup;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaFragmentNewCmaBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaFragmentNewCmaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets attachToRoot false. When attachToParent is true, the view is
        // added here by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.cma_fragment_new_cma, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaFragmentNewCmaBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Each check breaks out with id still naming the view just sought. If firstButton and
        // toolbar are both absent, the message names firstButton because it comes first.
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

            id = R.id.firstButton;
            com.google.android.material.button.MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.nextButtonLayout;
            android.widget.LinearLayout nextButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (nextButtonLayout == null) {
                break missingId;
            }

            id = R.id.queryText;
            android.widget.EditText queryText = ViewBindings.findChildViewById(rootView, id);
            if (queryText == null) {
                break missingId;
            }

            // This button is looked up by address_button, not by an id matching its field name.
            // Its place in the order follows the field name secondButton, so it is checked between
            // queryText and toggleGroup.
            id = R.id.address_button;
            com.google.android.material.button.MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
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

            // The root must be a LinearLayout, since this cast throws ClassCastException
            // otherwise.
            return new CmaFragmentNewCmaBinding((android.widget.LinearLayout) rootView, appBarLayout, contentLayout, firstButton, nextButtonLayout, queryText, secondButton, toggleGroup, toolbar);
        }
        // getResourceName turns the surviving id into its package:type/entry name for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
