/*
 * Binds a listing_header view tree to sixteen typed final fields, with the same field names and
 * types as ListingGmaVideoBinding. inflate creates the tree from the layout and hands it to bind.
 * bind resolves each child id in a fixed order, calls the private constructor only when all are
 * present, and otherwise throws naming the first id it could not find. An instance holds nothing
 * beyond references into the bound tree.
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
 * Holds the views of listing_header. Every view is required: bind throws if one is absent.
 */
public final class ListingHeaderBinding implements ViewBinding {
    /**
     * Root passed to bind, typed LinearLayout because bind casts it before construction; getRoot
     * is the only way to reach it.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Each public view field is final and assigned once from bind's lookups; it does not follow
     * later changes to the tree.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton archiveButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final com.google.android.material.button.MaterialButton callButton;

    @NonNull
    public final android.widget.TextView copyrightText;

    @NonNull
    public final com.google.android.material.button.MaterialButton detailsAltButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton detailsButton;

    @NonNull
    public final android.widget.TextView disclaimerText;

    @NonNull
    public final com.google.android.material.button.MaterialButton headerButton;

    @NonNull
    public final android.widget.FrameLayout headerContainer;

    @NonNull
    public final com.google.android.material.button.MaterialButton leaseButton;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 photoPager;

    @NonNull
    public final com.google.android.material.button.MaterialButton relatedListingButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton shareButton;

    @NonNull
    public final android.widget.TextView statusBadgeLabel;

    @NonNull
    public final android.widget.ImageView thumbnail;

    @NonNull
    public final com.google.android.material.button.MaterialButton workflowButton;

    /**
     * Only bind calls this private constructor, and only after every lookup returned non-null, so
     * it copies the arguments without checking them.
     */
    private ListingHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton archiveButton, @NonNull com.google.android.material.button.MaterialButton button, @NonNull com.google.android.material.button.MaterialButton callButton, @NonNull android.widget.TextView copyrightText, @NonNull com.google.android.material.button.MaterialButton detailsAltButton, @NonNull com.google.android.material.button.MaterialButton detailsButton, @NonNull android.widget.TextView disclaimerText, @NonNull com.google.android.material.button.MaterialButton headerButton, @NonNull android.widget.FrameLayout headerContainer, @NonNull com.google.android.material.button.MaterialButton leaseButton, @NonNull androidx.viewpager2.widget.ViewPager2 photoPager, @NonNull com.google.android.material.button.MaterialButton relatedListingButton, @NonNull com.google.android.material.button.MaterialButton shareButton, @NonNull android.widget.TextView statusBadgeLabel, @NonNull android.widget.ImageView thumbnail, @NonNull com.google.android.material.button.MaterialButton workflowButton) {
        this.rootView = rootView;
        this.archiveButton = archiveButton;
        this.button = button;
        this.callButton = callButton;
        this.copyrightText = copyrightText;
        this.detailsAltButton = detailsAltButton;
        this.detailsButton = detailsButton;
        this.disclaimerText = disclaimerText;
        this.headerButton = headerButton;
        this.headerContainer = headerContainer;
        this.leaseButton = leaseButton;
        this.photoPager = photoPager;
        this.relatedListingButton = relatedListingButton;
        this.shareButton = shareButton;
        this.statusBadgeLabel = statusBadgeLabel;
        this.thumbnail = thumbnail;
        this.workflowButton = workflowButton;
    }

    /**
     * Returns LinearLayout rather than View, so callers need no cast to use the root as a
     * LinearLayout.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater cannot apply the root's layout attributes against a container;
     * the caller attaches getRoot itself.
     */
    @NonNull
    public static ListingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates listing_header and binds it. parent, when given, only supplies layout parameters to
     * the inflater, and addView does the attaching separately.
     */
    @NonNull
    public static ListingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflate returning the new root; true would make it return parent, and bind
        // would then search the wrong tree.
        View root = inflater.inflate(R.layout.listing_header, parent, false);
        // A null parent together with attachToParent true fails here, at the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already in parent by this point, so a bind failure leaves it attached.
        return bind(root);
    }

    /**
     * Looks up the sixteen ids one after another and gives up at the first one that is absent
     * below the root, skipping the rest. Even when all are found, construction still needs the
     * root to be a LinearLayout.
     */
    @NonNull
    public static ListingHeaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // A null lookup breaks out of this labeled block to the code that builds the error;
        // finishing the block normally always returns.
        missingId: {
            // Example: if this first lookup fails, id still holds R.id.archiveButton, and the
            // thrown message names archiveButton even if every other view is present.
            id = R.id.archiveButton;
            com.google.android.material.button.MaterialButton archiveButton = ViewBindings.findChildViewById(rootView, id);
            if (archiveButton == null) {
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

            id = R.id.copyrightText;
            android.widget.TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
            if (copyrightText == null) {
                break missingId;
            }

            id = R.id.detailsAltButton;
            com.google.android.material.button.MaterialButton detailsAltButton = ViewBindings.findChildViewById(rootView, id);
            if (detailsAltButton == null) {
                break missingId;
            }

            id = R.id.detailsButton;
            com.google.android.material.button.MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
            if (detailsButton == null) {
                break missingId;
            }

            id = R.id.disclaimerText;
            android.widget.TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerText == null) {
                break missingId;
            }

            id = R.id.headerButton;
            com.google.android.material.button.MaterialButton headerButton = ViewBindings.findChildViewById(rootView, id);
            if (headerButton == null) {
                break missingId;
            }

            id = R.id.headerContainer;
            android.widget.FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.leaseButton;
            com.google.android.material.button.MaterialButton leaseButton = ViewBindings.findChildViewById(rootView, id);
            if (leaseButton == null) {
                break missingId;
            }

            id = R.id.photoPager;
            androidx.viewpager2.widget.ViewPager2 photoPager = ViewBindings.findChildViewById(rootView, id);
            if (photoPager == null) {
                break missingId;
            }

            id = R.id.relatedListingButton;
            com.google.android.material.button.MaterialButton relatedListingButton = ViewBindings.findChildViewById(rootView, id);
            if (relatedListingButton == null) {
                break missingId;
            }

            id = R.id.shareButton;
            com.google.android.material.button.MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.statusBadgeLabel;
            android.widget.TextView statusBadgeLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusBadgeLabel == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            android.widget.ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.workflowButton;
            com.google.android.material.button.MaterialButton workflowButton = ViewBindings.findChildViewById(rootView, id);
            if (workflowButton == null) {
                break missingId;
            }

            // Cast after the lookups: a non-LinearLayout root with all children present throws
            // ClassCastException here instead of the missing-view error.
            return new ListingHeaderBinding((android.widget.LinearLayout) rootView, archiveButton, button, callButton, copyrightText, detailsAltButton, detailsButton, disclaimerText, headerButton, headerContainer, leaseButton, photoPager, relatedListingButton, shareButton, statusBadgeLabel, thumbnail, workflowButton);
        }
        // Converts the id into a name of the form package:id/entry for the message; an id unknown
        // to the root's resources makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces a null result, so no caller ever holds an instance with a missing
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
