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
 * Holds the views of item_team_broker. Every view is required: bind throws if one is absent.
 */
public final class ItemTeamBrokerBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.melrerex.ui.details.DetailsActionButton actionButton;

    @NonNull
    public final android.widget.TextView address;

    @NonNull
    public final android.widget.TextView addressText;

    @NonNull
    public final com.google.android.material.card.MaterialCardView agentCard;

    @NonNull
    public final android.widget.TextView agentName;

    @NonNull
    public final android.widget.ImageView agentPhoto;

    @NonNull
    public final android.widget.EditText arrivalAddressText;

    @NonNull
    public final android.widget.TextView arrivalTimeValue;

    @NonNull
    public final android.view.View background;

    @NonNull
    public final android.widget.TextView brokerAddress;

    @NonNull
    public final android.widget.ImageView brokerLogo;

    @NonNull
    public final android.widget.TextView brokerName;

    @NonNull
    public final android.view.View btnAction;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.view.View button2;

    @NonNull
    public final com.google.android.material.button.MaterialButton calculateButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton callButton;

    @NonNull
    public final android.view.View chevron;

    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;

    @NonNull
    public final android.view.View collapsibleGroup;

    @NonNull
    public final com.google.android.material.card.MaterialCardView communityCard;

    @NonNull
    public final android.widget.TextView confidence;

    @NonNull
    public final com.google.android.material.button.MaterialButton connectButton;

    @NonNull
    public final android.widget.TextView connectedSince;

    @NonNull
    public final android.widget.TextView countLabel;

    @NonNull
    public final android.view.View cvIconBg;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final com.google.android.material.button.MaterialButton documentsButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton emailButton;

    @NonNull
    public final android.widget.ImageView expandIcon;

    @NonNull
    public final com.google.android.material.button.MaterialButton infoButton;

    @NonNull
    public final android.widget.TextView ivRank;

    @NonNull
    public final android.widget.TextView marginOfErrorText;

    @NonNull
    public final android.widget.ImageView marketIcon;

    @NonNull
    public final android.widget.TextView marketRange;

    @NonNull
    public final android.widget.TextView marketValue;

    @NonNull
    public final android.widget.TextView membersCountLabel;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final android.widget.TextView nameLabel;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.view.View platinumFlag;

    @NonNull
    public final android.widget.TextView price;

    @NonNull
    public final android.widget.TextView ratingLabel;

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
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView tvFrequency;

    @NonNull
    public final android.widget.TextView tvLevel;

    private ItemTeamBrokerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.details.DetailsActionButton actionButton, @NonNull android.widget.TextView address, @NonNull android.widget.TextView addressText, @NonNull com.google.android.material.card.MaterialCardView agentCard, @NonNull android.widget.TextView agentName, @NonNull android.widget.ImageView agentPhoto, @NonNull android.widget.EditText arrivalAddressText, @NonNull android.widget.TextView arrivalTimeValue, @NonNull android.view.View background, @NonNull android.widget.TextView brokerAddress, @NonNull android.widget.ImageView brokerLogo, @NonNull android.widget.TextView brokerName, @NonNull android.view.View btnAction, @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.view.View button2, @NonNull com.google.android.material.button.MaterialButton calculateButton, @NonNull com.google.android.material.button.MaterialButton callButton, @NonNull android.view.View chevron, @NonNull com.google.android.material.button.MaterialButton clearButton, @NonNull android.view.View collapsibleGroup, @NonNull com.google.android.material.card.MaterialCardView communityCard, @NonNull android.widget.TextView confidence, @NonNull com.google.android.material.button.MaterialButton connectButton, @NonNull android.widget.TextView connectedSince, @NonNull android.widget.TextView countLabel, @NonNull android.view.View cvIconBg, @NonNull android.widget.TextView descriptionText, @NonNull com.google.android.material.button.MaterialButton documentsButton, @NonNull com.google.android.material.button.MaterialButton emailButton, @NonNull android.widget.ImageView expandIcon, @NonNull com.google.android.material.button.MaterialButton infoButton, @NonNull android.widget.TextView ivRank, @NonNull android.widget.TextView marginOfErrorText, @NonNull android.widget.ImageView marketIcon, @NonNull android.widget.TextView marketRange, @NonNull android.widget.TextView marketValue, @NonNull android.widget.TextView membersCountLabel, @NonNull android.widget.TextView name, @NonNull android.widget.TextView nameLabel, @NonNull android.widget.TextView nameText, @NonNull android.view.View platinumFlag, @NonNull android.widget.TextView price, @NonNull android.widget.TextView ratingLabel, @NonNull android.widget.LinearLayout ratingStars, @NonNull android.widget.TextView ratingValue, @NonNull com.google.android.material.button.MaterialButton ratingsButton, @NonNull android.widget.TextView ratingsCount, @NonNull android.widget.TextView ratingsCountLabel, @NonNull android.widget.ImageView teamLogo, @NonNull android.widget.TextView teamName, @NonNull android.widget.TextView title, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView tvFrequency, @NonNull android.widget.TextView tvLevel) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.address = address;
        this.addressText = addressText;
        this.agentCard = agentCard;
        this.agentName = agentName;
        this.agentPhoto = agentPhoto;
        this.arrivalAddressText = arrivalAddressText;
        this.arrivalTimeValue = arrivalTimeValue;
        this.background = background;
        this.brokerAddress = brokerAddress;
        this.brokerLogo = brokerLogo;
        this.brokerName = brokerName;
        this.btnAction = btnAction;
        this.button = button;
        this.button2 = button2;
        this.calculateButton = calculateButton;
        this.callButton = callButton;
        this.chevron = chevron;
        this.clearButton = clearButton;
        this.collapsibleGroup = collapsibleGroup;
        this.communityCard = communityCard;
        this.confidence = confidence;
        this.connectButton = connectButton;
        this.connectedSince = connectedSince;
        this.countLabel = countLabel;
        this.cvIconBg = cvIconBg;
        this.descriptionText = descriptionText;
        this.documentsButton = documentsButton;
        this.emailButton = emailButton;
        this.expandIcon = expandIcon;
        this.infoButton = infoButton;
        this.ivRank = ivRank;
        this.marginOfErrorText = marginOfErrorText;
        this.marketIcon = marketIcon;
        this.marketRange = marketRange;
        this.marketValue = marketValue;
        this.membersCountLabel = membersCountLabel;
        this.name = name;
        this.nameLabel = nameLabel;
        this.nameText = nameText;
        this.platinumFlag = platinumFlag;
        this.price = price;
        this.ratingLabel = ratingLabel;
        this.ratingStars = ratingStars;
        this.ratingValue = ratingValue;
        this.ratingsButton = ratingsButton;
        this.ratingsCount = ratingsCount;
        this.ratingsCountLabel = ratingsCountLabel;
        this.teamLogo = teamLogo;
        this.teamName = teamName;
        this.title = title;
        this.titleText = titleText;
        this.tvFrequency = tvFrequency;
        this.tvLevel = tvLevel;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamBrokerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamBrokerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_team_broker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamBrokerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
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

            id = R.id.addressText;
            android.widget.TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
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

            id = R.id.arrivalAddressText;
            android.widget.EditText arrivalAddressText = ViewBindings.findChildViewById(rootView, id);
            if (arrivalAddressText == null) {
                break missingId;
            }

            id = R.id.arrivalTimeValue;
            android.widget.TextView arrivalTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (arrivalTimeValue == null) {
                break missingId;
            }

            id = R.id.background;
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
            android.view.View btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.button;
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button2;
            android.view.View button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.calculateButton;
            com.google.android.material.button.MaterialButton calculateButton = ViewBindings.findChildViewById(rootView, id);
            if (calculateButton == null) {
                break missingId;
            }

            id = R.id.callButton;
            com.google.android.material.button.MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.chevron;
            android.view.View chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.clearButton;
            com.google.android.material.button.MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.collapsibleGroup;
            android.view.View collapsibleGroup = ViewBindings.findChildViewById(rootView, id);
            if (collapsibleGroup == null) {
                break missingId;
            }

            id = R.id.communityCard;
            com.google.android.material.card.MaterialCardView communityCard = ViewBindings.findChildViewById(rootView, id);
            if (communityCard == null) {
                break missingId;
            }

            id = R.id.confidence;
            android.widget.TextView confidence = ViewBindings.findChildViewById(rootView, id);
            if (confidence == null) {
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

            id = R.id.descriptionText;
            android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.documentsButton;
            com.google.android.material.button.MaterialButton documentsButton = ViewBindings.findChildViewById(rootView, id);
            if (documentsButton == null) {
                break missingId;
            }

            id = R.id.emailButton;
            com.google.android.material.button.MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }

            id = R.id.expandIcon;
            android.widget.ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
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

            id = R.id.marginOfErrorText;
            android.widget.TextView marginOfErrorText = ViewBindings.findChildViewById(rootView, id);
            if (marginOfErrorText == null) {
                break missingId;
            }

            id = R.id.marketIcon;
            android.widget.ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
            if (marketIcon == null) {
                break missingId;
            }

            id = R.id.marketRange;
            android.widget.TextView marketRange = ViewBindings.findChildViewById(rootView, id);
            if (marketRange == null) {
                break missingId;
            }

            id = R.id.marketValue;
            android.widget.TextView marketValue = ViewBindings.findChildViewById(rootView, id);
            if (marketValue == null) {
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

            id = R.id.price;
            android.widget.TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.ratingLabel;
            android.widget.TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
            if (ratingLabel == null) {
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

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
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

            return new ItemTeamBrokerBinding((android.widget.LinearLayout) rootView, actionButton, address, addressText, agentCard, agentName, agentPhoto, arrivalAddressText, arrivalTimeValue, background, brokerAddress, brokerLogo, brokerName, btnAction, button, button2, calculateButton, callButton, chevron, clearButton, collapsibleGroup, communityCard, confidence, connectButton, connectedSince, countLabel, cvIconBg, descriptionText, documentsButton, emailButton, expandIcon, infoButton, ivRank, marginOfErrorText, marketIcon, marketRange, marketValue, membersCountLabel, name, nameLabel, nameText, platinumFlag, price, ratingLabel, ratingStars, ratingValue, ratingsButton, ratingsCount, ratingsCountLabel, teamLogo, teamName, title, titleText, tvFrequency, tvLevel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
