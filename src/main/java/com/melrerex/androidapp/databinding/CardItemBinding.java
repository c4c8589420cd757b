/*
 * Binds the card_item layout, rooted in a FrameLayout, to typed fields for a card view, two image
 * views, six text views and an action button. The inflate overloads create the tree and call bind.
 * bind checks ten IDs in a flat sequence and uses break to leave the labeled block at the first
 * null, instead of nesting ifs. Only when every lookup succeeds does bind cast the root and call
 * the private constructor, so a returned binding never holds a null field.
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
 * Holds the views of card_item. Every view is required: bind throws if one is absent.
 */
public final class CardItemBinding implements ViewBinding {
    /**
     * The FrameLayout passed to bind; getRoot returns it as that type.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.TextView addressText;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView captionText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView appointmentDate2Text;

    @NonNull
    public final android.widget.ImageView agentPhoto;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    /**
     * Private, so instances come only from bind, after all ten views have been found.
     */
    private CardItemBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView addressText, @NonNull com.google.android.material.card.MaterialCardView cardView, @NonNull android.widget.ImageView photo, @NonNull android.widget.TextView priceText, @NonNull android.widget.TextView statusText, @NonNull android.widget.TextView captionText, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView appointmentDate2Text, @NonNull android.widget.ImageView agentPhoto, @NonNull com.google.android.material.button.MaterialButton actionButton) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.cardView = cardView;
        this.photo = photo;
        this.priceText = priceText;
        this.statusText = statusText;
        this.captionText = captionText;
        this.titleText = titleText;
        this.appointmentDate2Text = appointmentDate2Text;
        this.agentPhoto = agentPhoto;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, and the view is returned
        // unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides the LayoutParams type for the root. Attaching is done
        // separately below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.addressText;
            // No cast is written here: the generic return type is inferred from the variable. A
            // view of another class therefore fails with ClassCastException on assignment rather
            // than during the lookup.
            android.widget.TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                // Jumps past the return to the failure code with id still naming addressText.
                break missingId;
            }

            id = R.id.cardView;
            com.google.android.material.card.MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.priceText;
            android.widget.TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.statusText;
            android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.captionText;
            android.widget.TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // appointmentDate2Text is the eighth lookup. If it is the first missing view, the
            // message ends with id/appointmentDate2Text.
            id = R.id.appointmentDate2Text;
            android.widget.TextView appointmentDate2Text = ViewBindings.findChildViewById(rootView, id);
            if (appointmentDate2Text == null) {
                break missingId;
            }

            id = R.id.agentPhoto;
            android.widget.ImageView agentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (agentPhoto == null) {
                break missingId;
            }

            id = R.id.actionButton;
            com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The root cast is the last step, so a root that is not a FrameLayout throws
            // ClassCastException only after all ten children were found.
            return new CardItemBinding((android.widget.FrameLayout) rootView, addressText, cardView, photo, priceText, statusText, captionText, titleText, appointmentDate2Text, agentPhoto, actionButton);
        }
        // Resources.getResourceName expands the integer ID to package:type/entry form for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though no null was dereferenced, which matches the
        // failure signal used by the other bindings.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
