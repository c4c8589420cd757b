/*
 * Gives typed access to the views of the dialog_cma_filter_map layout so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds six
 * child views by id in a fixed order, casts the root to LinearLayout and passes everything to the
 * private constructor. Because bind is the only route to the constructor, each field is assigned
 * once and is never null.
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
 * Holds the views of dialog_cma_filter_map. Every view is required: bind throws if one is absent.
 */
public final class DialogCmaFilterMapBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It stays private and is reached through getRoot, so callers show
     * or attach the layout as one unit.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.widget.TextView footerText;

    @NonNull
    public final android.view.View overlay;

    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private, so a binding exists only after bind has checked every view.
     */
    private DialogCmaFilterMapBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull android.widget.TextView footerText, @NonNull android.view.View overlay, @NonNull com.google.android.material.button.MaterialButton saveButton, @NonNull android.widget.TextView titleText, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.footerText = footerText;
        this.overlay = overlay;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Returns LinearLayout instead of ViewBinding's plain View, so callers can use LinearLayout
     * methods without a cast.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCmaFilterMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCmaFilterMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater derive the root's layout params from
        // it while leaving the root unattached. Attaching happens afterwards by hand. A true
        // attachToParent needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_cma_filter_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCmaFilterMapBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Labeled block: each lookup breaks out to the throw below on null, and only a complete
        // set of views reaches the return inside.
        missingId: {
            id = R.id.appBarLayout;
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.footerText;
            android.widget.TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.overlay;
            android.view.View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.saveButton;
            com.google.android.material.button.MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a LinearLayout; a root of any other type
            // throws ClassCastException here, after all lookups succeeded.
            return new DialogCmaFilterMapBinding((android.widget.LinearLayout) rootView, appBarLayout, footerText, overlay, saveButton, titleText, toolbar);
        }
        // Example: if saveButton is absent, id still holds R.id.saveButton. The message then ends
        // in that resource's full name, package:id/saveButton, and titleText and toolbar are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
