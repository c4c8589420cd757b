/*
 * Binds the activity_cma_filter_map views. Either inflate overload builds the tree from
 * R.layout.activity_cma_filter_map and hands the root to bind, which resolves doneButton,
 * drawButton, drawingOverlay, fitViewButton and toolbar in that order and then wraps them with the
 * root. Any absent id stops the lookups and throws, so a holder is only built when all five views
 * are present.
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
 * Holds the views of activity_cma_filter_map. Every view is required: bind throws if one is absent.
 */
public final class ActivityCmaFilterMapBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * doneButton, drawButton and fitViewButton share the MaterialButton type, so bind's casts keep
     * them apart only by id.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton doneButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton drawButton;

    /**
     * Typed only as View, so any class under this id passes bind, and callers needing its own
     * methods must cast it.
     */
    @NonNull
    public final android.view.View drawingOverlay;

    @NonNull
    public final com.google.android.material.button.MaterialButton fitViewButton;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private ActivityCmaFilterMapBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton doneButton, @NonNull com.google.android.material.button.MaterialButton drawButton, @NonNull android.view.View drawingOverlay, @NonNull com.google.android.material.button.MaterialButton fitViewButton, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.drawButton = drawButton;
        this.drawingOverlay = drawingOverlay;
        this.fitViewButton = fitViewButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCmaFilterMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCmaFilterMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told never to attach; the parent only gives layout params, and attaching
        // happens below, so true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_cma_filter_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCmaFilterMapBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.doneButton;
            // The generic lookup is cast to MaterialButton at this assignment, so a view of
            // another class under this id throws ClassCastException rather than being reported as
            // missing.
            com.google.android.material.button.MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.drawButton;
            com.google.android.material.button.MaterialButton drawButton = ViewBindings.findChildViewById(rootView, id);
            if (drawButton == null) {
                break missingId;
            }

            id = R.id.drawingOverlay;
            android.view.View drawingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (drawingOverlay == null) {
                break missingId;
            }

            id = R.id.fitViewButton;
            com.google.android.material.button.MaterialButton fitViewButton = ViewBindings.findChildViewById(rootView, id);
            if (fitViewButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All five lookups passed; the root cast still throws ClassCastException if the layout
            // root is not a LinearLayout.
            return new ActivityCmaFilterMapBinding((android.widget.LinearLayout) rootView, doneButton, drawButton, drawingOverlay, fitViewButton, toolbar);
        }
        // For example, when drawingOverlay is absent but doneButton and drawButton exist, the
        // message ends in :id/drawingOverlay and fitViewButton and toolbar are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
