/*
 * Binds frame_text, a FrameLayout root, to thirteen required child views. Inflation and binding
 * share one path: each inflate overload hands the new root to bind. bind finds every id below the
 * root in a fixed order and either returns a filled binding or throws with the name of the first
 * id it missed. The fields are final and set once by the private constructor, so a binding never
 * changes which views it refers to.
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
 * Holds the views of frame_text. Every view is required: bind throws if one is absent.
 */
public final class FrameTextBinding implements ViewBinding {
    /**
     * The layout root, reachable only through getRoot. bind makes sure it is a FrameLayout by
     * casting.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.TextView address;

    @NonNull
    public final android.widget.ImageView arrow;

    @NonNull
    public final android.widget.TextView brokerNameText;

    @NonNull
    public final android.widget.ImageView favorite;

    @NonNull
    public final android.widget.ImageView flag;

    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final android.widget.TextView messageView;

    @NonNull
    public final android.widget.ImageView photo;

    /**
     * Held as a plain View, so bind accepts any view class with this id.
     */
    @NonNull
    public final android.view.View platinumFlag;

    @NonNull
    public final android.widget.TextView price;

    @NonNull
    public final android.widget.ImageView share;

    /**
     * A LinearLayout container. bind checks only that it exists, not what it holds.
     */
    @NonNull
    public final android.widget.LinearLayout starsLayout;

    @NonNull
    public final android.widget.ImageView verified;

    /**
     * Stores the root and the thirteen child references exactly as bind found them. No checks
     * happen here because bind has already done them.
     */
    private FrameTextBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView address, @NonNull android.widget.ImageView arrow, @NonNull android.widget.TextView brokerNameText, @NonNull android.widget.ImageView favorite, @NonNull android.widget.ImageView flag, @NonNull android.widget.TextView messageText, @NonNull android.widget.TextView messageView, @NonNull android.widget.ImageView photo, @NonNull android.view.View platinumFlag, @NonNull android.widget.TextView price, @NonNull android.widget.ImageView share, @NonNull android.widget.LinearLayout starsLayout, @NonNull android.widget.ImageView verified) {
        this.rootView = rootView;
        this.address = address;
        this.arrow = arrow;
        this.brokerNameText = brokerNameText;
        this.favorite = favorite;
        this.flag = flag;
        this.messageText = messageText;
        this.messageView = messageView;
        this.photo = photo;
        this.platinumFlag = platinumFlag;
        this.price = price;
        this.share = share;
        this.starsLayout = starsLayout;
        this.verified = verified;
    }

    /**
     * Returns FrameLayout instead of View, so layout-specific calls on the root need no cast.
     */
    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and attachToParent false.
     */
    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calling with attachToParent true and a null parent fails in addView with a
     * NullPointerException.
     */
    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while inflating unattached gives the root layout parameters from parent.
        // The explicit addView below then does the attaching, if asked.
        View root = inflater.inflate(R.layout.frame_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each call does a full set of thirteen lookups and returns a fresh binding.
     */
    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Checks run from address to verified. If both photo and share are absent, the exception
        // names photo, because the break happens at the first null.
        missingId: {
            id = R.id.address;
            android.widget.TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.arrow;
            android.widget.ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.brokerNameText;
            android.widget.TextView brokerNameText = ViewBindings.findChildViewById(rootView, id);
            if (brokerNameText == null) {
                break missingId;
            }

            id = R.id.favorite;
            android.widget.ImageView favorite = ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            id = R.id.flag;
            android.widget.ImageView flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }

            id = R.id.messageText;
            android.widget.TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.messageView;
            android.widget.TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.platinumFlag;
            android.view.View platinumFlag = ViewBindings.findChildViewById(rootView, id);
            if (platinumFlag == null) {
                break missingId;
            }

            id = R.id.price;
            android.widget.TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.share;
            android.widget.ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.starsLayout;
            android.widget.LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
            if (starsLayout == null) {
                break missingId;
            }

            id = R.id.verified;
            android.widget.ImageView verified = ViewBindings.findChildViewById(rootView, id);
            if (verified == null) {
                break missingId;
            }

            // Casting to FrameLayout throws ClassCastException for a root of any other class.
            return new FrameTextBinding((android.widget.FrameLayout) rootView, address, arrow, brokerNameText, favorite, flag, messageText, messageView, photo, platinumFlag, price, share, starsLayout, verified);
        }
        // id holds the value assigned just before the failed lookup, so getResourceName yields
        // that view's full name, ending for example in id/price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
