/*
 * Wraps the map_card layout: a card root holding an action button, a description text and a map
 * view, each reached through a final public field. Either inflate overload inflates map_card and
 * passes the root to bind, and bind can also wrap a view inflated elsewhere. bind looks up the
 * three children in a fixed order and builds the binding only when all of them exist. Otherwise it
 * throws, naming the first id it could not find.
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
 * Holds the views of map_card. Every view is required: bind throws if one is absent.
 */
public final class MapCardBinding implements ViewBinding {
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootView;

    @NonNull
    public final com.melrerex.ui.details.DetailsActionButton actionButton;

    @NonNull
    public final android.widget.TextView descriptionText;

    /**
     * The binding only holds this view; nothing in this class forwards lifecycle calls to it, so
     * its owner has to do that.
     */
    @NonNull
    public final com.google.android.gms.maps.MapView mapView;

    private MapCardBinding(@NonNull com.google.android.material.card.MaterialCardView rootView, @NonNull com.melrerex.ui.details.DetailsActionButton actionButton, @NonNull android.widget.TextView descriptionText, @NonNull com.google.android.gms.maps.MapView mapView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.mapView = mapView;
    }

    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MapCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent, and false
        // means it is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets parent shape the root's layout params without adding the
        // root. The addView below does the attaching, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.map_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapCardBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.actionButton;
            com.melrerex.ui.details.DetailsActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.mapView;
            com.google.android.gms.maps.MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            // The cast requires rootView to be a MaterialCardView; any other root type throws
            // ClassCastException before a binding exists.
            return new MapCardBinding((com.google.android.material.card.MaterialCardView) rootView, actionButton, descriptionText, mapView);
        }
        // Example: if actionButton is found and descriptionText is absent, id still holds
        // R.id.descriptionText, so that resource's full name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
