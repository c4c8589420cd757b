/*
 * Binds the cma_comparable layout: a LinearLayout root holding a NestedScrollView, three
 * ListingCardView containers, the addressText, cityStateZipText and priceText TextViews, a photo
 * ImageView, two MaterialButtons and three section views. The section children are not stored as
 * plain views. Each is found by id and wrapped in its own binding class, so this binding nests
 * CmaComparableActiveSectionBinding, CmaComparablePendingSectionBinding and
 * CmaComparableSoldSectionBinding. inflate builds the tree and delegates to bind, which walks the
 * thirteen ids in alphabetical order and constructs the object only when every one is found.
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
 * Holds the views of cma_comparable. Every view is required: bind throws if one is absent.
 */
public final class CmaComparableBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * A nested binding rather than a View; its getRoot gives the section's LinearLayout.
     */
    @NonNull
    public final CmaComparableActiveSectionBinding activeSection;

    @NonNull
    public final com.google.android.material.button.MaterialButton addManuallyButton;

    @NonNull
    public final android.widget.TextView addressText;

    @NonNull
    public final android.widget.TextView cityStateZipText;

    /**
     * headerContainer, photoContainer and toolbar all share the ListingCardView type from
     * com.melrerex.ui.listings; each still needs its own id in the layout.
     */
    @NonNull
    public final com.melrerex.ui.listings.ListingCardView headerContainer;

    @NonNull
    public final CmaComparablePendingSectionBinding pendingSection;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final com.melrerex.ui.listings.ListingCardView photoContainer;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final com.google.android.material.button.MaterialButton recommendButton;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final CmaComparableSoldSectionBinding soldSection;

    @NonNull
    public final com.melrerex.ui.listings.ListingCardView toolbar;

    /**
     * Parameter order matches the alphabetical lookup order in bind; the three ListingCardView
     * parameters sit apart and could be swapped without a compile error.
     */
    private CmaComparableBinding(@NonNull android.widget.LinearLayout rootView, @NonNull CmaComparableActiveSectionBinding activeSection, @NonNull com.google.android.material.button.MaterialButton addManuallyButton, @NonNull android.widget.TextView addressText, @NonNull android.widget.TextView cityStateZipText, @NonNull com.melrerex.ui.listings.ListingCardView headerContainer, @NonNull CmaComparablePendingSectionBinding pendingSection, @NonNull android.widget.ImageView photo, @NonNull com.melrerex.ui.listings.ListingCardView photoContainer, @NonNull android.widget.TextView priceText, @NonNull com.google.android.material.button.MaterialButton recommendButton, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull CmaComparableSoldSectionBinding soldSection, @NonNull com.melrerex.ui.listings.ListingCardView toolbar) {
        this.rootView = rootView;
        this.activeSection = activeSection;
        this.addManuallyButton = addManuallyButton;
        this.addressText = addressText;
        this.cityStateZipText = cityStateZipText;
        this.headerContainer = headerContainer;
        this.pendingSection = pendingSection;
        this.photo = photo;
        this.photoContainer = photoContainer;
        this.priceText = priceText;
        this.recommendButton = recommendButton;
        this.scrollView = scrollView;
        this.soldSection = soldSection;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaComparableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaComparableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so bind receives this layout's own LinearLayout root;
        // attachToParent then adds it to parent.
        View root = inflater.inflate(R.layout.cma_comparable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaComparableBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.activeSection;
            // The section is first located as a plain View under this root; a missing id breaks
            // out here with id set to activeSection.
            View activeSectionView = ViewBindings.findChildViewById(rootView, id);
            if (activeSectionView == null) {
                break missingId;
            }
            // Once found, the section view is handed to its own binding. That bind only casts, so
            // a section whose top element is not a LinearLayout throws ClassCastException here,
            // not the missing-view message.
            CmaComparableActiveSectionBinding activeSection = CmaComparableActiveSectionBinding.bind(activeSectionView);

            id = R.id.addManuallyButton;
            com.google.android.material.button.MaterialButton addManuallyButton = ViewBindings.findChildViewById(rootView, id);
            if (addManuallyButton == null) {
                break missingId;
            }

            id = R.id.addressText;
            android.widget.TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.cityStateZipText;
            android.widget.TextView cityStateZipText = ViewBindings.findChildViewById(rootView, id);
            if (cityStateZipText == null) {
                break missingId;
            }

            id = R.id.headerContainer;
            com.melrerex.ui.listings.ListingCardView headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.pendingSection;
            // Same pattern as activeSection: the section is found here as a plain View and then
            // wrapped, so id names pendingSection if it is absent.
            View pendingSectionView = ViewBindings.findChildViewById(rootView, id);
            if (pendingSectionView == null) {
                break missingId;
            }
            // The section view, not rootView, is passed on, so the pending section's own lookups
            // start from that subtree.
            CmaComparablePendingSectionBinding pendingSection = CmaComparablePendingSectionBinding.bind(pendingSectionView);

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.photoContainer;
            com.melrerex.ui.listings.ListingCardView photoContainer = ViewBindings.findChildViewById(rootView, id);
            if (photoContainer == null) {
                break missingId;
            }

            id = R.id.priceText;
            android.widget.TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.recommendButton;
            com.google.android.material.button.MaterialButton recommendButton = ViewBindings.findChildViewById(rootView, id);
            if (recommendButton == null) {
                break missingId;
            }

            id = R.id.scrollView;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.soldSection;
            View soldSectionView = ViewBindings.findChildViewById(rootView, id);
            if (soldSectionView == null) {
                break missingId;
            }
            // Like the other two sections, the sold section is wrapped as soon as it is found;
            // later lookups, such as toolbar, still search from rootView.
            CmaComparableSoldSectionBinding soldSection = CmaComparableSoldSectionBinding.bind(soldSectionView);

            id = R.id.toolbar;
            com.melrerex.ui.listings.ListingCardView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the cast to LinearLayout is the
            // last check.
            return new CmaComparableBinding((android.widget.LinearLayout) rootView, activeSection, addManuallyButton, addressText, cityStateZipText, headerContainer, pendingSection, photo, photoContainer, priceText, recommendButton, scrollView, soldSection, toolbar);
        }
        // Only the first missing id is reported: a layout lacking both photo and toolbar breaks at
        // photo, the seventh lookup, so the message names photo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
