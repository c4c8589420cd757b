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
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView addressText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView agentsRecyclerView;

    @NonNull
    public final android.widget.TextView averagePriceSqFtText;

    @NonNull
    public final android.widget.TextView averagePriceText;

    @NonNull
    public final android.widget.ImageView background;

    @NonNull
    public final android.widget.ImageView brokerLogo;

    @NonNull
    public final android.widget.TextView brokerNameText;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final com.google.android.material.button.MaterialButton callButton;

    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final android.widget.TextView currentTimeLabel;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView designationText;

    @NonNull
    public final com.google.android.material.button.MaterialButton emailButton;

    @NonNull
    public final android.view.View extraInfoView;

    @NonNull
    public final android.view.View infoBarrier;

    @NonNull
    public final android.widget.TextView languageSelection;

    @NonNull
    public final android.widget.TextView languagesCountText;

    @NonNull
    public final android.widget.TextView listingsCount;

    @NonNull
    public final android.widget.TextView listingsCountText;

    @NonNull
    public final android.widget.TextView listingsLabelText;

    @NonNull
    public final android.view.View locationGroup;

    @NonNull
    public final android.widget.LinearLayout locationLayout;

    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final android.view.View platinumFlag;

    @NonNull
    public final android.widget.ImageView playButton;

    @NonNull
    public final android.widget.ProgressBar playerProgressBar;

    @NonNull
    public final android.widget.TextView ratingText;

    @NonNull
    public final android.widget.ProgressBar seekBar;

    @NonNull
    public final android.widget.ImageView star1;

    @NonNull
    public final android.widget.ImageView star1Image;

    @NonNull
    public final android.widget.ImageView star2;

    @NonNull
    public final android.widget.ImageView star2Image;

    @NonNull
    public final android.widget.ImageView star3;

    @NonNull
    public final android.widget.ImageView star3Image;

    @NonNull
    public final android.widget.ImageView star4;

    @NonNull
    public final android.widget.ImageView star4Image;

    @NonNull
    public final android.widget.ImageView star5;

    @NonNull
    public final android.widget.ImageView star5Image;

    @NonNull
    public final android.widget.LinearLayout starsLayout;

    @NonNull
    public final android.view.View statusBadge;

    @NonNull
    public final android.widget.TextView statusBadgeLabel;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView totalTimeLabel;

    @NonNull
    public final com.google.android.material.button.MaterialButton tourButton;

    @NonNull
    public final android.view.View tourGroup;

    @NonNull
    public final com.google.android.material.button.MaterialButton websiteButton;

    private AgentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView addressText, @NonNull androidx.recyclerview.widget.RecyclerView agentsRecyclerView, @NonNull android.widget.TextView averagePriceSqFtText, @NonNull android.widget.TextView averagePriceText, @NonNull android.widget.ImageView background, @NonNull android.widget.ImageView brokerLogo, @NonNull android.widget.TextView brokerNameText, @NonNull com.google.android.material.button.MaterialButton button, @NonNull com.google.android.material.button.MaterialButton callButton, @NonNull android.widget.FrameLayout container, @NonNull android.widget.TextView currentTimeLabel, @NonNull android.widget.TextView dateText, @NonNull android.widget.TextView designationText, @NonNull com.google.android.material.button.MaterialButton emailButton, @NonNull android.view.View extraInfoView, @NonNull android.view.View infoBarrier, @NonNull android.widget.TextView languageSelection, @NonNull android.widget.TextView languagesCountText, @NonNull android.widget.TextView listingsCount, @NonNull android.widget.TextView listingsCountText, @NonNull android.widget.TextView listingsLabelText, @NonNull android.view.View locationGroup, @NonNull android.widget.LinearLayout locationLayout, @NonNull android.widget.TextView messageText, @NonNull android.widget.TextView nameText, @NonNull android.widget.ImageView photo, @NonNull android.view.View platinumFlag, @NonNull android.widget.ImageView playButton, @NonNull android.widget.ProgressBar playerProgressBar, @NonNull android.widget.TextView ratingText, @NonNull android.widget.ProgressBar seekBar, @NonNull android.widget.ImageView star1, @NonNull android.widget.ImageView star1Image, @NonNull android.widget.ImageView star2, @NonNull android.widget.ImageView star2Image, @NonNull android.widget.ImageView star3, @NonNull android.widget.ImageView star3Image, @NonNull android.widget.ImageView star4, @NonNull android.widget.ImageView star4Image, @NonNull android.widget.ImageView star5, @NonNull android.widget.ImageView star5Image, @NonNull android.widget.LinearLayout starsLayout, @NonNull android.view.View statusBadge, @NonNull android.widget.TextView statusBadgeLabel, @NonNull android.widget.TextView statusText, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView totalTimeLabel, @NonNull com.google.android.material.button.MaterialButton tourButton, @NonNull android.view.View tourGroup, @NonNull com.google.android.material.button.MaterialButton websiteButton) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.agentsRecyclerView = agentsRecyclerView;
        this.averagePriceSqFtText = averagePriceSqFtText;
        this.averagePriceText = averagePriceText;
        this.background = background;
        this.brokerLogo = brokerLogo;
        this.brokerNameText = brokerNameText;
        this.button = button;
        this.callButton = callButton;
        this.container = container;
        this.currentTimeLabel = currentTimeLabel;
        this.dateText = dateText;
        this.designationText = designationText;
        this.emailButton = emailButton;
        this.extraInfoView = extraInfoView;
        this.infoBarrier = infoBarrier;
        this.languageSelection = languageSelection;
        this.languagesCountText = languagesCountText;
        this.listingsCount = listingsCount;
        this.listingsCountText = listingsCountText;
        this.listingsLabelText = listingsLabelText;
        this.locationGroup = locationGroup;
        this.locationLayout = locationLayout;
        this.messageText = messageText;
        this.nameText = nameText;
        this.photo = photo;
        this.platinumFlag = platinumFlag;
        this.playButton = playButton;
        this.playerProgressBar = playerProgressBar;
        this.ratingText = ratingText;
        this.seekBar = seekBar;
        this.star1 = star1;
        this.star1Image = star1Image;
        this.star2 = star2;
        this.star2Image = star2Image;
        this.star3 = star3;
        this.star3Image = star3Image;
        this.star4 = star4;
        this.star4Image = star4Image;
        this.star5 = star5;
        this.star5Image = star5Image;
        this.starsLayout = starsLayout;
        this.statusBadge = statusBadge;
        this.statusBadgeLabel = statusBadgeLabel;
        this.statusText = statusText;
        this.titleText = titleText;
        this.totalTimeLabel = totalTimeLabel;
        this.tourButton = tourButton;
        this.tourGroup = tourGroup;
        this.websiteButton = websiteButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.agent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.addressText;
            android.widget.TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.agentsRecyclerView;
            androidx.recyclerview.widget.RecyclerView agentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (agentsRecyclerView == null) {
                break missingId;
            }

            id = R.id.averagePriceSqFtText;
            android.widget.TextView averagePriceSqFtText = ViewBindings.findChildViewById(rootView, id);
            if (averagePriceSqFtText == null) {
                break missingId;
            }

            id = R.id.averagePriceText;
            android.widget.TextView averagePriceText = ViewBindings.findChildViewById(rootView, id);
            if (averagePriceText == null) {
                break missingId;
            }

            id = R.id.background;
            android.widget.ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.brokerLogo;
            android.widget.ImageView brokerLogo = ViewBindings.findChildViewById(rootView, id);
            if (brokerLogo == null) {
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

            id = R.id.container;
            android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.currentTimeLabel;
            android.widget.TextView currentTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentTimeLabel == null) {
                break missingId;
            }

            id = R.id.dateText;
            android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.designationText;
            android.widget.TextView designationText = ViewBindings.findChildViewById(rootView, id);
            if (designationText == null) {
                break missingId;
            }

            id = R.id.emailButton;
            com.google.android.material.button.MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }

            id = R.id.extraInfoView;
            android.view.View extraInfoView = ViewBindings.findChildViewById(rootView, id);
            if (extraInfoView == null) {
                break missingId;
            }

            id = R.id.infoBarrier;
            android.view.View infoBarrier = ViewBindings.findChildViewById(rootView, id);
            if (infoBarrier == null) {
                break missingId;
            }

            id = R.id.languageSelection;
            android.widget.TextView languageSelection = ViewBindings.findChildViewById(rootView, id);
            if (languageSelection == null) {
                break missingId;
            }

            id = R.id.languagesCountText;
            android.widget.TextView languagesCountText = ViewBindings.findChildViewById(rootView, id);
            if (languagesCountText == null) {
                break missingId;
            }

            id = R.id.listingsCount;
            android.widget.TextView listingsCount = ViewBindings.findChildViewById(rootView, id);
            if (listingsCount == null) {
                break missingId;
            }

            id = R.id.listingsCountText;
            android.widget.TextView listingsCountText = ViewBindings.findChildViewById(rootView, id);
            if (listingsCountText == null) {
                break missingId;
            }

            id = R.id.listingsLabelText;
            android.widget.TextView listingsLabelText = ViewBindings.findChildViewById(rootView, id);
            if (listingsLabelText == null) {
                break missingId;
            }

            id = R.id.locationGroup;
            android.view.View locationGroup = ViewBindings.findChildViewById(rootView, id);
            if (locationGroup == null) {
                break missingId;
            }

            id = R.id.locationLayout;
            android.widget.LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }

            id = R.id.messageText;
            android.widget.TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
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

            id = R.id.playButton;
            android.widget.ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.playerProgressBar;
            android.widget.ProgressBar playerProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (playerProgressBar == null) {
                break missingId;
            }

            id = R.id.ratingText;
            android.widget.TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.seekBar;
            android.widget.ProgressBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.star1;
            android.widget.ImageView star1 = ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) {
                break missingId;
            }

            id = R.id.star1Image;
            android.widget.ImageView star1Image = ViewBindings.findChildViewById(rootView, id);
            if (star1Image == null) {
                break missingId;
            }

            id = R.id.star2;
            android.widget.ImageView star2 = ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) {
                break missingId;
            }

            id = R.id.star2Image;
            android.widget.ImageView star2Image = ViewBindings.findChildViewById(rootView, id);
            if (star2Image == null) {
                break missingId;
            }

            id = R.id.star3;
            android.widget.ImageView star3 = ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) {
                break missingId;
            }

            id = R.id.star3Image;
            android.widget.ImageView star3Image = ViewBindings.findChildViewById(rootView, id);
            if (star3Image == null) {
                break missingId;
            }

            id = R.id.star4;
            android.widget.ImageView star4 = ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) {
                break missingId;
            }

            id = R.id.star4Image;
            android.widget.ImageView star4Image = ViewBindings.findChildViewById(rootView, id);
            if (star4Image == null) {
                break missingId;
            }

            id = R.id.star5;
            android.widget.ImageView star5 = ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) {
                break missingId;
            }

            id = R.id.star5Image;
            android.widget.ImageView star5Image = ViewBindings.findChildViewById(rootView, id);
            if (star5Image == null) {
                break missingId;
            }

            id = R.id.starsLayout;
            android.widget.LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
            if (starsLayout == null) {
                break missingId;
            }

            id = R.id.statusBadge;
            android.view.View statusBadge = ViewBindings.findChildViewById(rootView, id);
            if (statusBadge == null) {
                break missingId;
            }

            id = R.id.statusBadgeLabel;
            android.widget.TextView statusBadgeLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusBadgeLabel == null) {
                break missingId;
            }

            id = R.id.statusText;
            android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.totalTimeLabel;
            android.widget.TextView totalTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalTimeLabel == null) {
                break missingId;
            }

            id = R.id.tourButton;
            com.google.android.material.button.MaterialButton tourButton = ViewBindings.findChildViewById(rootView, id);
            if (tourButton == null) {
                break missingId;
            }

            id = R.id.tourGroup;
            android.view.View tourGroup = ViewBindings.findChildViewById(rootView, id);
            if (tourGroup == null) {
                break missingId;
            }

            id = R.id.websiteButton;
            com.google.android.material.button.MaterialButton websiteButton = ViewBindings.findChildViewById(rootView, id);
            if (websiteButton == null) {
                break missingId;
            }

            return new AgentBinding((android.widget.LinearLayout) rootView, addressText, agentsRecyclerView, averagePriceSqFtText, averagePriceText, background, brokerLogo, brokerNameText, button, callButton, container, currentTimeLabel, dateText, designationText, emailButton, extraInfoView, infoBarrier, languageSelection, languagesCountText, listingsCount, listingsCountText, listingsLabelText, locationGroup, locationLayout, messageText, nameText, photo, platinumFlag, playButton, playerProgressBar, ratingText, seekBar, star1, star1Image, star2, star2Image, star3, star3Image, star4, star4Image, star5, star5Image, starsLayout, statusBadge, statusBadgeLabel, statusText, titleText, totalTimeLabel, tourButton, tourGroup, websiteButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
