/*
 * Binds the row_item_place layout: a LinearLayout root with a View under id tag and a TextView
 * under id text. inflate builds the tree and passes its root to bind. bind looks up the two
 * children in that order and throws, naming the first one that is absent.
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
 * Holds the views of row_item_place. Every view is required: bind throws if one is absent.
 */
public final class RowItemPlaceBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * A public child-view field typed as plain View, so any view class under this id binds. It is
     * unrelated to the root's View tag object.
     */
    @NonNull
    public final android.view.View tag;

    @NonNull
    public final android.widget.TextView text;

    private RowItemPlaceBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View tag, @NonNull android.widget.TextView text) {
        this.rootView = rootView;
        this.tag = tag;
        this.text = text;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root, which bind needs, even when a
        // parent is given.
        View root = inflater.inflate(R.layout.row_item_place, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowItemPlaceBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.tag;
            android.view.View tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.text;
            android.widget.TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast runs after both children are found. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new RowItemPlaceBinding((android.widget.LinearLayout) rootView, tag, text);
        }
        // If tag exists but text is absent, id holds R.id.text, so the message names text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
