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
 * Holds the views of cma_fragment_price_recommendation. Every view is required: bind throws if one is absent.
 */
public final class CmaFragmentPriceRecommendationBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final com.google.android.material.card.MaterialCardView averagePriceCard;

    @NonNull
    public final com.google.android.material.card.MaterialCardView averagePriceSqftCard;

    @NonNull
    public final com.google.android.material.card.MaterialCardView averageSqftCard;

    @NonNull
    public final android.widget.LinearLayout bodyLayout;

    @NonNull
    public final android.widget.TextView bodyText;

    @NonNull
    public final android.view.View buttonsSection;

    @NonNull
    public final android.widget.FrameLayout contentContainer;

    @NonNull
    public final com.google.android.material.card.MaterialCardView propertyPriceSqftCard;

    @NonNull
    public final com.google.android.material.card.MaterialCardView propertySqftCard;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollContainer;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private CmaFragmentPriceRecommendationBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull com.google.android.material.card.MaterialCardView averagePriceCard, @NonNull com.google.android.material.card.MaterialCardView averagePriceSqftCard, @NonNull com.google.android.material.card.MaterialCardView averageSqftCard, @NonNull android.widget.LinearLayout bodyLayout, @NonNull android.widget.TextView bodyText, @NonNull android.view.View buttonsSection, @NonNull android.widget.FrameLayout contentContainer, @NonNull com.google.android.material.card.MaterialCardView propertyPriceSqftCard, @NonNull com.google.android.material.card.MaterialCardView propertySqftCard, @NonNull androidx.core.widget.NestedScrollView scrollContainer, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView titleText, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.averagePriceCard = averagePriceCard;
        this.averagePriceSqftCard = averagePriceSqftCard;
        this.averageSqftCard = averageSqftCard;
        this.bodyLayout = bodyLayout;
        this.bodyText = bodyText;
        this.buttonsSection = buttonsSection;
        this.contentContainer = contentContainer;
        this.propertyPriceSqftCard = propertyPriceSqftCard;
        this.propertySqftCard = propertySqftCard;
        this.scrollContainer = scrollContainer;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaFragmentPriceRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaFragmentPriceRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cma_fragment_price_recommendation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaFragmentPriceRecommendationBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.averagePriceCard;
            com.google.android.material.card.MaterialCardView averagePriceCard = ViewBindings.findChildViewById(rootView, id);
            if (averagePriceCard == null) {
                break missingId;
            }

            id = R.id.averagePriceSqftCard;
            com.google.android.material.card.MaterialCardView averagePriceSqftCard = ViewBindings.findChildViewById(rootView, id);
            if (averagePriceSqftCard == null) {
                break missingId;
            }

            id = R.id.averageSqftCard;
            com.google.android.material.card.MaterialCardView averageSqftCard = ViewBindings.findChildViewById(rootView, id);
            if (averageSqftCard == null) {
                break missingId;
            }

            id = R.id.bodyLayout;
            android.widget.LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.bodyText;
            android.widget.TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.buttonsSection;
            android.view.View buttonsSection = ViewBindings.findChildViewById(rootView, id);
            if (buttonsSection == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            android.widget.FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.propertyPriceSqftCard;
            com.google.android.material.card.MaterialCardView propertyPriceSqftCard = ViewBindings.findChildViewById(rootView, id);
            if (propertyPriceSqftCard == null) {
                break missingId;
            }

            id = R.id.propertySqftCard;
            com.google.android.material.card.MaterialCardView propertySqftCard = ViewBindings.findChildViewById(rootView, id);
            if (propertySqftCard == null) {
                break missingId;
            }

            id = R.id.scrollContainer;
            androidx.core.widget.NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new CmaFragmentPriceRecommendationBinding((android.widget.LinearLayout) rootView, appBarLayout, averagePriceCard, averagePriceSqftCard, averageSqftCard, bodyLayout, bodyText, buttonsSection, contentContainer, propertyPriceSqftCard, propertySqftCard, scrollContainer, subtitleText, titleText, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
