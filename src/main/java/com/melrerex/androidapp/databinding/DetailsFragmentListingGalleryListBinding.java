/*
 * Maps the details_fragment_listing_gallery_list layout onto typed view fields. The inflate
 * overloads build the view tree from that layout and pass its root to bind. bind finds eight child
 * views by id and only then calls the private constructor, so a binding never exists with a field
 * unset. Callers get an instance from inflate or bind, then read the public final fields or
 * getRoot; nothing is reassigned afterwards.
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
 * Holds the views of details_fragment_listing_gallery_list. Every view is required: bind throws if one is absent.
 */
public final class DetailsFragmentListingGalleryListBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is typed LinearLayout because bind casts
     * the given view to that class.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton emptyCreateButton;

    @NonNull
    public final android.widget.TextView emptyDescription;

    @NonNull
    public final android.widget.TextView emptyHeader;

    @NonNull
    public final com.google.android.material.button.MaterialButton emptyInPersonButton;

    @NonNull
    public final android.widget.TextView emptySubHeader;

    @NonNull
    public final com.google.android.material.button.MaterialButton emptyVirtualButton;

    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    @NonNull
    public final android.widget.LinearLayout emptyLayout;

    /**
     * Private, so every instance comes from bind, which passes only views it has already found.
     */
    private DetailsFragmentListingGalleryListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton emptyCreateButton, @NonNull android.widget.TextView emptyDescription, @NonNull android.widget.TextView emptyHeader, @NonNull com.google.android.material.button.MaterialButton emptyInPersonButton, @NonNull android.widget.TextView emptySubHeader, @NonNull com.google.android.material.button.MaterialButton emptyVirtualButton, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull android.widget.LinearLayout emptyLayout) {
        this.rootView = rootView;
        this.emptyCreateButton = emptyCreateButton;
        this.emptyDescription = emptyDescription;
        this.emptyHeader = emptyHeader;
        this.emptyInPersonButton = emptyInPersonButton;
        this.emptySubHeader = emptySubHeader;
        this.emptyVirtualButton = emptyVirtualButton;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
     * without a cast.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsFragmentListingGalleryListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsFragmentListingGalleryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent goes to the inflater only so it can supply layout params for the root; attaching
        // is always left to the addView below.
        View root = inflater.inflate(R.layout.details_fragment_listing_gallery_list, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // addView has already run, so if bind throws, the root stays added to parent.
        return bind(root);
    }

    @NonNull
    public static DetailsFragmentListingGalleryListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // The label scopes the lookups, and any break jumps past the return to the throw below.
        // The later read of id compiles because every break follows an assignment to it.
        missingId: {
            id = R.id.emptyCreateButton;
            // Lookups run in field order, so the first absent view decides the error: with both
            // emptyHeader and recyclerView missing, the message names emptyHeader.
            com.google.android.material.button.MaterialButton emptyCreateButton = ViewBindings.findChildViewById(rootView, id);
            if (emptyCreateButton == null) {
                break missingId;
            }

            id = R.id.emptyDescription;
            android.widget.TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
            if (emptyDescription == null) {
                break missingId;
            }

            id = R.id.emptyHeader;
            android.widget.TextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
            if (emptyHeader == null) {
                break missingId;
            }

            id = R.id.emptyInPersonButton;
            com.google.android.material.button.MaterialButton emptyInPersonButton = ViewBindings.findChildViewById(rootView, id);
            if (emptyInPersonButton == null) {
                break missingId;
            }

            id = R.id.emptySubHeader;
            android.widget.TextView emptySubHeader = ViewBindings.findChildViewById(rootView, id);
            if (emptySubHeader == null) {
                break missingId;
            }

            id = R.id.emptyVirtualButton;
            com.google.android.material.button.MaterialButton emptyVirtualButton = ViewBindings.findChildViewById(rootView, id);
            if (emptyVirtualButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            com.melrerex.ui.view.EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            android.widget.LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            // Reached only when all eight views were found; the cast still throws
            // ClassCastException if rootView is not a LinearLayout.
            return new DetailsFragmentListingGalleryListBinding((android.widget.LinearLayout) rootView, emptyCreateButton, emptyDescription, emptyHeader, emptyInPersonButton, emptySubHeader, emptyVirtualButton, recyclerView, emptyLayout);
        }
        // getResourceName gives id in package:type/entry form, for example the full name of
        // R.id.emptyLayout when that view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
