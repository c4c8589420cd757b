/*
 * Binds the four child views of the action_button_3 layout to final fields: an ImageView, a
 * MaterialButton, a LinearLayout and a plain View. Each inflate overload inflates the layout and
 * passes its root to bind. bind looks up the four ids in order and throws a NullPointerException
 * naming the first one absent. A two-argument inflate always attaches to the given parent.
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
 * Holds the views of action_button_3. Every view is required: bind throws if one is absent.
 */
public final class ActionButtonBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView buttonIcon;

    @NonNull
    public final com.google.android.material.button.MaterialButton buttonText;

    @NonNull
    public final android.widget.LinearLayout layout;

    @NonNull
    public final android.view.View overlay;

    /**
     * Private, so bind is the only source; it runs only once all four lookups have found a view.
     */
    private ActionButtonBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView buttonIcon, @NonNull com.google.android.material.button.MaterialButton buttonText, @NonNull android.widget.LinearLayout layout, @NonNull android.view.View overlay) {
        this.rootView = rootView;
        this.buttonIcon = buttonIcon;
        this.buttonText = buttonText;
        this.layout = layout;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with false even when attaching, so bind gets the new root instead of parent,
        // which LayoutInflater returns when told to attach.
        View root = inflater.inflate(R.layout.action_button_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates into parent and attaches the views to it, for a view that hosts this layout.
     */
    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Always passes true, so parent.addView runs before the lookups; if bind then throws, the
        // root stays in parent.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ActionButtonBinding bind(
@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Lookups stop at the first gap: with both buttonIcon and overlay absent, only
            // buttonIcon is named.
            id = R.id.buttonIcon;
            android.widget.ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonIcon == null) {
                break missingId;
            }

            id = R.id.buttonText;
            com.google.android.material.button.MaterialButton buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.layout;
            android.widget.LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.overlay;
            android.view.View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            // The cast to LinearLayout comes after all four lookups, so a root of another class
            // fails here with ClassCastException.
            return new ActionButtonBinding((android.widget.LinearLayout) rootView, buttonIcon, buttonText, layout, overlay);
        }
        // Builds the package:type/entry name of the id that stopped the lookups, for example one
        // ending in id/overlay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
