/*
 * Wraps the cma_layout_listing_card layout so callers reach its button, photo, name and phone
 * texts and two nested LinearLayouts through typed fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands its root to bind. bind fetches each child by id
 * and stops at the first one absent, throwing a NullPointerException that names it. Otherwise it
 * returns a binding whose fields never change afterwards. bind also accepts a tree inflated
 * elsewhere, provided its root is a LinearLayout.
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
 * Holds the views of cma_layout_listing_card. Every view is required: bind throws if one is absent.
 */
public final class CmaLayoutListingCardBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.widget.LinearLayout footerLayout;

    @NonNull
    public final android.widget.LinearLayout infoLayout;

    @NonNull
    public final android.widget.ImageView listingPhoto;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView phoneText;

    /**
     * Private, so bind is the only way to build one, and it passes only views it has already
     * checked are non-null.
     */
    private CmaLayoutListingCardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.widget.LinearLayout footerLayout, @NonNull android.widget.LinearLayout infoLayout, @NonNull android.widget.ImageView listingPhoto, @NonNull android.widget.TextView nameText, @NonNull android.widget.TextView phoneText) {
        this.rootView = rootView;
        this.button = button;
        this.footerLayout = footerLayout;
        this.infoLayout = infoLayout;
        this.listingPhoto = listingPhoto;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaLayoutListingCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams from a container and
        // nothing is attached; the caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaLayoutListingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false, so a non-null parent only supplies LayoutParams and the
        // single attach happens just below; parent must be non-null whenever attachToParent is
        // true, since addView is called on it.
        View root = inflater.inflate(R.layout.cma_layout_listing_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaLayoutListingCardBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw after it, while
        // success returns from inside, so the code after the block runs only on a miss.
        missingId: {
            id = R.id.button;
            // Lookups follow a fixed order, button through phoneText, so if both nameText and
            // phoneText are absent, only nameText is reported.
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            android.widget.LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            android.widget.LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.listingPhoto;
            android.widget.ImageView listingPhoto = ViewBindings.findChildViewById(rootView, id);
            if (listingPhoto == null) {
                break missingId;
            }

            id = R.id.nameText;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.phoneText;
            android.widget.TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even after
            // every child was found.
            return new CmaLayoutListingCardBinding((android.widget.LinearLayout) rootView, button, footerLayout, infoLayout, listingPhoto, nameText, phoneText);
        }
        // getResourceName turns the int id into a readable "package:id/entry" name such as one
        // ending in id/phoneText, and throws Resources.NotFoundException if no resource has that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
