/*
 * Binds the item_agent_details layout: its LinearLayout root and thirty-eight child views become
 * typed final fields. The children include text and image views, Material buttons, a Material card
 * and one DetailsActionButton. inflate builds the tree, optionally adds it to a parent and passes
 * the root to bind. bind looks up each id in alphabetical order and either builds the binding
 * through the private constructor or throws, naming the first id it could not find. After that,
 * callers reach every view through the fields, and the binding keeps no state besides these
 * references.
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
 * Holds the views of item_agent_details. Every view is required: bind throws if one is absent.
 */
public final class ItemAgentDetailsBinding implements ViewBinding {
    /**
     * Root of the whole item. It is private, read through getRoot, and typed LinearLayout because
     * bind casts rootView to that class.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * bind requires the view under R.id.actionButton to be a DetailsActionButton or a subclass;
     * any other class throws ClassCastException during lookup.
     */
    @NonNull
    public final com.melrerex.ui.details.DetailsActionButton actionButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.widget.TextView commentText;

    /**
     * Bound as MaterialCardView, so a plain CardView or other container under contentCard fails
     * the lookup's cast.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView contentCard;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView description;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.widget.TextView detailsLabel;

    @NonNull
    public final android.widget.TextView detailsText;

    /**
     * gradeStars and ratingStars are bound as LinearLayout containers only; views inside them get
     * no fields of their own.
     */
    @NonNull
    public final android.widget.LinearLayout gradeStars;

    /**
     * The three badge fields, interestedBadge, notInterestedBadge and scheduledBadge, are typed
     * View, so any view class satisfies their lookups.
     */
    @NonNull
    public final android.view.View interestedBadge;

    @NonNull
    public final com.google.android.material.button.MaterialButton interestedChangeButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton interestedShowingButton;

    /**
     * label, title and description use ids distinct from relationshipLabel, titleText and
     * descriptionText, so each field maps to its own view and none are aliases.
     */
    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.view.View notInterestedBadge;

    @NonNull
    public final com.google.android.material.button.MaterialButton notInterestedChangeButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton openInterestedButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton openNotInterestedButton;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final android.widget.TextView ratingBadge;

    @NonNull
    public final android.widget.LinearLayout ratingStars;

    @NonNull
    public final android.widget.TextView ratingText;

    @NonNull
    public final android.widget.TextView recommenderText;

    @NonNull
    public final android.widget.TextView relationshipLabel;

    @NonNull
    public final android.widget.TextView reviewText;

    @NonNull
    public final android.view.View scheduledBadge;

    @NonNull
    public final com.google.android.material.button.MaterialButton scheduledCancelButton;

    /**
     * Each scheduled date has its own text field and confirmed-label field, all four separately
     * required by bind.
     */
    @NonNull
    public final android.widget.TextView scheduledDate1ConfirmedLabel;

    @NonNull
    public final android.widget.TextView scheduledDate1Text;

    @NonNull
    public final android.widget.TextView scheduledDate2ConfirmedLabel;

    @NonNull
    public final android.widget.TextView scheduledDate2Text;

    @NonNull
    public final android.widget.TextView schoolName;

    @NonNull
    public final com.google.android.material.button.MaterialButton sellYourHomeButton;

    @NonNull
    public final android.widget.TextView tagLineText;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView typeText;

    /**
     * Takes all thirty-eight views in the same order as the fields are declared; only bind calls
     * it, after every lookup has passed.
     */
    private ItemAgentDetailsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.details.DetailsActionButton actionButton, @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.widget.TextView commentText, @NonNull com.google.android.material.card.MaterialCardView contentCard, @NonNull android.widget.TextView dateText, @NonNull android.widget.TextView description, @NonNull android.widget.TextView descriptionText, @NonNull android.widget.TextView detailsLabel, @NonNull android.widget.TextView detailsText, @NonNull android.widget.LinearLayout gradeStars, @NonNull android.view.View interestedBadge, @NonNull com.google.android.material.button.MaterialButton interestedChangeButton, @NonNull com.google.android.material.button.MaterialButton interestedShowingButton, @NonNull android.widget.TextView label, @NonNull android.widget.TextView nameText, @NonNull android.view.View notInterestedBadge, @NonNull com.google.android.material.button.MaterialButton notInterestedChangeButton, @NonNull com.google.android.material.button.MaterialButton openInterestedButton, @NonNull com.google.android.material.button.MaterialButton openNotInterestedButton, @NonNull android.widget.ImageView photo, @NonNull android.widget.TextView ratingBadge, @NonNull android.widget.LinearLayout ratingStars, @NonNull android.widget.TextView ratingText, @NonNull android.widget.TextView recommenderText, @NonNull android.widget.TextView relationshipLabel, @NonNull android.widget.TextView reviewText, @NonNull android.view.View scheduledBadge, @NonNull com.google.android.material.button.MaterialButton scheduledCancelButton, @NonNull android.widget.TextView scheduledDate1ConfirmedLabel, @NonNull android.widget.TextView scheduledDate1Text, @NonNull android.widget.TextView scheduledDate2ConfirmedLabel, @NonNull android.widget.TextView scheduledDate2Text, @NonNull android.widget.TextView schoolName, @NonNull com.google.android.material.button.MaterialButton sellYourHomeButton, @NonNull android.widget.TextView tagLineText, @NonNull android.widget.TextView title, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView typeText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.button = button;
        this.commentText = commentText;
        this.contentCard = contentCard;
        this.dateText = dateText;
        this.description = description;
        this.descriptionText = descriptionText;
        this.detailsLabel = detailsLabel;
        this.detailsText = detailsText;
        this.gradeStars = gradeStars;
        this.interestedBadge = interestedBadge;
        this.interestedChangeButton = interestedChangeButton;
        this.interestedShowingButton = interestedShowingButton;
        this.label = label;
        this.nameText = nameText;
        this.notInterestedBadge = notInterestedBadge;
        this.notInterestedChangeButton = notInterestedChangeButton;
        this.openInterestedButton = openInterestedButton;
        this.openNotInterestedButton = openNotInterestedButton;
        this.photo = photo;
        this.ratingBadge = ratingBadge;
        this.ratingStars = ratingStars;
        this.ratingText = ratingText;
        this.recommenderText = recommenderText;
        this.relationshipLabel = relationshipLabel;
        this.reviewText = reviewText;
        this.scheduledBadge = scheduledBadge;
        this.scheduledCancelButton = scheduledCancelButton;
        this.scheduledDate1ConfirmedLabel = scheduledDate1ConfirmedLabel;
        this.scheduledDate1Text = scheduledDate1Text;
        this.scheduledDate2ConfirmedLabel = scheduledDate2ConfirmedLabel;
        this.scheduledDate2Text = scheduledDate2Text;
        this.schoolName = schoolName;
        this.sellYourHomeButton = sellYourHomeButton;
        this.tagLineText = tagLineText;
        this.title = title;
        this.titleText = titleText;
        this.typeText = typeText;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the root's layout_* attributes are dropped until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAgentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach set to false, inflate returns the inflated item root rather than parent,
        // which is the view bind expects. parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_agent_details, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. If bind then throws, root
            // stays attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of item_agent_details, which could be freshly
     * inflated or reused. Any other root class passes every lookup and then fails at the final
     * cast.
     */
    @NonNull
    public static ItemAgentDetailsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Every failed lookup breaks out of this block to the shared error path below; success
        // leaves only by the return, so the code after the block runs only on failure.
        missingId: {
            id = R.id.actionButton;
            // findChildViewById is generic, so the declared type of the local is the cast target.
            // A view of the wrong class under this id throws ClassCastException at this line, not
            // the missing-view error.
            com.melrerex.ui.details.DetailsActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.button;
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.commentText;
            android.widget.TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.contentCard;
            // Cast target is MaterialCardView, so a view of the wrong class here throws
            // ClassCastException instead of being reported as missing.
            com.google.android.material.card.MaterialCardView contentCard = ViewBindings.findChildViewById(rootView, id);
            if (contentCard == null) {
                break missingId;
            }

            id = R.id.dateText;
            android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.description;
            android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.detailsLabel;
            android.widget.TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailsLabel == null) {
                break missingId;
            }

            id = R.id.detailsText;
            android.widget.TextView detailsText = ViewBindings.findChildViewById(rootView, id);
            if (detailsText == null) {
                break missingId;
            }

            id = R.id.gradeStars;
            // Cast target is LinearLayout, so a ConstraintLayout under gradeStars, for example,
            // fails here with ClassCastException.
            android.widget.LinearLayout gradeStars = ViewBindings.findChildViewById(rootView, id);
            if (gradeStars == null) {
                break missingId;
            }

            id = R.id.interestedBadge;
            // Declared as View, so only absence can fail this lookup.
            android.view.View interestedBadge = ViewBindings.findChildViewById(rootView, id);
            if (interestedBadge == null) {
                break missingId;
            }

            id = R.id.interestedChangeButton;
            com.google.android.material.button.MaterialButton interestedChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (interestedChangeButton == null) {
                break missingId;
            }

            id = R.id.interestedShowingButton;
            com.google.android.material.button.MaterialButton interestedShowingButton = ViewBindings.findChildViewById(rootView, id);
            if (interestedShowingButton == null) {
                break missingId;
            }

            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.nameText;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.notInterestedBadge;
            android.view.View notInterestedBadge = ViewBindings.findChildViewById(rootView, id);
            if (notInterestedBadge == null) {
                break missingId;
            }

            id = R.id.notInterestedChangeButton;
            com.google.android.material.button.MaterialButton notInterestedChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (notInterestedChangeButton == null) {
                break missingId;
            }

            id = R.id.openInterestedButton;
            com.google.android.material.button.MaterialButton openInterestedButton = ViewBindings.findChildViewById(rootView, id);
            if (openInterestedButton == null) {
                break missingId;
            }

            id = R.id.openNotInterestedButton;
            com.google.android.material.button.MaterialButton openNotInterestedButton = ViewBindings.findChildViewById(rootView, id);
            if (openNotInterestedButton == null) {
                break missingId;
            }

            // R.id.photo is the same constant the other bindings use, but each lookup searches
            // only under the rootView passed in, so the views never cross layouts.
            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.ratingBadge;
            android.widget.TextView ratingBadge = ViewBindings.findChildViewById(rootView, id);
            if (ratingBadge == null) {
                break missingId;
            }

            id = R.id.ratingStars;
            android.widget.LinearLayout ratingStars = ViewBindings.findChildViewById(rootView, id);
            if (ratingStars == null) {
                break missingId;
            }

            id = R.id.ratingText;
            android.widget.TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.recommenderText;
            android.widget.TextView recommenderText = ViewBindings.findChildViewById(rootView, id);
            if (recommenderText == null) {
                break missingId;
            }

            id = R.id.relationshipLabel;
            android.widget.TextView relationshipLabel = ViewBindings.findChildViewById(rootView, id);
            if (relationshipLabel == null) {
                break missingId;
            }

            id = R.id.reviewText;
            android.widget.TextView reviewText = ViewBindings.findChildViewById(rootView, id);
            if (reviewText == null) {
                break missingId;
            }

            id = R.id.scheduledBadge;
            android.view.View scheduledBadge = ViewBindings.findChildViewById(rootView, id);
            if (scheduledBadge == null) {
                break missingId;
            }

            id = R.id.scheduledCancelButton;
            com.google.android.material.button.MaterialButton scheduledCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (scheduledCancelButton == null) {
                break missingId;
            }

            id = R.id.scheduledDate1ConfirmedLabel;
            android.widget.TextView scheduledDate1ConfirmedLabel = ViewBindings.findChildViewById(rootView, id);
            if (scheduledDate1ConfirmedLabel == null) {
                break missingId;
            }

            // The date fields are looked up in numeric order. If scheduledDate1Text and
            // scheduledDate2Text are both missing, the message names only scheduledDate1Text.
            id = R.id.scheduledDate1Text;
            android.widget.TextView scheduledDate1Text = ViewBindings.findChildViewById(rootView, id);
            if (scheduledDate1Text == null) {
                break missingId;
            }

            id = R.id.scheduledDate2ConfirmedLabel;
            android.widget.TextView scheduledDate2ConfirmedLabel = ViewBindings.findChildViewById(rootView, id);
            if (scheduledDate2ConfirmedLabel == null) {
                break missingId;
            }

            id = R.id.scheduledDate2Text;
            android.widget.TextView scheduledDate2Text = ViewBindings.findChildViewById(rootView, id);
            if (scheduledDate2Text == null) {
                break missingId;
            }

            id = R.id.schoolName;
            android.widget.TextView schoolName = ViewBindings.findChildViewById(rootView, id);
            if (schoolName == null) {
                break missingId;
            }

            id = R.id.sellYourHomeButton;
            // Must be a MaterialButton, like the other button fields here; a plain Button under
            // this id fails the cast.
            com.google.android.material.button.MaterialButton sellYourHomeButton = ViewBindings.findChildViewById(rootView, id);
            if (sellYourHomeButton == null) {
                break missingId;
            }

            id = R.id.tagLineText;
            android.widget.TextView tagLineText = ViewBindings.findChildViewById(rootView, id);
            if (tagLineText == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Final lookup. Any new required view needs its own step that sets id before
            // searching; otherwise a failure would report the previous step's id.
            id = R.id.typeText;
            android.widget.TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            // Reached only when all thirty-eight lookups returned non-null. The argument order is
            // checked only by type, so swapping two TextViews such as title and titleText would
            // compile and bind the wrong views.
            return new ItemAgentDetailsBinding((android.widget.LinearLayout) rootView, actionButton, button, commentText, contentCard, dateText, description, descriptionText, detailsLabel, detailsText, gradeStars, interestedBadge, interestedChangeButton, interestedShowingButton, label, nameText, notInterestedBadge, notInterestedChangeButton, openInterestedButton, openNotInterestedButton, photo, ratingBadge, ratingStars, ratingText, recommenderText, relationshipLabel, reviewText, scheduledBadge, scheduledCancelButton, scheduledDate1ConfirmedLabel, scheduledDate1Text, scheduledDate2ConfirmedLabel, scheduledDate2Text, schoolName, sellYourHomeButton, tagLineText, title, titleText, typeText);
        }
        // Turns the failing id into its package:type/entry name, for example one ending in
        // id/typeText when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no binding with a missing field ever reaches a
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
