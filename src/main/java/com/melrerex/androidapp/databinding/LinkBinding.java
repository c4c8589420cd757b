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
 * Holds the views of link. Every view is required: bind throws if one is absent.
 */
public final class LinkBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.widget.TextView countLabel;

    @NonNull
    public final android.widget.TextView description;

    @NonNull
    public final android.widget.TextView label1;

    @NonNull
    public final android.widget.TextView label2;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.view.View video;

    @NonNull
    public final android.view.View videoGroup;

    @NonNull
    public final com.google.android.material.button.MaterialButton viewMoreButton;

    private LinkBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.widget.TextView countLabel, @NonNull android.widget.TextView description, @NonNull android.widget.TextView label1, @NonNull android.widget.TextView label2, @NonNull android.widget.ImageView photo, @NonNull androidx.recyclerview.widget.RecyclerView recycler, @NonNull android.widget.TextView title, @NonNull android.view.View video, @NonNull android.view.View videoGroup, @NonNull com.google.android.material.button.MaterialButton viewMoreButton) {
        this.rootView = rootView;
        this.button = button;
        this.countLabel = countLabel;
        this.description = description;
        this.label1 = label1;
        this.label2 = label2;
        this.photo = photo;
        this.recycler = recycler;
        this.title = title;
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
    public static LinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.button;
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.countLabel;
            android.widget.TextView countLabel = ViewBindings.findChildViewById(rootView, id);
            if (countLabel == null) {
                break missingId;
            }

            id = R.id.description;
            android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.label1;
            android.widget.TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label2;
            android.widget.TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.recycler;
            androidx.recyclerview.widget.RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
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

            return new LinkBinding((android.widget.LinearLayout) rootView, button, countLabel, description, label1, label2, photo, recycler, title, video, videoGroup, viewMoreButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
