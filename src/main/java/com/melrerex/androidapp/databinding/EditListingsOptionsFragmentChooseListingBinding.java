/*
 * Gives typed access to the query field, its clear button and the toolbar of the
 * edit_listings_options_fragment_choose_listing layout. inflate creates the tree and passes the
 * root to bind. bind finds the three views in turn and stops at the first missing one with an
 * exception naming it. Otherwise it wraps them with the root, cast to LinearLayout, in a binding
 * whose fields never change.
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
 * Holds the views of edit_listings_options_fragment_choose_listing. Every view is required: bind throws if one is absent.
 */
public final class EditListingsOptionsFragmentChooseListingBinding implements ViewBinding {
    /**
     * Root of the layout, reached through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton queryClearButton;

    /**
     * EditText, so callers can read and set the query text and attach text watchers without a
     * cast.
     */
    @NonNull
    public final android.widget.EditText queryText;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private; bind supplies only non-null views.
     */
    private EditListingsOptionsFragmentChooseListingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton queryClearButton, @NonNull android.widget.EditText queryText, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.queryClearButton = queryClearButton;
        this.queryText = queryText;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root as a LinearLayout.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditListingsOptionsFragmentChooseListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditListingsOptionsFragmentChooseListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false here; a true attachToParent then requires a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.edit_listings_options_fragment_choose_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditListingsOptionsFragmentChooseListingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // A break jumps past the return to the code after the block, carrying the id of the
        // missing view.
        missingId: {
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

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, else ClassCastException.
            return new EditListingsOptionsFragmentChooseListingBinding((android.widget.LinearLayout) rootView, queryClearButton, queryText, toolbar);
        }
        // Example: a missing queryText gives "Missing required view with ID:
        // package:id/queryText", and the toolbar is not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
