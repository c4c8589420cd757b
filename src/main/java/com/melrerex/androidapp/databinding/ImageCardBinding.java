/*
 * Binds the image_card layout, whose root must be a MaterialCardView, to eight typed child views.
 * inflate creates the card without attaching it, adds it to the parent only when asked, and calls
 * bind. bind looks the eight IDs up in declaration order and leaves its labeled block at the first
 * null. The private constructor only stores what bind found, so every check happens in bind.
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
 * Holds the views of image_card. Every view is required: bind throws if one is absent.
 */
public final class ImageCardBinding implements ViewBinding {
    /**
     * The card itself; bind searches only its children, so the root's own ID is never looked up.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootView;

    @NonNull
    public final android.widget.TextView confirmationText;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final android.widget.TextView subtitleView;

    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView valueView;

    /**
     * Takes views already checked by bind and does no lookups of its own, unlike the constructors
     * of the app.ui.binding classes that add requireNonNull lookups.
     */
    private ImageCardBinding(@NonNull com.google.android.material.card.MaterialCardView rootView, @NonNull android.widget.TextView confirmationText, @NonNull android.widget.TextView dateText, @NonNull android.widget.TextView nameText, @NonNull android.widget.ImageView photo, @NonNull android.widget.TextView subtitleView, @NonNull android.widget.TextView timeText, @NonNull android.widget.TextView titleView, @NonNull android.widget.TextView valueView) {
        this.rootView = rootView;
        this.confirmationText = confirmationText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.photo = photo;
        this.subtitleView = subtitleView;
        this.timeText = timeText;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent is null, so attach is skipped and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false even when attachToParent is true, so addView below is the only place the
        // card joins parent; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run in alphabetical ID order; e.g. with confirmationText and dateText present
        // and nameText absent, the block exits with id at R.id.nameText and the later IDs are not
        // searched.
        missingId: {
            id = R.id.confirmationText;
            android.widget.TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
            if (confirmationText == null) {
                break missingId;
            }

            id = R.id.dateText;
            android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.nameText;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            android.widget.TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.timeText;
            android.widget.TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.titleView;
            android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.valueView;
            android.widget.TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // Requires a MaterialCardView root; any other type throws ClassCastException after all
            // eight lookups have passed.
            return new ImageCardBinding((com.google.android.material.card.MaterialCardView) rootView, confirmationText, dateText, nameText, photo, subtitleView, timeText, titleView, valueView);
        }
        // The String shares the label's name, missingId; labels and variables live in separate
        // namespaces in Java, so the two do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
