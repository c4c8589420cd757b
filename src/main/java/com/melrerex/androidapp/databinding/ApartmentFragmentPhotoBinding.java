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
 * Holds the views of apartment_fragment_photo. Every view is required: bind throws if one is absent.
 */
public final class ApartmentFragmentPhotoBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final android.widget.TextView addressText;

    @NonNull
    public final com.google.android.material.button.MaterialButton allFloorPlansButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView descText;

    @NonNull
    public final android.widget.FrameLayout detailsContainer;

    @NonNull
    public final android.widget.TextView detailsLabel;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.TextView firstText;

    @NonNull
    public final android.widget.LinearLayout footer;

    @NonNull
    public final android.widget.ImageView icon1;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final com.google.android.material.button.MaterialButton leftButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @NonNull
    public final com.google.android.gms.maps.MapView mapView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final android.widget.TextView photosCountBadge;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.TextView rating;

    @NonNull
    public final android.widget.TextView ratingBadge;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.button.MaterialButton rightButton;

    @NonNull
    public final android.widget.TextView secondText;

    @NonNull
    public final com.google.android.material.button.MaterialButton seeAllButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton seeMoreButton;

    @NonNull
    public final android.view.View statusDot;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView subtitleView;

    @NonNull
    public final android.widget.TextView text1;

    @NonNull
    public final android.widget.TextView text2;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView valueText;

    private ApartmentFragmentPhotoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull android.widget.TextView addressText, @NonNull com.google.android.material.button.MaterialButton allFloorPlansButton, @NonNull com.google.android.material.button.MaterialButton button, @NonNull com.google.android.material.card.MaterialCardView cardView, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.TextView descText, @NonNull android.widget.FrameLayout detailsContainer, @NonNull android.widget.TextView detailsLabel, @NonNull android.view.View divider, @NonNull android.widget.TextView firstText, @NonNull android.widget.LinearLayout footer, @NonNull android.widget.ImageView icon1, @NonNull androidx.recyclerview.widget.RecyclerView itemList, @NonNull android.widget.TextView label, @NonNull com.google.android.material.button.MaterialButton leftButton, @NonNull androidx.recyclerview.widget.RecyclerView list, @NonNull com.google.android.gms.maps.MapView mapView, @NonNull androidx.viewpager2.widget.ViewPager2 pager, @NonNull android.widget.ImageView photo, @NonNull android.widget.TextView photosCountBadge, @NonNull android.widget.TextView priceText, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.TextView rating, @NonNull android.widget.TextView ratingBadge, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.google.android.material.button.MaterialButton rightButton, @NonNull android.widget.TextView secondText, @NonNull com.google.android.material.button.MaterialButton seeAllButton, @NonNull com.google.android.material.button.MaterialButton seeMoreButton, @NonNull android.view.View statusDot, @NonNull android.widget.TextView statusText, @NonNull android.widget.TextView subtitle, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView subtitleView, @NonNull android.widget.TextView text1, @NonNull android.widget.TextView text2, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView titleView, @NonNull android.widget.TextView valueText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.addressText = addressText;
        this.allFloorPlansButton = allFloorPlansButton;
        this.button = button;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.descText = descText;
        this.detailsContainer = detailsContainer;
        this.detailsLabel = detailsLabel;
        this.divider = divider;
        this.firstText = firstText;
        this.footer = footer;
        this.icon1 = icon1;
        this.itemList = itemList;
        this.label = label;
        this.leftButton = leftButton;
        this.list = list;
        this.mapView = mapView;
        this.pager = pager;
        this.photo = photo;
        this.photosCountBadge = photosCountBadge;
        this.priceText = priceText;
        this.progressBar = progressBar;
        this.rating = rating;
        this.ratingBadge = ratingBadge;
        this.recyclerView = recyclerView;
        this.rightButton = rightButton;
        this.secondText = secondText;
        this.seeAllButton = seeAllButton;
        this.seeMoreButton = seeMoreButton;
        this.statusDot = statusDot;
        this.statusText = statusText;
        this.subtitle = subtitle;
        this.subtitleText = subtitleText;
        this.subtitleView = subtitleView;
        this.text1 = text1;
        this.text2 = text2;
        this.titleText = titleText;
        this.titleView = titleView;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApartmentFragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApartmentFragmentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.apartment_fragment_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApartmentFragmentPhotoBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.actionButton;
            com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.addressText;
            android.widget.TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.allFloorPlansButton;
            com.google.android.material.button.MaterialButton allFloorPlansButton = ViewBindings.findChildViewById(rootView, id);
            if (allFloorPlansButton == null) {
                break missingId;
            }

            id = R.id.button;
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.cardView;
            com.google.android.material.card.MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.descText;
            android.widget.TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.detailsContainer;
            android.widget.FrameLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = R.id.detailsLabel;
            android.widget.TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailsLabel == null) {
                break missingId;
            }

            id = R.id.divider;
            android.view.View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.firstText;
            android.widget.TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.footer;
            android.widget.LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.icon1;
            android.widget.ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.itemList;
            androidx.recyclerview.widget.RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.leftButton;
            com.google.android.material.button.MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.list;
            androidx.recyclerview.widget.RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.mapView;
            com.google.android.gms.maps.MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.pager;
            androidx.viewpager2.widget.ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.photosCountBadge;
            android.widget.TextView photosCountBadge = ViewBindings.findChildViewById(rootView, id);
            if (photosCountBadge == null) {
                break missingId;
            }

            id = R.id.priceText;
            android.widget.TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rating;
            android.widget.TextView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.ratingBadge;
            android.widget.TextView ratingBadge = ViewBindings.findChildViewById(rootView, id);
            if (ratingBadge == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rightButton;
            com.google.android.material.button.MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.secondText;
            android.widget.TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.seeAllButton;
            com.google.android.material.button.MaterialButton seeAllButton = ViewBindings.findChildViewById(rootView, id);
            if (seeAllButton == null) {
                break missingId;
            }

            id = R.id.seeMoreButton;
            com.google.android.material.button.MaterialButton seeMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreButton == null) {
                break missingId;
            }

            id = R.id.statusDot;
            android.view.View statusDot = ViewBindings.findChildViewById(rootView, id);
            if (statusDot == null) {
                break missingId;
            }

            id = R.id.statusText;
            android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.subtitle;
            android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            android.widget.TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.text1;
            android.widget.TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            android.widget.TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.titleView;
            android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.valueText;
            android.widget.TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new ApartmentFragmentPhotoBinding((android.widget.LinearLayout) rootView, actionButton, addressText, allFloorPlansButton, button, cardView, contentLayout, descText, detailsContainer, detailsLabel, divider, firstText, footer, icon1, itemList, label, leftButton, list, mapView, pager, photo, photosCountBadge, priceText, progressBar, rating, ratingBadge, recyclerView, rightButton, secondText, seeAllButton, seeMoreButton, statusDot, statusText, subtitle, subtitleText, subtitleView, text1, text2, titleText, titleView, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
