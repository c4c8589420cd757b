/*
 * Wraps item_neighborhood in a holder with two TextViews. inflate creates the views and passes the
 * root to bind, which fetches countLabel then title and builds the holder only when both exist.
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
 * Holds the views of item_neighborhood. Every view is required: bind throws if one is absent.
 */
public final class ItemNeighborhoodBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView countLabel;

    @NonNull
    public final android.widget.TextView title;

    private ItemNeighborhoodBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView countLabel, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.countLabel = countLabel;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNeighborhoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNeighborhoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that bind always receives the layout's own root; a parent, when
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.item_neighborhood, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNeighborhoodBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // countLabel is looked up first, so if both ids are absent the message names
            // countLabel and title is never searched.
            id = R.id.countLabel;
            android.widget.TextView countLabel = ViewBindings.findChildViewById(rootView, id);
            if (countLabel == null) {
                break missingId;
            }

            id = R.id.title;
            // A view with id title that is not a TextView throws ClassCastException at this
            // assignment instead of reaching the missing-view path.
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when bind was handed a view that is not a
            // LinearLayout.
            return new ItemNeighborhoodBinding((android.widget.LinearLayout) rootView, countLabel, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
