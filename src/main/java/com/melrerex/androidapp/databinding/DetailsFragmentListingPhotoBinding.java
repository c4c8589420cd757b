/*
 * Maps the details_fragment_listing_photo layout onto an ImageView and a ProgressBar under a
 * FrameLayout root. The inflate overloads create the tree and pass its root to bind. bind finds
 * both children by id and builds the binding through the private constructor, or throws naming the
 * first one missing.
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
 * Holds the views of details_fragment_listing_photo. Every view is required: bind throws if one is absent.
 */
public final class DetailsFragmentListingPhotoBinding implements ViewBinding {
    /**
     * Typed FrameLayout, matching the cast in bind and the return type of getRoot.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    private DetailsFragmentListingPhotoBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView photo, @NonNull android.widget.ProgressBar progressBar) {
        this.rootView = rootView;
        this.photo = photo;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsFragmentListingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsFragmentListingPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, then adds the root itself when attachToParent is true, which needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.details_fragment_listing_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsFragmentListingPhotoBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // photo is checked before progressBar, so with both absent the error names photo.
            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, even after both
            // lookups succeed.
            return new DetailsFragmentListingPhotoBinding((android.widget.FrameLayout) rootView, photo, progressBar);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
