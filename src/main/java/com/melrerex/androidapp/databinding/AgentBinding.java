/*
 * Binds an inflated agent layout: a LinearLayout root plus eleven child views found by id,
 * including text fields, a photo, a plain View flag, five separate star images and the
 * LinearLayout starsLayout. The inflate overloads build the tree and pass its root to bind. bind
 * checks the ids in declared order and either returns the populated binding or throws naming the
 * first absent id.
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
 * Holds the views of agent. Every view is required: bind throws if one is absent.
 */
public final class AgentBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the root to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView brokerNameText;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.ImageView photo;

    /**
     * Plain View, so bind checks only that a view with this id exists, not its class.
     */
    @NonNull
    public final android.view.View platinumFlag;

    /**
     * star1 to star5 are five independent ImageView fields, each looked up and checked by its own
     * id; nothing here sets their images.
     */
    @NonNull
    public final android.widget.ImageView star1;

    @NonNull
    public final android.widget.ImageView star2;

    @NonNull
    public final android.widget.ImageView star3;

    @NonNull
    public final android.widget.ImageView star4;

    @NonNull
    public final android.widget.ImageView star5;

    /**
     * Bound separately from the five star fields; bind does not check whether those stars sit
     * inside it.
     */
    @NonNull
    public final android.widget.LinearLayout starsLayout;

    @NonNull
    public final android.widget.TextView statusText;

    /**
     * Private; bind is the only caller and supplies eleven non-null views plus the root in field
     * order.
     */
    private AgentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView brokerNameText, @NonNull android.widget.TextView nameText, @NonNull android.widget.ImageView photo, @NonNull android.view.View platinumFlag, @NonNull android.widget.ImageView star1, @NonNull android.widget.ImageView star2, @NonNull android.widget.ImageView star3, @NonNull android.widget.ImageView star4, @NonNull android.widget.ImageView star5, @NonNull android.widget.LinearLayout starsLayout, @NonNull android.widget.TextView statusText) {
        this.rootView = rootView;
        this.brokerNameText = brokerNameText;
        this.nameText = nameText;
        this.photo = photo;
        this.platinumFlag = platinumFlag;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.starsLayout = starsLayout;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument inflate with a null parent and attachToParent false.
     */
    @NonNull
    public static AgentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached; parent, when given, only shapes layout params, and addView
        // below needs it non-null when attaching.
        View root = inflater.inflate(R.layout.agent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required id is missing, this throws after any addView has already attached the
        // root.
        return bind(root);
    }

    @NonNull
    public static AgentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.brokerNameText;
            // A view with this id but of another class fails at this assignment with
            // ClassCastException, not through the missing-id path.
            android.widget.TextView brokerNameText = ViewBindings.findChildViewById(rootView, id);
            if (brokerNameText == null) {
                break missingId;
            }

            id = R.id.nameText;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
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

            id = R.id.star1;
            android.widget.ImageView star1 = ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) {
                break missingId;
            }

            id = R.id.star2;
            android.widget.ImageView star2 = ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) {
                break missingId;
            }

            id = R.id.star3;
            android.widget.ImageView star3 = ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) {
                break missingId;
            }

            id = R.id.star4;
            android.widget.ImageView star4 = ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) {
                break missingId;
            }

            // With star1 to star4 found but star5 absent, the block is left here and the message
            // names star5.
            id = R.id.star5;
            android.widget.ImageView star5 = ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) {
                break missingId;
            }

            id = R.id.starsLayout;
            android.widget.LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
            if (starsLayout == null) {
                break missingId;
            }

            id = R.id.statusText;
            android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Runs only after all eleven lookups succeeded.
            return new AgentBinding((android.widget.LinearLayout) rootView, brokerNameText, nameText, photo, platinumFlag, star1, star2, star3, star4, star5, starsLayout, statusText);
        }
        // Resolves the last id assigned before the break into a package:id/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
