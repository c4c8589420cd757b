/*
 * Maps the details_fragment_listing_map layout onto five typed fields: a content LinearLayout,
 * three MaterialButtons and a MaterialToolbar. Either inflate overload builds the tree from that
 * layout and forwards its root to bind. bind resolves the children by id in declaration order and
 * constructs the binding only if none is missing. After that the fields are fixed references that
 * callers read directly, with getRoot giving the top-level LinearLayout.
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
 * Holds the views of details_fragment_listing_map. Every view is required: bind throws if one is absent.
 */
public final class DetailsFragmentListingMapBinding implements ViewBinding {
    /**
     * Private, and reached through getRoot; bind's cast fixes its type as LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton tertiaryButton;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private: instances come only from bind, which has already checked every argument for null.
     */
    private DetailsFragmentListingMapBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout contentLayout, @NonNull com.google.android.material.button.MaterialButton primaryButton, @NonNull com.google.android.material.button.MaterialButton secondaryButton, @NonNull com.google.android.material.button.MaterialButton tertiaryButton, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsFragmentListingMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attach; the caller adds
        // getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsFragmentListingMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached, with parent only shaping the root's layout params. The addView
        // below does the attaching and throws NullPointerException if parent is null while
        // attachToParent is true.
        View root = inflater.inflate(R.layout.details_fragment_listing_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because addView runs before bind, a failed bind leaves the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static DetailsFragmentListingMapBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Every break lands on the throw after the block, and id is definitely assigned there
        // because each break follows an assignment.
        missingId: {
            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The buttons are fetched in the order primary, secondary, tertiary; with
            // secondaryButton and tertiaryButton both absent, only secondaryButton is reported.
            id = R.id.primaryButton;
            com.google.android.material.button.MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            com.google.android.material.button.MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.tertiaryButton;
            com.google.android.material.button.MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new DetailsFragmentListingMapBinding((android.widget.LinearLayout) rootView, contentLayout, primaryButton, secondaryButton, tertiaryButton, toolbar);
        }
        // Converts id to its package:type/entry name so the message identifies the child, for
        // example toolbar's full resource name when the toolbar is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
