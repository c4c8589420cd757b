/*
 * Binds the image_only layout, a RelativeLayout root with three ImageViews (agentPhoto, badge,
 * photo) and five TextViews, one of them with id icon. bind resolves the eight ids in alphabetical
 * order. It builds the binding only when all are found, and otherwise throws with the resource
 * name of the first gap. ImageTextBinding declares the same eight fields over a LinearLayout root,
 * so each class accepts only its own layout's root at the final cast.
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
 * Holds the views of image_only. Every view is required: bind throws if one is absent.
 */
public final class ImageOnlyBinding implements ViewBinding {
    /**
     * Returned by getRoot, typed as the layout's RelativeLayout root.
     */
    @NonNull
    private final android.widget.RelativeLayout rootView;

    @NonNull
    public final android.widget.ImageView agentPhoto;

    @NonNull
    public final android.widget.ImageView badge;

    /**
     * Declared as a TextView, so an ImageView placed under this id fails the lookup's assignment
     * with ClassCastException.
     */
    @NonNull
    public final android.widget.TextView icon;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView text;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Private, so only bind creates instances, and only after each of the eight lookups returned
     * non-null.
     */
    private ImageOnlyBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.ImageView agentPhoto, @NonNull android.widget.ImageView badge, @NonNull android.widget.TextView icon, @NonNull android.widget.TextView label, @NonNull android.widget.ImageView photo, @NonNull android.widget.TextView subtitle, @NonNull android.widget.TextView text, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.agentPhoto = agentPhoto;
        this.badge = badge;
        this.icon = icon;
        this.label = label;
        this.photo = photo;
        this.subtitle = subtitle;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root is created without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, and the root is added to parent explicitly below. That
        // explicit step requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.image_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageOnlyBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Checks run alphabetically. With photo and text both missing, the break happens at
            // photo, the fifth step, and the message names photo only.
            id = R.id.agentPhoto;
            android.widget.ImageView agentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (agentPhoto == null) {
                break missingId;
            }

            id = R.id.badge;
            android.widget.ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.icon;
            android.widget.TextView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.subtitle;
            android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.text;
            android.widget.TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A view inflated from image_text_5 has the same eight ids and passes every lookup,
            // but it fails this cast with ClassCastException because its root is a LinearLayout.
            return new ImageOnlyBinding((android.widget.RelativeLayout) rootView, agentPhoto, badge, icon, label, photo, subtitle, text, title);
        }
        // Only a break reaches this point, with id holding the failed lookup's value. That value
        // is resolved to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
