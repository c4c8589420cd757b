/*
 * Binds card_image, a MaterialCardView root with an icon ImageView and a title TextView. inflate
 * inflates the tree and optionally attaches it, then calls bind. bind looks up iconImage and then
 * titleText, and constructs the binding only if both exist and the root is a MaterialCardView.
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
 * Holds the views of card_image. Every view is required: bind throws if one is absent.
 */
public final class CardImageBinding implements ViewBinding {
    /**
     * Typed as MaterialCardView, so card-specific methods are reachable from getRoot without a
     * cast.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootView;

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.TextView titleText;

    private CardImageBinding(@NonNull com.google.android.material.card.MaterialCardView rootView, @NonNull android.widget.ImageView iconImage, @NonNull android.widget.TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as the card itself; attaching happens separately below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.card_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardImageBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.iconImage;
            android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new CardImageBinding((com.google.android.material.card.MaterialCardView) rootView, iconImage, titleText);
        }
        // Only two ids can reach this point. iconImage is reported when both are missing, because
        // its check runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
