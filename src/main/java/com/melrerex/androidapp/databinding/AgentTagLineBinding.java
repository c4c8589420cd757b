/*
 * Wraps the agent_tag_line layout in an object with nineteen final child-view fields under a
 * LinearLayout root. inflate builds the tree from the layout and then calls bind. bind fetches
 * each view by id in a set order and gives up at the first one that is missing. An instance is
 * created only when every lookup succeeded, and its fields then stay fixed to that one tree.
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
 * Holds the views of agent_tag_line. Every view is required: bind throws if one is absent.
 */
public final class AgentTagLineBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind's cast means the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed as DetailsActionButton. A view of another class under this id makes the assignment in
     * bind throw ClassCastException.
     */
    @NonNull
    public final com.melrerex.ui.details.DetailsActionButton actionButton;

    /**
     * The one MaterialButton here. The other children are mostly TextViews, plus a card, an image
     * and a layout.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.widget.TextView commentText;

    /**
     * A MaterialCardView. Its lookup succeeds only if the view under this id is one.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView contentCard;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.widget.TextView detailsText;

    @NonNull
    public final android.widget.TextView nameText;

    /**
     * A plain ImageView, so only ImageView methods are available without a cast.
     */
    @NonNull
    public final android.widget.ImageView photo;

    /**
     * The only child typed as LinearLayout. ratingText next to it is a separate TextView.
     */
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

    /**
     * tagLine and tagLineText are two different TextViews with their own ids, and both must be in
     * the tree.
     */
    @NonNull
    public final android.widget.TextView tagLine;

    @NonNull
    public final android.widget.TextView tagLineText;

    /**
     * title and titleText are likewise separate, and both are required.
     */
    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView typeText;

    private AgentTagLineBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.details.DetailsActionButton actionButton, @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.widget.TextView commentText, @NonNull com.google.android.material.card.MaterialCardView contentCard, @NonNull android.widget.TextView dateText, @NonNull android.widget.TextView descriptionText, @NonNull android.widget.TextView detailsText, @NonNull android.widget.TextView nameText, @NonNull android.widget.ImageView photo, @NonNull android.widget.LinearLayout ratingStars, @NonNull android.widget.TextView ratingText, @NonNull android.widget.TextView recommenderText, @NonNull android.widget.TextView relationshipLabel, @NonNull android.widget.TextView reviewText, @NonNull android.widget.TextView tagLine, @NonNull android.widget.TextView tagLineText, @NonNull android.widget.TextView title, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView typeText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.button = button;
        this.commentText = commentText;
        this.contentCard = contentCard;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.detailsText = detailsText;
        this.nameText = nameText;
        this.photo = photo;
        this.ratingStars = ratingStars;
        this.ratingText = ratingText;
        this.recommenderText = recommenderText;
        this.relationshipLabel = relationshipLabel;
        this.reviewText = reviewText;
        this.tagLine = tagLine;
        this.tagLineText = tagLineText;
        this.title = title;
        this.titleText = titleText;
        this.typeText = typeText;
    }

    /**
     * Gives back the LinearLayout that bind received, meaning the whole inflated tree.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the caller must add getRoot() to a container.
     */
    @NonNull
    public static AgentTagLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is needed whenever attachToParent is true, because addView is called on
     * it.
     */
    @NonNull
    public static AgentTagLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so the root joins parent only through the branch
        // below.
        View root = inflater.inflate(R.layout.agent_tag_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes any tree with matching ids. Lookups stop at the first miss: if both dateText and
     * typeText are absent, dateText is checked first and is the one reported.
     */
    @NonNull
    public static AgentTagLineBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // A break out of this block skips the return, so the throw below runs only when some
        // lookup came back null.
        missingId: {
            id = R.id.actionButton;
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
            com.google.android.material.card.MaterialCardView contentCard = ViewBindings.findChildViewById(rootView, id);
            if (contentCard == null) {
                break missingId;
            }

            id = R.id.dateText;
            android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.detailsText;
            android.widget.TextView detailsText = ViewBindings.findChildViewById(rootView, id);
            if (detailsText == null) {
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

            id = R.id.tagLine;
            android.widget.TextView tagLine = ViewBindings.findChildViewById(rootView, id);
            if (tagLine == null) {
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

            id = R.id.typeText;
            android.widget.TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups found their views. The root is cast to
            // LinearLayout at this point, after the children were found.
            return new AgentTagLineBinding((android.widget.LinearLayout) rootView, actionButton, button, commentText, contentCard, dateText, descriptionText, detailsText, nameText, photo, ratingStars, ratingText, recommenderText, relationshipLabel, reviewText, tagLine, tagLineText, title, titleText, typeText);
        }
        // Looks up the text name of the id from the failed step, in package:type/entry form. A
        // missing photo, for example, gives a name ending in id/photo.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, and it also leaves both inflate overloads. With
        // attachToParent true, the root is already in parent when that happens.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
