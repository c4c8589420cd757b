/*
 * Inflates apartment_fragment_slideshow_photo and binds four children under a LinearLayout root: a
 * description LinearLayout, a PhotoView, a ProgressBar and a title TextView. The inflate overloads
 * build the tree, optionally attach it to parent, then call bind. bind resolves the ids in field
 * order and either constructs the binding with every field non-null or throws naming the first
 * absent id.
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
 * Holds the views of apartment_fragment_slideshow_photo. Every view is required: bind throws if one is absent.
 */
public final class ApartmentFragmentSlideshowPhotoBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout descriptionLayout;

    @NonNull
    public final io.getstream.photoview.PhotoView photo;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.TextView title;

    private ApartmentFragmentSlideshowPhotoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout descriptionLayout, @NonNull io.getstream.photoview.PhotoView photo, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.descriptionLayout = descriptionLayout;
        this.photo = photo;
        this.progressBar = progressBar;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApartmentFragmentSlideshowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApartmentFragmentSlideshowPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied after inflating instead of being passed through, so the
        // returned view is this layout's root, with parent used only for layout params. A null
        // parent with attachToParent true would fail at addView.
        View root = inflater.inflate(R.layout.apartment_fragment_slideshow_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApartmentFragmentSlideshowPhotoBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.descriptionLayout;
            // The order is descriptionLayout, photo, progressBar, then title. For example, a
            // layout missing both progressBar and title throws naming progressBar.
            android.widget.LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.photo;
            // A view with id photo that is not a PhotoView throws ClassCastException on this
            // assignment instead of taking the break path.
            io.getstream.photoview.PhotoView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ApartmentFragmentSlideshowPhotoBinding((android.widget.LinearLayout) rootView, descriptionLayout, photo, progressBar, title);
        }
        // Only the single id left in id is named. Later lookups never ran, so any other absent
        // views go unreported until this one is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
