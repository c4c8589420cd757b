/*
 * Wraps the agent_header layout in an object whose final fields point at nineteen child views,
 * with the layout's top LinearLayout as its root. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each view by id in a fixed order and calls the private
 * constructor only after every lookup returned a view, so any instance that exists has all fields
 * filled. Fields are assigned once and never reassigned, so a binding stays tied to the single
 * tree it was made from.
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
 * Holds the views of agent_header. Every view is required: bind throws if one is absent.
 */
public final class AgentHeaderBinding implements ViewBinding {
    /**
     * The tree's top view, kept private and reached through getRoot. bind casts the view it is
     * given to LinearLayout, so the layout's root element must be one.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed only as View, so callers get View methods here and must cast for anything more
     * specific.
     */
    @NonNull
    public final android.view.View abaPremiumContentBadge;

    /**
     * Declared as ShapeableImageView. The typed local in bind adds a cast, so a view with this id
     * of another class fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView agentPhoto;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView background;

    @NonNull
    public final android.widget.TextView brokerNameText;

    /**
     * The generic name sits beside callButton, chatButton and the other buttons; all of them share
     * the MaterialButton type.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final com.google.android.material.button.MaterialButton callButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton chatButton;

    /**
     * Held as a plain View, while claimProfileText is a TextView. The lookup asks only whether the
     * view is in the tree, so a hidden view still counts as present.
     */
    @NonNull
    public final android.view.View claimProfileGroup;

    @NonNull
    public final android.widget.TextView claimProfileText;

    @NonNull
    public final com.google.android.material.button.MaterialButton editPhotoButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton emailButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton linkButton;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.view.View platinumFlag;

    @NonNull
    public final android.widget.TextView ratingText;

    @NonNull
    public final com.google.android.material.button.MaterialButton recommendationsButton;

    /**
     * The only child typed as LinearLayout. The assignment in bind fails if the view with this id
     * is some other kind of ViewGroup.
     */
    @NonNull
    public final android.widget.LinearLayout starsLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.google.android.material.button.MaterialButton websiteButton;

    private AgentHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View abaPremiumContentBadge, @NonNull com.google.android.material.imageview.ShapeableImageView agentPhoto, @NonNull com.google.android.material.imageview.ShapeableImageView background, @NonNull android.widget.TextView brokerNameText, @NonNull com.google.android.material.button.MaterialButton button, @NonNull com.google.android.material.button.MaterialButton callButton, @NonNull com.google.android.material.button.MaterialButton chatButton, @NonNull android.view.View claimProfileGroup, @NonNull android.widget.TextView claimProfileText, @NonNull com.google.android.material.button.MaterialButton editPhotoButton, @NonNull com.google.android.material.button.MaterialButton emailButton, @NonNull com.google.android.material.button.MaterialButton linkButton, @NonNull android.widget.TextView nameText, @NonNull android.view.View platinumFlag, @NonNull android.widget.TextView ratingText, @NonNull com.google.android.material.button.MaterialButton recommendationsButton, @NonNull android.widget.LinearLayout starsLayout, @NonNull android.widget.TextView titleText, @NonNull com.google.android.material.button.MaterialButton websiteButton) {
        this.rootView = rootView;
        this.abaPremiumContentBadge = abaPremiumContentBadge;
        this.agentPhoto = agentPhoto;
        this.background = background;
        this.brokerNameText = brokerNameText;
        this.button = button;
        this.callButton = callButton;
        this.chatButton = chatButton;
        this.claimProfileGroup = claimProfileGroup;
        this.claimProfileText = claimProfileText;
        this.editPhotoButton = editPhotoButton;
        this.emailButton = emailButton;
        this.linkButton = linkButton;
        this.nameText = nameText;
        this.platinumFlag = platinumFlag;
        this.ratingText = ratingText;
        this.recommendationsButton = recommendationsButton;
        this.starsLayout = starsLayout;
        this.titleText = titleText;
        this.websiteButton = websiteButton;
    }

    /**
     * Returns the same LinearLayout that bind received, which is the whole inflated tree and not
     * one of its children.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is attached nowhere and the caller must add getRoot()
     * to a container itself.
     */
    @NonNull
    public static AgentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only gives the inflater a context for the root's layout params; attaching happens
     * here through addView. If attachToParent is true, parent must not be null. The root is added
     * before bind runs, so if bind throws, the root is already inside parent.
     */
    @NonNull
    public static AgentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching the root, so the attachToParent check
        // below is the only place where it happens.
        View root = inflater.inflate(R.layout.agent_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree whose ids match, not only one built by inflate. The lookups stop at the
     * first miss: with both chatButton and websiteButton absent, chatButton is checked first, so
     * the exception names chatButton.
     */
    @NonNull
    public static AgentHeaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // A break out of this labeled block skips the return at its end, so control reaches the
        // throw below only after a failed lookup.
        missingId: {
            id = R.id.abaPremiumContentBadge;
            android.view.View abaPremiumContentBadge = ViewBindings.findChildViewById(rootView, id);
            if (abaPremiumContentBadge == null) {
                break missingId;
            }

            id = R.id.agentPhoto;
            com.google.android.material.imageview.ShapeableImageView agentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (agentPhoto == null) {
                break missingId;
            }

            id = R.id.background;
            com.google.android.material.imageview.ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.brokerNameText;
            android.widget.TextView brokerNameText = ViewBindings.findChildViewById(rootView, id);
            if (brokerNameText == null) {
                break missingId;
            }

            id = R.id.button;
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.callButton;
            com.google.android.material.button.MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.chatButton;
            com.google.android.material.button.MaterialButton chatButton = ViewBindings.findChildViewById(rootView, id);
            if (chatButton == null) {
                break missingId;
            }

            id = R.id.claimProfileGroup;
            android.view.View claimProfileGroup = ViewBindings.findChildViewById(rootView, id);
            if (claimProfileGroup == null) {
                break missingId;
            }

            id = R.id.claimProfileText;
            android.widget.TextView claimProfileText = ViewBindings.findChildViewById(rootView, id);
            if (claimProfileText == null) {
                break missingId;
            }

            id = R.id.editPhotoButton;
            com.google.android.material.button.MaterialButton editPhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (editPhotoButton == null) {
                break missingId;
            }

            id = R.id.emailButton;
            com.google.android.material.button.MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }

            id = R.id.linkButton;
            com.google.android.material.button.MaterialButton linkButton = ViewBindings.findChildViewById(rootView, id);
            if (linkButton == null) {
                break missingId;
            }

            id = R.id.nameText;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.platinumFlag;
            android.view.View platinumFlag = ViewBindings.findChildViewById(rootView, id);
            if (platinumFlag == null) {
                break missingId;
            }

            id = R.id.ratingText;
            android.widget.TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.recommendationsButton;
            com.google.android.material.button.MaterialButton recommendationsButton = ViewBindings.findChildViewById(rootView, id);
            if (recommendationsButton == null) {
                break missingId;
            }

            id = R.id.starsLayout;
            android.widget.LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
            if (starsLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.websiteButton;
            com.google.android.material.button.MaterialButton websiteButton = ViewBindings.findChildViewById(rootView, id);
            if (websiteButton == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned a view. The cast of the root happens
            // here, after those lookups, so a root of the wrong type shows up as
            // ClassCastException only once every child was found.
            return new AgentHeaderBinding((android.widget.LinearLayout) rootView, abaPremiumContentBadge, agentPhoto, background, brokerNameText, button, callButton, chatButton, claimProfileGroup, claimProfileText, editPhotoButton, emailButton, linkButton, nameText, platinumFlag, ratingText, recommendationsButton, starsLayout, titleText, websiteButton);
        }
        // getResourceName turns the numeric id into text of the form package:type/entry. For
        // example, a missing titleText gives a message ending in id/titleText.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException, not an inflation exception, and it also passes
        // out of both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
