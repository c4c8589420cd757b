/*
 * Turns the layout description into a typed object holding five child views under a LinearLayout
 * root. The inflate overloads build the root and hand it to bind. bind checks each id in order and
 * either throws for the first absent one or builds the binding through the private constructor.
 * The two video fields are plain Views, while the text and buttons keep their specific types.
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
 * Holds the views of description. Every view is required: bind throws if one is absent.
 */
public final class DescriptionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView description;

    @NonNull
    public final com.google.android.material.button.MaterialButton documentsButton;

    /**
     * Typed only as View, so any class placed under this id in the layout is accepted; callers
     * cast for anything more specific.
     */
    @NonNull
    public final android.view.View video;

    /**
     * Also a plain View; it is looked up independently of video, so the two are not required to be
     * parent and child.
     */
    @NonNull
    public final android.view.View videoGroup;

    @NonNull
    public final com.google.android.material.button.MaterialButton viewMoreButton;

    private DescriptionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView description, @NonNull com.google.android.material.button.MaterialButton documentsButton, @NonNull android.view.View video, @NonNull android.view.View videoGroup, @NonNull com.google.android.material.button.MaterialButton viewMoreButton) {
        this.rootView = rootView;
        this.description = description;
        this.documentsButton = documentsButton;
        this.video = video;
        this.videoGroup = videoGroup;
        this.viewMoreButton = viewMoreButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lends layout parameters only; the root is added to it below when attachToParent
        // is true, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DescriptionBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Order of lookups sets the reported id. If both documentsButton and viewMoreButton
            // are absent, the exception names documentsButton.
            id = R.id.description;
            android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.documentsButton;
            // The generic lookup casts on assignment, so a non-MaterialButton under this id throws
            // ClassCastException instead of being reported as missing.
            com.google.android.material.button.MaterialButton documentsButton = ViewBindings.findChildViewById(rootView, id);
            if (documentsButton == null) {
                break missingId;
            }

            id = R.id.video;
            android.view.View video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            id = R.id.videoGroup;
            android.view.View videoGroup = ViewBindings.findChildViewById(rootView, id);
            if (videoGroup == null) {
                break missingId;
            }

            id = R.id.viewMoreButton;
            com.google.android.material.button.MaterialButton viewMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreButton == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root must be a LinearLayout for
            // the cast to pass.
            return new DescriptionBinding((android.widget.LinearLayout) rootView, description, documentsButton, video, videoGroup, viewMoreButton);
        }
        // id holds the failing id, so the resource name in the message matches the first absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
