/*
 * Wraps the inflated item_team_ratings layout and exposes its thirty-five named child views as
 * typed final fields, alongside the root. Both inflate methods inflate the layout and hand the
 * root to bind. bind checks each child ID in a fixed order, aborts at the first one it cannot
 * find, and throws with that ID's resource name. Only a complete, correctly typed set of views
 * reaches the private constructor, so every field of a returned instance is non-null. Instances
 * are not modified after construction.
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
 * Holds the views of item_team_ratings. Every view is required: bind throws if one is absent.
 */
public final class ItemTeamRatingsBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot. Its LinearLayout type rests on the cast at the end of bind,
     * which throws if the layout root is another type.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed as the app's own DetailsActionButton, so the layout element with this ID must be that
     * class or a subclass. Any other element type fails the lookup in bind with
     * ClassCastException.
     */
    @NonNull
    public final com.melrerex.ui.details.DetailsActionButton actionButton;

    @NonNull
    public final android.widget.TextView address;

    /**
     * Both card fields require MaterialCardView elements in the layout. A plain CardView or a
     * layout container with these IDs would fail the typed lookups.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView agentCard;

    @NonNull
    public final android.widget.TextView agentName;

    @NonNull
    public final android.widget.ImageView agentPhoto;

    /**
     * Typed as plain View here, while ItemTeamHeaderBinding expects an ImageView for the same ID
     * name. Each bind checks only its own layout, so this layout may use any element type for it.
     */
    @NonNull
    public final android.view.View background;

    @NonNull
    public final android.widget.TextView brokerAddress;

    @NonNull
    public final android.widget.ImageView brokerLogo;

    @NonNull
    public final android.widget.TextView brokerName;

    /**
     * Declared as plain View, so any element type matches, and callers get only the View API for
     * it.
     */
    @NonNull
    public final android.view.View btnAction;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final com.google.android.material.button.MaterialButton callButton;

    @NonNull
    public final com.google.android.material.card.MaterialCardView communityCard;

    @NonNull
    public final com.google.android.material.button.MaterialButton connectButton;

    @NonNull
    public final android.widget.TextView connectedSince;

    @NonNull
    public final android.widget.TextView countLabel;

    /**
     * Also plain View. The lookup accepts any element carrying this ID.
     */
    @NonNull
    public final android.view.View cvIconBg;

    @NonNull
    public final com.google.android.material.button.MaterialButton emailButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton infoButton;

    /**
     * Declared as TextView, so the element with this ID must be a TextView or a subclass. An
     * ImageView there would fail the lookup with ClassCastException.
     */
    @NonNull
    public final android.widget.TextView ivRank;

    @NonNull
    public final android.widget.TextView membersCountLabel;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final android.widget.TextView nameLabel;

    /**
     * Plain View again. Callers can change visibility or background but have no type-specific API.
     */
    @NonNull
    public final android.view.View platinumFlag;

    @NonNull
    public final android.widget.TextView ratingLabel;

    /**
     * Typed LinearLayout, so callers can iterate its children through the ViewGroup API. The
     * layout must keep this ID on a LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout ratingStars;

    @NonNull
    public final android.widget.TextView ratingValue;

    @NonNull
    public final com.google.android.material.button.MaterialButton ratingsButton;

    @NonNull
    public final android.widget.TextView ratingsCount;

    @NonNull
    public final android.widget.TextView ratingsCountLabel;

    @NonNull
    public final android.widget.ImageView teamLogo;

    @NonNull
    public final android.widget.TextView teamName;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView tvFrequency;

    @NonNull
    public final android.widget.TextView tvLevel;

    /**
     * Private and called only from the end of bind, after all thirty-five lookups succeeded.
     * Dozens of parameters share the TextView type, so a swapped pair of arguments in that call
     * would compile and quietly bind fields to the wrong views. The argument order there must
     * match this list exactly.
     */
    private ItemTeamRatingsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.details.DetailsActionButton actionButton, @NonNull android.widget.TextView address, @NonNull com.google.android.material.card.MaterialCardView agentCard, @NonNull android.widget.TextView agentName, @NonNull android.widget.ImageView agentPhoto, @NonNull android.view.View background, @NonNull android.widget.TextView brokerAddress, @NonNull android.widget.ImageView brokerLogo, @NonNull android.widget.TextView brokerName, @NonNull android.view.View btnAction, @NonNull com.google.android.material.button.MaterialButton button, @NonNull com.google.android.material.button.MaterialButton callButton, @NonNull com.google.android.material.card.MaterialCardView communityCard, @NonNull com.google.android.material.button.MaterialButton connectButton, @NonNull android.widget.TextView connectedSince, @NonNull android.widget.TextView countLabel, @NonNull android.view.View cvIconBg, @NonNull com.google.android.material.button.MaterialButton emailButton, @NonNull com.google.android.material.button.MaterialButton infoButton, @NonNull android.widget.TextView ivRank, @NonNull android.widget.TextView membersCountLabel, @NonNull android.widget.TextView name, @NonNull android.widget.TextView nameLabel, @NonNull android.view.View platinumFlag, @NonNull android.widget.TextView ratingLabel, @NonNull android.widget.LinearLayout ratingStars, @NonNull android.widget.TextView ratingValue, @NonNull com.google.android.material.button.MaterialButton ratingsButton, @NonNull android.widget.TextView ratingsCount, @NonNull android.widget.TextView ratingsCountLabel, @NonNull android.widget.ImageView teamLogo, @NonNull android.widget.TextView teamName, @NonNull android.widget.TextView title, @NonNull android.widget.TextView tvFrequency, @NonNull android.widget.TextView tvLevel) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.address = address;
        this.agentCard = agentCard;
        this.agentName = agentName;
        this.agentPhoto = agentPhoto;
        this.background = background;
        this.brokerAddress = brokerAddress;
        this.brokerLogo = brokerLogo;
        this.brokerName = brokerName;
        this.btnAction = btnAction;
        this.button = button;
        this.callButton = callButton;
        this.communityCard = communityCard;
        this.connectButton = connectButton;
        this.connectedSince = connectedSince;
        this.countLabel = countLabel;
        this.cvIconBg = cvIconBg;
        this.emailButton = emailButton;
        this.infoButton = infoButton;
        this.ivRank = ivRank;
        this.membersCountLabel = membersCountLabel;
        this.name = name;
        this.nameLabel = nameLabel;
        this.platinumFlag = platinumFlag;
        this.ratingLabel = ratingLabel;
        this.ratingStars = ratingStars;
        this.ratingValue = ratingValue;
        this.ratingsButton = ratingsButton;
        this.ratingsCount = ratingsCount;
        this.ratingsCountLabel = ratingsCountLabel;
        this.teamLogo = teamLogo;
        this.teamName = teamName;
        this.title = title;
        this.tvFrequency = tvFrequency;
        this.tvLevel = tvLevel;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamRatingsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not converted into LayoutParams.
        // The container that later receives the view supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamRatingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always uses attach false, because inflate with attach true returns the parent
        // instead of the new root that bind needs. Attaching is done by addView below. Passing
        // true with a null parent makes that call throw NullPointerException.
        View root = inflater.inflate(R.layout.item_team_ratings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ItemTeamRatingsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // The lookup order fixes which ID the failure names. For example, if actionButton and
            // tvLevel are both absent, the block breaks at actionButton, and tvLevel is never
            // examined.
            id = R.id.actionButton;
            // findChildViewById returns whatever type the assignment asks for. An element of the
            // wrong class with this ID therefore throws ClassCastException here rather than
            // yielding null.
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
            // Typed MaterialCardView. A different container with this ID fails here, before any
            // later lookup runs.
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

            id = R.id.background;
            // Accepted as any View, so unlike the header layout, this lookup cannot fail on
            // element type, only on absence.
            android.view.View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.brokerAddress;
            android.widget.TextView brokerAddress = ViewBindings.findChildViewById(rootView, id);
            if (brokerAddress == null) {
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
            // Like background, this lookup takes any View. Only a missing ID stops the binding
            // here.
            android.view.View btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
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

            id = R.id.communityCard;
            // The second card lookup. Both cards must be present for binding to succeed, so a
            // layout variant without one of them cannot use this binding.
            com.google.android.material.card.MaterialCardView communityCard = ViewBindings.findChildViewById(rootView, id);
            if (communityCard == null) {
                break missingId;
            }

            id = R.id.connectButton;
            com.google.android.material.button.MaterialButton connectButton = ViewBindings.findChildViewById(rootView, id);
            if (connectButton == null) {
                break missingId;
            }

            id = R.id.connectedSince;
            android.widget.TextView connectedSince = ViewBindings.findChildViewById(rootView, id);
            if (connectedSince == null) {
                break missingId;
            }

            id = R.id.countLabel;
            android.widget.TextView countLabel = ViewBindings.findChildViewById(rootView, id);
            if (countLabel == null) {
                break missingId;
            }

            id = R.id.cvIconBg;
            android.view.View cvIconBg = ViewBindings.findChildViewById(rootView, id);
            if (cvIconBg == null) {
                break missingId;
            }

            id = R.id.emailButton;
            com.google.android.material.button.MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }

            id = R.id.infoButton;
            com.google.android.material.button.MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.ivRank;
            // The assignment to TextView is what checks the element type for this ID. A non-text
            // element throws ClassCastException here.
            android.widget.TextView ivRank = ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
                break missingId;
            }

            id = R.id.membersCountLabel;
            android.widget.TextView membersCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (membersCountLabel == null) {
                break missingId;
            }

            id = R.id.name;
            android.widget.TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nameLabel;
            android.widget.TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.platinumFlag;
            android.view.View platinumFlag = ViewBindings.findChildViewById(rootView, id);
            if (platinumFlag == null) {
                break missingId;
            }

            id = R.id.ratingLabel;
            android.widget.TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
            if (ratingLabel == null) {
                break missingId;
            }

            id = R.id.ratingStars;
            // The lookup requires the ratingStars container to be a LinearLayout. Removing it from
            // the layout or changing its type breaks every bind call.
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

            id = R.id.ratingsCountLabel;
            android.widget.TextView ratingsCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (ratingsCountLabel == null) {
                break missingId;
            }

            id = R.id.teamLogo;
            android.widget.ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
            if (teamLogo == null) {
                break missingId;
            }

            id = R.id.teamName;
            android.widget.TextView teamName = ViewBindings.findChildViewById(rootView, id);
            if (teamName == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvFrequency;
            android.widget.TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequency == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            // The last lookup. Reaching the return below means all thirty-five IDs were found with
            // matching types.
            android.widget.TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            // The cast of the root is the final check. A layout whose root is not a LinearLayout
            // throws ClassCastException here, after every child was found.
            return new ItemTeamRatingsBinding((android.widget.LinearLayout) rootView, actionButton, address, agentCard, agentName, agentPhoto, background, brokerAddress, brokerLogo, brokerName, btnAction, button, callButton, communityCard, connectButton, connectedSince, countLabel, cvIconBg, emailButton, infoButton, ivRank, membersCountLabel, name, nameLabel, platinumFlag, ratingLabel, ratingStars, ratingValue, ratingsButton, ratingsCount, ratingsCountLabel, teamLogo, teamName, title, tvFrequency, tvLevel);
        }
        // getResourceName returns the name in package:type/entry form. A missing tvLevel would
        // produce a message ending in id/tvLevel.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException. Callers that want to recover from a
        // layout mismatch must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
