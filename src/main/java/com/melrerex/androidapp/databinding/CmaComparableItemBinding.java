/*
 * Wraps an inflated cma_comparable_item layout as its LinearLayout root plus direct references to
 * two text views and one image view. Both inflate overloads end in bind. bind resolves each child
 * by id and only then calls the private constructor, so every instance is built through those
 * checks. The references are final and never change after construction.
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
 * Holds the views of cma_comparable_item. Every view is required: bind throws if one is absent.
 */
public final class CmaComparableItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView addressText;

    @NonNull
    public final android.widget.TextView detailsText;

    @NonNull
    public final android.widget.ImageView photo;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so all four fields hold
     * views.
     */
    private CmaComparableItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView addressText, @NonNull android.widget.TextView detailsText, @NonNull android.widget.ImageView photo) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.detailsText = detailsText;
        this.photo = photo;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaComparableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false, so parent only supplies layout
     * params. Attaching happens afterwards through addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static CmaComparableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cma_comparable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search the descendants of rootView, not rootView itself, in the order addressText,
     * detailsText, photo. The first null ends the block. The returned root must be a LinearLayout
     * or the cast throws ClassCastException.
     */
    @NonNull
    public static CmaComparableItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.addressText;
            android.widget.TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.detailsText;
            android.widget.TextView detailsText = ViewBindings.findChildViewById(rootView, id);
            if (detailsText == null) {
                break missingId;
            }

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            return new CmaComparableItemBinding((android.widget.LinearLayout) rootView, addressText, detailsText, photo);
        }
        // Turns the numeric id into its full resource name, for example
        // com.melrerex.androidapp:id/detailsText, so the message names the view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
