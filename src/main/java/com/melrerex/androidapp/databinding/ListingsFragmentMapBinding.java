/*
 * Wraps an inflated listings_fragment_map tree and exposes its map card and map layout as fields.
 * Both inflate overloads build the tree and pass its root to bind. bind can also be called on a
 * tree inflated elsewhere. The constructor is private and is called only from bind, so every
 * instance has both views present.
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
 * Holds the views of listings_fragment_map. Every view is required: bind throws if one is absent.
 */
public final class ListingsFragmentMapBinding implements ViewBinding {
    /**
     * Exposed through getRoot; it is the same view bind received, narrowed to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.melrerex.ui.dashboard.search.ListingMapCardView listingMapCardView;

    @NonNull
    public final android.widget.LinearLayout mapLayout;

    private ListingsFragmentMapBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.dashboard.search.ListingMapCardView listingMapCardView, @NonNull android.widget.LinearLayout mapLayout) {
        this.rootView = rootView;
        this.listingMapCardView = listingMapCardView;
        this.mapLayout = mapLayout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingsFragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes from the XML get no parent to
        // build layout params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingsFragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes the root's layout params, but attaching is left to the next step.
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.listings_fragment_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingsFragmentMapBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.listingMapCardView;
            com.melrerex.ui.dashboard.search.ListingMapCardView listingMapCardView = ViewBindings.findChildViewById(rootView, id);
            if (listingMapCardView == null) {
                break missingId;
            }

            id = R.id.mapLayout;
            android.widget.LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapLayout == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed, so a root that is not a LinearLayout
            // fails here with ClassCastException.
            return new ListingsFragmentMapBinding((android.widget.LinearLayout) rootView, listingMapCardView, mapLayout);
        }
        // Example: if the card is found but mapLayout is not, id holds R.id.mapLayout, and the
        // message ends with a name of the form package:id/mapLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
