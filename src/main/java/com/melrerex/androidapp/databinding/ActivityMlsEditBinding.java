/*
 * Wraps an inflated activity_mls_edit tree and exposes its LinearLayout root plus a FrameLayout
 * and a MaterialToolbar found by id. Either inflate overload builds the tree and hands its root to
 * bind. bind looks up each id in turn and either returns a populated binding or throws naming the
 * first id it could not find.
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
 * Holds the views of activity_mls_edit. Every view is required: bind throws if one is absent.
 */
public final class ActivityMlsEditBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to LinearLayout, so a root of another type
     * fails with ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.FrameLayout frameLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private ActivityMlsEditBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout frameLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMlsEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMlsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout params from parent;
        // the view is added only when attachToParent is true, which then requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_mls_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMlsEditBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.frameLayout;
            android.widget.FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after both lookups return non-null views.
            return new ActivityMlsEditBinding((android.widget.LinearLayout) rootView, frameLayout, toolbar);
        }
        // For a missing toolbar, id holds R.id.toolbar here and the message ends with a resource
        // name of the form package:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
