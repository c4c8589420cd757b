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
 * Holds the views of listing_additional_information_disclaimer. Every view is required: bind throws if one is absent.
 */
public final class ListingAdditionalInformationDisclaimerBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView brokerNameText;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.widget.TextView currentTimeLabel;

    @NonNull
    public final android.widget.TextView languageSelection;

    @NonNull
    public final android.widget.TextView languagesCountText;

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
    public final android.widget.ProgressBar seekBar;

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

    @NonNull
    public final android.widget.LinearLayout starsLayout;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView tagLine;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView totalTimeLabel;

    @NonNull
    public final com.google.android.material.button.MaterialButton tourButton;

    @NonNull
    public final android.view.View tourGroup;

    private ListingAdditionalInformationDisclaimerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView brokerNameText, @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.widget.TextView currentTimeLabel, @NonNull android.widget.TextView languageSelection, @NonNull android.widget.TextView languagesCountText, @NonNull android.widget.TextView messageText, @NonNull android.widget.TextView nameText, @NonNull android.widget.ImageView photo, @NonNull android.view.View platinumFlag, @NonNull android.widget.ImageView playButton, @NonNull android.widget.ProgressBar playerProgressBar, @NonNull android.widget.ProgressBar seekBar, @NonNull android.widget.ImageView star1, @NonNull android.widget.ImageView star2, @NonNull android.widget.ImageView star3, @NonNull android.widget.ImageView star4, @NonNull android.widget.ImageView star5, @NonNull android.widget.LinearLayout starsLayout, @NonNull android.widget.TextView statusText, @NonNull android.widget.TextView tagLine, @NonNull android.widget.TextView title, @NonNull android.widget.TextView totalTimeLabel, @NonNull com.google.android.material.button.MaterialButton tourButton, @NonNull android.view.View tourGroup) {
        this.rootView = rootView;
        this.brokerNameText = brokerNameText;
        this.button = button;
        this.currentTimeLabel = currentTimeLabel;
        this.languageSelection = languageSelection;
        this.languagesCountText = languagesCountText;
        this.messageText = messageText;
        this.nameText = nameText;
        this.photo = photo;
        this.platinumFlag = platinumFlag;
        this.playButton = playButton;
        this.playerProgressBar = playerProgressBar;
        this.seekBar = seekBar;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.starsLayout = starsLayout;
        this.statusText = statusText;
        this.tagLine = tagLine;
        this.title = title;
        this.totalTimeLabel = totalTimeLabel;
        this.tourButton = tourButton;
        this.tourGroup = tourGroup;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingAdditionalInformationDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingAdditionalInformationDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.listing_additional_information_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingAdditionalInformationDisclaimerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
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

            id = R.id.currentTimeLabel;
            android.widget.TextView currentTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentTimeLabel == null) {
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

            id = R.id.tagLine;
            android.widget.TextView tagLine = ViewBindings.findChildViewById(rootView, id);
            if (tagLine == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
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

            return new ListingAdditionalInformationDisclaimerBinding((android.widget.LinearLayout) rootView, brokerNameText, button, currentTimeLabel, languageSelection, languagesCountText, messageText, nameText, photo, platinumFlag, playButton, playerProgressBar, seekBar, star1, star2, star3, star4, star5, starsLayout, statusText, tagLine, title, totalTimeLabel, tourButton, tourGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
