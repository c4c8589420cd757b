/*
 * Binds the views of the action_item_details layout to typed final fields. These are twenty-two
 * children of a ConstraintLayout root, among them a DetailsActionButton, two MaterialCardViews,
 * three MaterialButtons, two ImageViews, ten TextViews, a LinearLayout and three plain Views. Each
 * inflate overload inflates that layout and passes its root to bind. bind looks up the ids in a
 * fixed order and hands them, with the root, to the private constructor. The first absent id ends
 * in a NullPointerException naming it, so a returned binding never holds a null field.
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
 * Holds the views of action_item. Every view is required: bind throws if one is absent.
 */
public final class ActionItemBinding implements ViewBinding {
    /**
     * The inflated root; bind casts it to ConstraintLayout, so the layout's top element must be
     * one.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Typed as the app's DetailsActionButton class, so the layout must put this id on that class
     * or a subclass; any other view fails at the assignment in bind with ClassCastException.
     */
    @NonNull
    public final com.melrerex.ui.details.DetailsActionButton actionButton;

    @NonNull
    public final android.widget.TextView address;

    @NonNull
    public final com.google.android.material.card.MaterialCardView agentCard;

    @NonNull
    public final android.widget.TextView agentName;

    @NonNull
    public final android.widget.ImageView agentPhoto;

    @NonNull
    public final android.widget.ImageView brokerLogo;

    @NonNull
    public final android.widget.TextView brokerName;

    /**
     * This and two other fields are plain View, so they offer only View methods without a cast.
     */
    @NonNull
    public final android.view.View btnAction;

    @NonNull
    public final com.google.android.material.card.MaterialCardView communityCard;

    @NonNull
    public final com.google.android.material.button.MaterialButton connectButton;

    @NonNull
    public final android.widget.TextView connectedSince;

    @NonNull
    public final android.view.View cvIconBg;

    @NonNull
    public final com.google.android.material.button.MaterialButton infoButton;

    @NonNull
    public final android.widget.TextView ivRank;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final android.view.View platinumFlag;

    @NonNull
    public final android.widget.LinearLayout ratingStars;

    @NonNull
    public final android.widget.TextView ratingValue;

    @NonNull
    public final com.google.android.material.button.MaterialButton ratingsButton;

    @NonNull
    public final android.widget.TextView ratingsCount;

    @NonNull
    public final android.widget.TextView tvFrequency;

    @NonNull
    public final android.widget.TextView tvLevel;

    /**
     * Private, so bind is the only source. Ten parameters are TextView and three are
     * MaterialButton, so swapping same-typed parameters without changing the call in bind compiles
     * and silently stores views in the wrong fields.
     */
    private ActionItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.melrerex.ui.details.DetailsActionButton actionButton, @NonNull android.widget.TextView address, @NonNull com.google.android.material.card.MaterialCardView agentCard, @NonNull android.widget.TextView agentName, @NonNull android.widget.ImageView agentPhoto, @NonNull android.widget.ImageView brokerLogo, @NonNull android.widget.TextView brokerName, @NonNull android.view.View btnAction, @NonNull com.google.android.material.card.MaterialCardView communityCard, @NonNull com.google.android.material.button.MaterialButton connectButton, @NonNull android.widget.TextView connectedSince, @NonNull android.view.View cvIconBg, @NonNull com.google.android.material.button.MaterialButton infoButton, @NonNull android.widget.TextView ivRank, @NonNull android.widget.TextView name, @NonNull android.view.View platinumFlag, @NonNull android.widget.LinearLayout ratingStars, @NonNull android.widget.TextView ratingValue, @NonNull com.google.android.material.button.MaterialButton ratingsButton, @NonNull android.widget.TextView ratingsCount, @NonNull android.widget.TextView tvFrequency, @NonNull android.widget.TextView tvLevel) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.address = address;
        this.agentCard = agentCard;
        this.agentName = agentName;
        this.agentPhoto = agentPhoto;
        this.brokerLogo = brokerLogo;
        this.brokerName = brokerName;
        this.btnAction = btnAction;
        this.communityCard = communityCard;
        this.connectButton = connectButton;
        this.connectedSince = connectedSince;
        this.cvIconBg = cvIconBg;
        this.infoButton = infoButton;
        this.ivRank = ivRank;
        this.name = name;
        this.platinumFlag = platinumFlag;
        this.ratingStars = ratingStars;
        this.ratingValue = ratingValue;
        this.ratingsButton = ratingsButton;
        this.ratingsCount = ratingsCount;
        this.tvFrequency = tvFrequency;
        this.tvLevel = tvLevel;
    }

    /**
     * Returns the root bind received; with attachToParent false the caller must add it to a
     * hierarchy itself.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout_ attributes on the root element are ignored, as the inflater
        // has no ViewGroup to make layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout inflated is action_item_details. false is passed even when attaching, since
        // with true LayoutInflater returns parent and bind would search parent instead of the new
        // root.
        View root = inflater.inflate(R.layout.action_item_details, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The attach happens first, so a missing view leaves the new root inside parent when bind
        // throws.
        return bind(root);
    }

    /**
     * Also works on a root inflated elsewhere, as long as it is a ConstraintLayout with all
     * twenty-two ids among its descendants.
     */
    @NonNull
    public static ActionItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Every successful path returns inside this block; the code after it is reached only by a
        // break, with id set to the first missing view.
        missingId: {
            // The order decides what is reported: with both name and tvLevel absent, name is
            // checked first and is the only one named.
            id = R.id.actionButton;
            com.melrerex.ui.details.DetailsActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.address;
            android.widget.TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.agentCard;
            com.google.android.material.card.MaterialCardView agentCard = ViewBindings.findChildViewById(rootView, id);
            if (agentCard == null) {
                break missingId;
            }

            id = R.id.agentName;
            android.widget.TextView agentName = ViewBindings.findChildViewById(rootView, id);
            if (agentName == null) {
                break missingId;
            }

            id = R.id.agentPhoto;
            android.widget.ImageView agentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (agentPhoto == null) {
                break missingId;
            }

            id = R.id.brokerLogo;
            android.widget.ImageView brokerLogo = ViewBindings.findChildViewById(rootView, id);
            if (brokerLogo == null) {
                break missingId;
            }

            id = R.id.brokerName;
            android.widget.TextView brokerName = ViewBindings.findChildViewById(rootView, id);
            if (brokerName == null) {
                break missingId;
            }

            id = R.id.btnAction;
            // Plain View lookups can fail only on a missing id, as any found view fits the type.
            android.view.View btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.communityCard;
            com.google.android.material.card.MaterialCardView communityCard = ViewBindings.findChildViewById(rootView, id);
            if (communityCard == null) {
                break missingId;
            }

            id = R.id.connectButton;
            // For MaterialButton fields, a view of another class under the id throws
            // ClassCastException at this assignment rather than the missing-view error.
            com.google.android.material.button.MaterialButton connectButton = ViewBindings.findChildViewById(rootView, id);
            if (connectButton == null) {
                break missingId;
            }

            id = R.id.connectedSince;
            android.widget.TextView connectedSince = ViewBindings.findChildViewById(rootView, id);
            if (connectedSince == null) {
                break missingId;
            }

            id = R.id.cvIconBg;
            android.view.View cvIconBg = ViewBindings.findChildViewById(rootView, id);
            if (cvIconBg == null) {
                break missingId;
            }

            id = R.id.infoButton;
            com.google.android.material.button.MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.ivRank;
            android.widget.TextView ivRank = ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
                break missingId;
            }

            id = R.id.name;
            android.widget.TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.platinumFlag;
            android.view.View platinumFlag = ViewBindings.findChildViewById(rootView, id);
            if (platinumFlag == null) {
                break missingId;
            }

            id = R.id.ratingStars;
            android.widget.LinearLayout ratingStars = ViewBindings.findChildViewById(rootView, id);
            if (ratingStars == null) {
                break missingId;
            }

            id = R.id.ratingValue;
            android.widget.TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
            if (ratingValue == null) {
                break missingId;
            }

            id = R.id.ratingsButton;
            com.google.android.material.button.MaterialButton ratingsButton = ViewBindings.findChildViewById(rootView, id);
            if (ratingsButton == null) {
                break missingId;
            }

            id = R.id.ratingsCount;
            android.widget.TextView ratingsCount = ViewBindings.findChildViewById(rootView, id);
            if (ratingsCount == null) {
                break missingId;
            }

            id = R.id.tvFrequency;
            android.widget.TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequency == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            android.widget.TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after all twenty-two lookups, so a root of another
            // class passes them and fails here with ClassCastException.
            return new ActionItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, actionButton, address, agentCard, agentName, agentPhoto, brokerLogo, brokerName, btnAction, communityCard, connectButton, connectedSince, cvIconBg, infoButton, ivRank, name, platinumFlag, ratingStars, ratingValue, ratingsButton, ratingsCount, tvFrequency, tvLevel);
        }
        // getResourceName returns the package:type/entry form; a missing agentCard yields a
        // message ending in id/agentCard.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, keeping the @NonNull promise on bind's result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
