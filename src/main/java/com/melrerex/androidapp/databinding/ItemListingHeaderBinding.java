/*
 * Wraps one inflated item_listing_header layout whose root is a LinearLayout and exposes
 * thirty-three of its descendants as final, typed fields. The two inflate overloads meet in the
 * three-argument form, which inflates without attaching, optionally appends the root to a parent,
 * and passes it to bind. bind resolves every id in a fixed sequence inside a labeled block,
 * breaking out on the first absent view so the code after the block can name it in the exception.
 * Only a complete set reaches the private constructor, so an instance never has a null field and
 * its fields never change afterwards.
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
 * Holds the views of item_listing_header. Every view is required: bind throws if one is absent.
 */
public final class ItemListingHeaderBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, as the same LinearLayout object that bind
     * received.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed only as View, so bind accepts whatever class sits under this id and callers must cast
     * to use anything past the View API.
     */
    @NonNull
    public final android.view.View badgesFlow;

    /**
     * Unlike the View-typed fields, each TextView field makes bind check the class of the view
     * found, throwing ClassCastException if another type carries the id.
     */
    @NonNull
    public final android.widget.TextView captionText;

    @NonNull
    public final com.google.android.material.button.MaterialButton directionsButton;

    @NonNull
    public final android.widget.TextView dohBadgeLabel;

    /**
     * Each badge held as plain View, like this one, is only checked for presence; its class is not
     * checked, and the code shown binds none of its inner views.
     */
    @NonNull
    public final android.view.View floorPlanBadge;

    @NonNull
    public final android.view.View foreclosureBadge;

    @NonNull
    public final android.view.View justListedBadge;

    @NonNull
    public final android.widget.TextView labelText;

    /**
     * Bound as a plain View, so the lookup checks only that the id exists; its children, if any,
     * are not bound through this group.
     */
    @NonNull
    public final android.view.View listPriceGroup;

    @NonNull
    public final com.google.android.material.button.MaterialButton mortgageCalculatorButton;

    @NonNull
    public final android.view.View newConstructionBadge;

    @NonNull
    public final android.view.View openHouseBadge;

    /**
     * Bound as ViewPager2, so the lookup checks the class; pages and adapter are not set up here,
     * and the pager starts as the layout left it.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 photoPager;

    @NonNull
    public final android.widget.TextView photosCountBadge;

    @NonNull
    public final android.widget.TextView priceLabel;

    /**
     * Bound as a container only; whatever it holds has no field of its own here.
     */
    @NonNull
    public final android.widget.LinearLayout priceReductionLayout;

    @NonNull
    public final android.widget.TextView priceSubtitleLabel;

    @NonNull
    public final android.widget.TextView priceText;

    /**
     * The badge and its label are two separate ids and thus two separate views: the badge is a
     * plain View, while the label is a MaterialButton.
     */
    @NonNull
    public final android.view.View relatedListingButtonBadge;

    @NonNull
    public final com.google.android.material.button.MaterialButton relatedListingButtonBadgeLabel;

    @NonNull
    public final android.widget.TextView sideText;

    @NonNull
    public final android.widget.TextView statusBadgeLabel;

    @NonNull
    public final android.widget.TextView statusBadgeSubtitleLabel;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.ImageView thumbnailImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.google.android.material.button.MaterialButton trackYourHomeValueButton;

    @NonNull
    public final android.view.View typeBadge;

    @NonNull
    public final android.widget.TextView typeBadgeLabel;

    @NonNull
    public final android.view.View virtualOpenHouseBadge;

    @NonNull
    public final android.view.View virtualTour3dBadge;

    @NonNull
    public final android.view.View virtualTourBadge;

    private ItemListingHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View badgesFlow, @NonNull android.widget.TextView captionText, @NonNull com.google.android.material.button.MaterialButton directionsButton, @NonNull android.widget.TextView dohBadgeLabel, @NonNull android.view.View floorPlanBadge, @NonNull android.view.View foreclosureBadge, @NonNull android.view.View justListedBadge, @NonNull android.widget.TextView labelText, @NonNull android.view.View listPriceGroup, @NonNull com.google.android.material.button.MaterialButton mortgageCalculatorButton, @NonNull android.view.View newConstructionBadge, @NonNull android.view.View openHouseBadge, @NonNull androidx.viewpager2.widget.ViewPager2 photoPager, @NonNull android.widget.TextView photosCountBadge, @NonNull android.widget.TextView priceLabel, @NonNull android.widget.LinearLayout priceReductionLayout, @NonNull android.widget.TextView priceSubtitleLabel, @NonNull android.widget.TextView priceText, @NonNull android.view.View relatedListingButtonBadge, @NonNull com.google.android.material.button.MaterialButton relatedListingButtonBadgeLabel, @NonNull android.widget.TextView sideText, @NonNull android.widget.TextView statusBadgeLabel, @NonNull android.widget.TextView statusBadgeSubtitleLabel, @NonNull android.widget.TextView statusText, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.ImageView thumbnailImage, @NonNull android.widget.TextView titleText, @NonNull com.google.android.material.button.MaterialButton trackYourHomeValueButton, @NonNull android.view.View typeBadge, @NonNull android.widget.TextView typeBadgeLabel, @NonNull android.view.View virtualOpenHouseBadge, @NonNull android.view.View virtualTour3dBadge, @NonNull android.view.View virtualTourBadge) {
        this.rootView = rootView;
        this.badgesFlow = badgesFlow;
        this.captionText = captionText;
        this.directionsButton = directionsButton;
        this.dohBadgeLabel = dohBadgeLabel;
        this.floorPlanBadge = floorPlanBadge;
        this.foreclosureBadge = foreclosureBadge;
        this.justListedBadge = justListedBadge;
        this.labelText = labelText;
        this.listPriceGroup = listPriceGroup;
        this.mortgageCalculatorButton = mortgageCalculatorButton;
        this.newConstructionBadge = newConstructionBadge;
        this.openHouseBadge = openHouseBadge;
        this.photoPager = photoPager;
        this.photosCountBadge = photosCountBadge;
        this.priceLabel = priceLabel;
        this.priceReductionLayout = priceReductionLayout;
        this.priceSubtitleLabel = priceSubtitleLabel;
        this.priceText = priceText;
        this.relatedListingButtonBadge = relatedListingButtonBadge;
        this.relatedListingButtonBadgeLabel = relatedListingButtonBadgeLabel;
        this.sideText = sideText;
        this.statusBadgeLabel = statusBadgeLabel;
        this.statusBadgeSubtitleLabel = statusBadgeSubtitleLabel;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.trackYourHomeValueButton = trackYourHomeValueButton;
        this.typeBadge = typeBadge;
        this.typeBadgeLabel = typeBadgeLabel;
        this.virtualOpenHouseBadge = virtualOpenHouseBadge;
        this.virtualTour3dBadge = virtualTour3dBadge;
        this.virtualTourBadge = virtualTourBadge;
    }

    /**
     * Returns the root bind was given, already cast to LinearLayout, for callers that add it to a
     * hierarchy themselves.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so LayoutInflater makes no layout params for the root and drops the
     * layout_ attributes on its root element; nothing is attached.
     */
    @NonNull
    public static ItemListingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached: with attachToRoot true, LayoutInflater would return the
        // parent, and bind would then search the parent rather than this layout's root. The parent
        // still lets the root's layout_ attributes become fitting layout params.
        View root = inflater.inflate(R.layout.item_listing_header, parent, false);
        // When attachToParent is true, parent has to be non-null because addView is called on it
        // unchecked; the root is appended after the parent's current children.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached, so a missing id throws while the root is already
        // in parent.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a LinearLayout and contains all thirty-three ids below it,
     * however it was inflated.
     */
    @NonNull
    public static ItemListingHeaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Lookups go in declaration order and stop at the first miss, so if badgesFlow and
            // virtualTourBadge are both absent the message names badgesFlow.
            id = R.id.badgesFlow;
            android.view.View badgesFlow = ViewBindings.findChildViewById(rootView, id);
            if (badgesFlow == null) {
                break missingId;
            }

            id = R.id.captionText;
            android.widget.TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.directionsButton;
            com.google.android.material.button.MaterialButton directionsButton = ViewBindings.findChildViewById(rootView, id);
            if (directionsButton == null) {
                break missingId;
            }

            id = R.id.dohBadgeLabel;
            android.widget.TextView dohBadgeLabel = ViewBindings.findChildViewById(rootView, id);
            if (dohBadgeLabel == null) {
                break missingId;
            }

            id = R.id.floorPlanBadge;
            android.view.View floorPlanBadge = ViewBindings.findChildViewById(rootView, id);
            if (floorPlanBadge == null) {
                break missingId;
            }

            id = R.id.foreclosureBadge;
            android.view.View foreclosureBadge = ViewBindings.findChildViewById(rootView, id);
            if (foreclosureBadge == null) {
                break missingId;
            }

            id = R.id.justListedBadge;
            android.view.View justListedBadge = ViewBindings.findChildViewById(rootView, id);
            if (justListedBadge == null) {
                break missingId;
            }

            id = R.id.labelText;
            android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.listPriceGroup;
            android.view.View listPriceGroup = ViewBindings.findChildViewById(rootView, id);
            if (listPriceGroup == null) {
                break missingId;
            }

            id = R.id.mortgageCalculatorButton;
            com.google.android.material.button.MaterialButton mortgageCalculatorButton = ViewBindings.findChildViewById(rootView, id);
            if (mortgageCalculatorButton == null) {
                break missingId;
            }

            id = R.id.newConstructionBadge;
            android.view.View newConstructionBadge = ViewBindings.findChildViewById(rootView, id);
            if (newConstructionBadge == null) {
                break missingId;
            }

            id = R.id.openHouseBadge;
            android.view.View openHouseBadge = ViewBindings.findChildViewById(rootView, id);
            if (openHouseBadge == null) {
                break missingId;
            }

            // The generic result is checked against ViewPager2 on assignment; a view of another
            // class under this id makes bind throw ClassCastException, not the missing-view
            // exception.
            id = R.id.photoPager;
            androidx.viewpager2.widget.ViewPager2 photoPager = ViewBindings.findChildViewById(rootView, id);
            if (photoPager == null) {
                break missingId;
            }

            id = R.id.photosCountBadge;
            android.widget.TextView photosCountBadge = ViewBindings.findChildViewById(rootView, id);
            if (photosCountBadge == null) {
                break missingId;
            }

            id = R.id.priceLabel;
            android.widget.TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }

            id = R.id.priceReductionLayout;
            android.widget.LinearLayout priceReductionLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceReductionLayout == null) {
                break missingId;
            }

            id = R.id.priceSubtitleLabel;
            android.widget.TextView priceSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceSubtitleLabel == null) {
                break missingId;
            }

            id = R.id.priceText;
            android.widget.TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.relatedListingButtonBadge;
            android.view.View relatedListingButtonBadge = ViewBindings.findChildViewById(rootView, id);
            if (relatedListingButtonBadge == null) {
                break missingId;
            }

            // A MaterialButton lookup, checked for class like the other typed lookups, even though
            // its badge sibling above was accepted as any View.
            id = R.id.relatedListingButtonBadgeLabel;
            com.google.android.material.button.MaterialButton relatedListingButtonBadgeLabel = ViewBindings.findChildViewById(rootView, id);
            if (relatedListingButtonBadgeLabel == null) {
                break missingId;
            }

            id = R.id.sideText;
            android.widget.TextView sideText = ViewBindings.findChildViewById(rootView, id);
            if (sideText == null) {
                break missingId;
            }

            id = R.id.statusBadgeLabel;
            android.widget.TextView statusBadgeLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusBadgeLabel == null) {
                break missingId;
            }

            id = R.id.statusBadgeSubtitleLabel;
            android.widget.TextView statusBadgeSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusBadgeSubtitleLabel == null) {
                break missingId;
            }

            id = R.id.statusText;
            android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.thumbnailImage;
            android.widget.ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.trackYourHomeValueButton;
            com.google.android.material.button.MaterialButton trackYourHomeValueButton = ViewBindings.findChildViewById(rootView, id);
            if (trackYourHomeValueButton == null) {
                break missingId;
            }

            id = R.id.typeBadge;
            android.view.View typeBadge = ViewBindings.findChildViewById(rootView, id);
            if (typeBadge == null) {
                break missingId;
            }

            id = R.id.typeBadgeLabel;
            android.widget.TextView typeBadgeLabel = ViewBindings.findChildViewById(rootView, id);
            if (typeBadgeLabel == null) {
                break missingId;
            }

            id = R.id.virtualOpenHouseBadge;
            android.view.View virtualOpenHouseBadge = ViewBindings.findChildViewById(rootView, id);
            if (virtualOpenHouseBadge == null) {
                break missingId;
            }

            id = R.id.virtualTour3dBadge;
            android.view.View virtualTour3dBadge = ViewBindings.findChildViewById(rootView, id);
            if (virtualTour3dBadge == null) {
                break missingId;
            }

            // Last lookup in the block; reaching the return below means none of the thirty-three
            // ids was missing.
            id = R.id.virtualTourBadge;
            android.view.View virtualTourBadge = ViewBindings.findChildViewById(rootView, id);
            if (virtualTourBadge == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a tree that has every id but a
            // non-LinearLayout root fails with ClassCastException at this point.
            return new ItemListingHeaderBinding((android.widget.LinearLayout) rootView, badgesFlow, captionText, directionsButton, dohBadgeLabel, floorPlanBadge, foreclosureBadge, justListedBadge, labelText, listPriceGroup, mortgageCalculatorButton, newConstructionBadge, openHouseBadge, photoPager, photosCountBadge, priceLabel, priceReductionLayout, priceSubtitleLabel, priceText, relatedListingButtonBadge, relatedListingButtonBadgeLabel, sideText, statusBadgeLabel, statusBadgeSubtitleLabel, statusText, subtitleText, thumbnailImage, titleText, trackYourHomeValueButton, typeBadge, typeBadgeLabel, virtualOpenHouseBadge, virtualTour3dBadge, virtualTourBadge);
        }
        // The id still holds the value set just before the failed lookup; getResourceName turns it
        // into the form package:id/entry for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with that name appended, and no partly filled binding
        // escapes the method.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
