/*
 * Maps the details_fragment_listing_slideshow_photo layout onto four typed fields: a description
 * LinearLayout, a page TextView, a PhotoView from the io.getstream.photoview library and a
 * ProgressBar. The inflate overloads inflate that layout and pass its root to bind. bind finds the
 * four children by id in declaration order and calls the private constructor only when every one
 * is present; otherwise it throws for the first gap.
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
 * Holds the views of details_fragment_listing_slideshow_photo. Every view is required: bind throws if one is absent.
 */
public final class DetailsFragmentListingSlideshowPhotoBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the given root to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout descriptionLayout;

    @NonNull
    public final android.widget.TextView pageText;

    @NonNull
    public final io.getstream.photoview.PhotoView photo;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Only bind invokes this, after each lookup has returned a non-null view.
     */
    private DetailsFragmentListingSlideshowPhotoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout descriptionLayout, @NonNull android.widget.TextView pageText, @NonNull io.getstream.photoview.PhotoView photo, @NonNull android.widget.ProgressBar progressBar) {
        this.rootView = rootView;
        this.descriptionLayout = descriptionLayout;
        this.pageText = pageText;
        this.photo = photo;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsFragmentListingSlideshowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsFragmentListingSlideshowPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching and lets the code below add the root, so attachToParent true
        // must come with a non-null parent.
        View root = inflater.inflate(R.layout.details_fragment_listing_slideshow_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing, the root is already in parent when
        // the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static DetailsFragmentListingSlideshowPhotoBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.descriptionLayout;
            android.widget.LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.pageText;
            android.widget.TextView pageText = ViewBindings.findChildViewById(rootView, id);
            if (pageText == null) {
                break missingId;
            }

            // With pageText and photo both missing, the message names pageText because it is
            // looked up first.
            id = R.id.photo;
            io.getstream.photoview.PhotoView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // All four lookups have succeeded here; a root that is not a LinearLayout throws
            // ClassCastException at the cast.
            return new DetailsFragmentListingSlideshowPhotoBinding((android.widget.LinearLayout) rootView, descriptionLayout, pageText, photo, progressBar);
        }
        // The int id becomes its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
