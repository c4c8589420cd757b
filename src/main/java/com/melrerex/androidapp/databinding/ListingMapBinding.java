/*
 * Wraps an inflated listing_map layout in one object: a LinearLayout root, three plain View
 * actions and a MapView. Both inflate methods build the view tree and end in bind. bind looks up
 * each child by id and stops at the first one not found, reporting it by resource name. Only a
 * fully successful bind calls the private constructor, so every instance holds non-null views.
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
 * Holds the views of listing_map. Every view is required: bind throws if one is absent.
 */
public final class ListingMapBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.view.View firstAction;

    @NonNull
    public final com.google.android.gms.maps.MapView mapView;

    @NonNull
    public final android.view.View secondAction;

    @NonNull
    public final android.view.View thirdAction;

    /**
     * Private, so bind is the only caller and every field is already checked non-null when it
     * runs.
     */
    private ListingMapBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View firstAction, @NonNull com.google.android.gms.maps.MapView mapView, @NonNull android.view.View secondAction, @NonNull android.view.View thirdAction) {
        this.rootView = rootView;
        this.firstAction = firstAction;
        this.mapView = mapView;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingMapBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. parent only supplies layout params, and attaching is
        // left to addView below. When attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.listing_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingMapBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.firstAction;
            android.view.View firstAction = ViewBindings.findChildViewById(rootView, id);
            if (firstAction == null) {
                break missingId;
            }

            id = R.id.mapView;
            com.google.android.gms.maps.MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.secondAction;
            android.view.View secondAction = ViewBindings.findChildViewById(rootView, id);
            if (secondAction == null) {
                break missingId;
            }

            id = R.id.thirdAction;
            android.view.View thirdAction = ViewBindings.findChildViewById(rootView, id);
            if (thirdAction == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; a root of any other class
            // throws ClassCastException.
            return new ListingMapBinding((android.widget.LinearLayout) rootView, firstAction, mapView, secondAction, thirdAction);
        }
        // Worked case: if only secondAction is absent, firstAction and mapView are found first, id
        // holds R.id.secondAction, and the message ends with the name in package:id/secondAction
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
