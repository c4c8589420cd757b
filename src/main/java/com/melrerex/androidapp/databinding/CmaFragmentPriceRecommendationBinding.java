/*
 * Wraps a view tree of the cma_fragment_price_recommendation layout, which, besides plain views,
 * contains five card views, each exposed as its own CmaSummaryCardBinding rather than a View.
 * Inflating goes through bind, which walks fourteen ids in field order. Plain views are stored as
 * found, while each card's root view is found first and then handed to CmaSummaryCardBinding.bind.
 * Any absent id stops the walk and throws, and once the constructor runs, every plain view field
 * holds a found view.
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
 * Holds the views of cma_fragment_price_recommendation. Every view is required: bind throws if one is absent.
 */
public final class CmaFragmentPriceRecommendationBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * Holds the card's nested binding, not the card view itself. All five card fields in this
     * class are of this type.
     */
    @NonNull
    public final CmaSummaryCardBinding averagePriceCard;

    @NonNull
    public final CmaSummaryCardBinding averagePriceSqftCard;

    @NonNull
    public final CmaSummaryCardBinding averageSqftCard;

    @NonNull
    public final android.widget.LinearLayout bodyLayout;

    @NonNull
    public final android.widget.TextView bodyText;

    /**
     * Typed as plain View, so only View methods are available without a cast. bind only checks
     * that some view carries this id.
     */
    @NonNull
    public final android.view.View buttonsSection;

    @NonNull
    public final android.widget.FrameLayout contentContainer;

    @NonNull
    public final CmaSummaryCardBinding propertyPriceSqftCard;

    @NonNull
    public final CmaSummaryCardBinding propertySqftCard;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollContainer;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Fifteen positional arguments, the root first and then fields alphabetically, matching the
     * single call at the end of bind.
     */
    private CmaFragmentPriceRecommendationBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull CmaSummaryCardBinding averagePriceCard, @NonNull CmaSummaryCardBinding averagePriceSqftCard, @NonNull CmaSummaryCardBinding averageSqftCard, @NonNull android.widget.LinearLayout bodyLayout, @NonNull android.widget.TextView bodyText, @NonNull android.view.View buttonsSection, @NonNull android.widget.FrameLayout contentContainer, @NonNull CmaSummaryCardBinding propertyPriceSqftCard, @NonNull CmaSummaryCardBinding propertySqftCard, @NonNull androidx.core.widget.NestedScrollView scrollContainer, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView titleText, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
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
        // Shortcut for a detached root: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaFragmentPriceRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the root is added to parent only by the explicit call
        // below, which needs a non-null parent.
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
        // Checks run top to bottom and stop at the first miss. If averageSqftCard and toolbar are
        // both absent, the error names averageSqftCard.
        missingId: {
            id = R.id.appBarLayout;
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.averagePriceCard;
            // Each card is found as a plain View first, and only this null check feeds the
            // missingId path.
            View averagePriceCardView = ViewBindings.findChildViewById(rootView, id);
            if (averagePriceCardView == null) {
                break missingId;
            }
            // Any exception thrown inside CmaSummaryCardBinding.bind leaves this method directly,
            // skipping the message built below, and it happens before later ids such as bodyLayout
            // are checked.
            CmaSummaryCardBinding averagePriceCard = CmaSummaryCardBinding.bind(averagePriceCardView);

            id = R.id.averagePriceSqftCard;
            View averagePriceSqftCardView = ViewBindings.findChildViewById(rootView, id);
            if (averagePriceSqftCardView == null) {
                break missingId;
            }
            CmaSummaryCardBinding averagePriceSqftCard = CmaSummaryCardBinding.bind(averagePriceSqftCardView);

            id = R.id.averageSqftCard;
            View averageSqftCardView = ViewBindings.findChildViewById(rootView, id);
            if (averageSqftCardView == null) {
                break missingId;
            }
            CmaSummaryCardBinding averageSqftCard = CmaSummaryCardBinding.bind(averageSqftCardView);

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
            View propertyPriceSqftCardView = ViewBindings.findChildViewById(rootView, id);
            if (propertyPriceSqftCardView == null) {
                break missingId;
            }
            // If this card is present but propertySqftCard is absent, this card has already been
            // bound when the throw for propertySqftCard happens, and that work is simply
            // discarded.
            CmaSummaryCardBinding propertyPriceSqftCard = CmaSummaryCardBinding.bind(propertyPriceSqftCardView);

            id = R.id.propertySqftCard;
            View propertySqftCardView = ViewBindings.findChildViewById(rootView, id);
            if (propertySqftCardView == null) {
                break missingId;
            }
            CmaSummaryCardBinding propertySqftCard = CmaSummaryCardBinding.bind(propertySqftCardView);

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

            // The root must be a LinearLayout, since this cast throws ClassCastException
            // otherwise.
            return new CmaFragmentPriceRecommendationBinding((android.widget.LinearLayout) rootView, appBarLayout, averagePriceCard, averagePriceSqftCard, averageSqftCard, bodyLayout, bodyText, buttonsSection, contentContainer, propertyPriceSqftCard, propertySqftCard, scrollContainer, subtitleText, titleText, toolbar);
        }
        // getResourceName turns the id left by the failed check into its package:type/entry name.
        // For a card, this names the card's own id, not any view inside it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
