/*
 * Gives typed access to the sixteen child views of the list_2 layout under a LinearLayout root.
 * inflate builds the layout and passes its root to bind, which looks each child up by id in a
 * fixed order. Only when all are found does bind call the private constructor; otherwise it throws
 * a NullPointerException naming the first missing id. The resulting object holds final references,
 * so its fields never change after construction and are never null.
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
 * Holds the views of list_2. Every view is required: bind throws if one is absent.
 */
public final class ListBinding implements ViewBinding {
    /**
     * Typed as LinearLayout so getRoot can return it without a cast at call sites.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView badge;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.widget.TextView caption;

    @NonNull
    public final android.widget.FrameLayout container;

    /**
     * Declared as plain View, so the layout may use any view class for this id; the same holds for
     * qrCode and qrCodeTooltipGroup.
     */
    @NonNull
    public final android.view.View divider;

    @NonNull
    public final com.google.android.material.button.MaterialButton editPhotoButton;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.widget.ImageView logo;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final android.view.View qrCode;

    @NonNull
    public final android.view.View qrCodeTooltipGroup;

    @NonNull
    public final android.widget.ImageView secondaryIcon;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Private, so every instance comes from bind, which passes only non-null views that were found
     * under rootView.
     */
    private ListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView badge, @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.widget.TextView caption, @NonNull android.widget.FrameLayout container, @NonNull android.view.View divider, @NonNull com.google.android.material.button.MaterialButton editPhotoButton, @NonNull android.widget.ImageView image, @NonNull android.widget.TextView label, @NonNull android.widget.TextView labelText, @NonNull android.widget.ImageView logo, @NonNull android.widget.ImageView photo, @NonNull android.view.View qrCode, @NonNull android.view.View qrCodeTooltipGroup, @NonNull android.widget.ImageView secondaryIcon, @NonNull android.widget.TextView subtitle, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.button = button;
        this.caption = caption;
        this.container = container;
        this.divider = divider;
        this.editPhotoButton = editPhotoButton;
        this.image = image;
        this.label = label;
        this.labelText = labelText;
        this.logo = logo;
        this.photo = photo;
        this.qrCode = qrCode;
        this.qrCodeTooltipGroup = qrCodeTooltipGroup;
        this.secondaryIcon = secondaryIcon;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout; it returns the same object bind was
     * given.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching; the caller adds the returned root wherever
     * it goes.
     */
    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself rather than the
        // parent; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.list_2, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any View, but the cast to LinearLayout at construction fails with ClassCastException
     * for another root type; lookups run first, so a missing id is reported before a wrong root
     * type.
     */
    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.badge;
            // The generic lookup's result is cast to TextView on assignment, so a view with this
            // id of another class throws ClassCastException here rather than breaking out.
            android.widget.TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            // Lookups go in this order and stop at the first miss: with badge found and button
            // absent, id holds R.id.button and caption onward are never searched.
            id = R.id.button;
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.caption;
            android.widget.TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.container;
            android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.divider;
            android.view.View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.editPhotoButton;
            com.google.android.material.button.MaterialButton editPhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (editPhotoButton == null) {
                break missingId;
            }

            id = R.id.image;
            android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.labelText;
            android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.logo;
            android.widget.ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.qrCode;
            android.view.View qrCode = ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.qrCodeTooltipGroup;
            android.view.View qrCodeTooltipGroup = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeTooltipGroup == null) {
                break missingId;
            }

            id = R.id.secondaryIcon;
            android.widget.ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondaryIcon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the arguments follow the
            // constructor's parameter order, which must match field by field.
            return new ListBinding((android.widget.LinearLayout) rootView, badge, button, caption, container, divider, editPhotoButton, image, label, labelText, logo, photo, qrCode, qrCodeTooltipGroup, secondaryIcon, subtitle, title);
        }
        // getResourceName gives the package:type/entry form, so a missing title yields a message
        // ending in id/title.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it propagates out of inflate as well as bind without any throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
