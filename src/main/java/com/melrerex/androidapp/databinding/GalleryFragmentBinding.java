/*
 * Binds gallery_fragment, a LinearLayout root, to seventeen required children, one of which is
 * itself a nested binding. The inflate overloads produce a root and pass it to bind, which looks
 * up each id in a fixed order. For viewLifecycleOwner, bind hands the found view to
 * GalleryFragmentViewLifecycleOwnerBinding.bind, so a failure inside that nested layout surfaces
 * from the nested class with its own missing id. A successful run returns a binding whose final
 * fields keep those view and nested-binding references.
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
 * Holds the views of gallery_fragment. Every view is required: bind throws if one is absent.
 */
public final class GalleryFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to LinearLayout before it is stored here.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.melrerex.ui.details.listing.gallery.GalleryTabButton aerialTabButton;

    @NonNull
    public final com.google.android.material.card.MaterialCardView agentStickyCard;

    /**
     * Declared as a plain View, so bind accepts any view class with this id.
     */
    @NonNull
    public final android.view.View arguments;

    @NonNull
    public final com.google.android.material.button.MaterialButton audioTourButton;

    /**
     * Also a plain View; only its presence is checked.
     */
    @NonNull
    public final android.view.View buttonsDivider;

    @NonNull
    public final android.widget.LinearLayout buttonsLayout;

    @NonNull
    public final com.melrerex.ui.details.listing.gallery.GalleryTabButton floorPlansTabButton;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 galleryViewPager;

    /**
     * Also a plain View; bind requires nothing beyond the id existing.
     */
    @NonNull
    public final android.view.View headerDivider;

    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final android.widget.LinearLayout loadingLayout;

    @NonNull
    public final com.melrerex.ui.details.listing.gallery.GalleryTabButton photosTabButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton streetViewButton;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final com.melrerex.ui.details.listing.gallery.GalleryTabButton videosTabButton;

    /**
     * Not a view but a second binding over the subtree found under this id. Its own root is
     * reached through viewLifecycleOwner.getRoot().
     */
    @NonNull
    public final GalleryFragmentViewLifecycleOwnerBinding viewLifecycleOwner;

    @NonNull
    public final com.melrerex.ui.details.listing.gallery.GalleryTabButton virtualToursTabButton;

    /**
     * Private constructor. bind supplies every argument only after all lookups, including the
     * nested bind, have succeeded.
     */
    private GalleryFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.details.listing.gallery.GalleryTabButton aerialTabButton, @NonNull com.google.android.material.card.MaterialCardView agentStickyCard, @NonNull android.view.View arguments, @NonNull com.google.android.material.button.MaterialButton audioTourButton, @NonNull android.view.View buttonsDivider, @NonNull android.widget.LinearLayout buttonsLayout, @NonNull com.melrerex.ui.details.listing.gallery.GalleryTabButton floorPlansTabButton, @NonNull androidx.viewpager2.widget.ViewPager2 galleryViewPager, @NonNull android.view.View headerDivider, @NonNull android.widget.LinearLayout headerLayout, @NonNull android.widget.LinearLayout loadingLayout, @NonNull com.melrerex.ui.details.listing.gallery.GalleryTabButton photosTabButton, @NonNull com.google.android.material.button.MaterialButton streetViewButton, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull com.melrerex.ui.details.listing.gallery.GalleryTabButton videosTabButton, @NonNull GalleryFragmentViewLifecycleOwnerBinding viewLifecycleOwner, @NonNull com.melrerex.ui.details.listing.gallery.GalleryTabButton virtualToursTabButton) {
        this.rootView = rootView;
        this.aerialTabButton = aerialTabButton;
        this.agentStickyCard = agentStickyCard;
        this.arguments = arguments;
        this.audioTourButton = audioTourButton;
        this.buttonsDivider = buttonsDivider;
        this.buttonsLayout = buttonsLayout;
        this.floorPlansTabButton = floorPlansTabButton;
        this.galleryViewPager = galleryViewPager;
        this.headerDivider = headerDivider;
        this.headerLayout = headerLayout;
        this.loadingLayout = loadingLayout;
        this.photosTabButton = photosTabButton;
        this.streetViewButton = streetViewButton;
        this.toolbar = toolbar;
        this.videosTabButton = videosTabButton;
        this.viewLifecycleOwner = viewLifecycleOwner;
        this.virtualToursTabButton = virtualToursTabButton;
    }

    /**
     * The LinearLayout return type spares callers a cast.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout parameters and is not
     * attached.
     */
    @NonNull
    public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it directly.
     */
    @NonNull
    public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false makes the inflater build the root's layout
        // parameters from parent without attaching it. The explicit add below attaches only when
        // requested.
        View root = inflater.inflate(R.layout.gallery_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each call repeats every lookup and the nested bind, and returns a fresh binding over the
     * same views.
     */
    @NonNull
    public static GalleryFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run in the order below, from aerialTabButton to virtualToursTabButton. If
        // galleryViewPager and toolbar are both absent, the message names galleryViewPager,
        // because the first null breaks out.
        missingId: {
            id = R.id.aerialTabButton;
            com.melrerex.ui.details.listing.gallery.GalleryTabButton aerialTabButton = ViewBindings.findChildViewById(rootView, id);
            if (aerialTabButton == null) {
                break missingId;
            }

            id = R.id.agentStickyCard;
            com.google.android.material.card.MaterialCardView agentStickyCard = ViewBindings.findChildViewById(rootView, id);
            if (agentStickyCard == null) {
                break missingId;
            }

            id = R.id.arguments;
            android.view.View arguments = ViewBindings.findChildViewById(rootView, id);
            if (arguments == null) {
                break missingId;
            }

            id = R.id.audioTourButton;
            com.google.android.material.button.MaterialButton audioTourButton = ViewBindings.findChildViewById(rootView, id);
            if (audioTourButton == null) {
                break missingId;
            }

            id = R.id.buttonsDivider;
            android.view.View buttonsDivider = ViewBindings.findChildViewById(rootView, id);
            if (buttonsDivider == null) {
                break missingId;
            }

            id = R.id.buttonsLayout;
            android.widget.LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.floorPlansTabButton;
            com.melrerex.ui.details.listing.gallery.GalleryTabButton floorPlansTabButton = ViewBindings.findChildViewById(rootView, id);
            if (floorPlansTabButton == null) {
                break missingId;
            }

            id = R.id.galleryViewPager;
            androidx.viewpager2.widget.ViewPager2 galleryViewPager = ViewBindings.findChildViewById(rootView, id);
            if (galleryViewPager == null) {
                break missingId;
            }

            id = R.id.headerDivider;
            android.view.View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            android.widget.LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            android.widget.LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.photosTabButton;
            com.melrerex.ui.details.listing.gallery.GalleryTabButton photosTabButton = ViewBindings.findChildViewById(rootView, id);
            if (photosTabButton == null) {
                break missingId;
            }

            id = R.id.streetViewButton;
            com.google.android.material.button.MaterialButton streetViewButton = ViewBindings.findChildViewById(rootView, id);
            if (streetViewButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.videosTabButton;
            com.melrerex.ui.details.listing.gallery.GalleryTabButton videosTabButton = ViewBindings.findChildViewById(rootView, id);
            if (videosTabButton == null) {
                break missingId;
            }

            id = R.id.viewLifecycleOwner;
            // Fetched as a plain View because only its subtree is needed, and that subtree is
            // handed to the nested bind.
            View viewLifecycleOwnerView = ViewBindings.findChildViewById(rootView, id);
            if (viewLifecycleOwnerView == null) {
                break missingId;
            }
            // The nested bind casts this view to LinearLayout and throws its own
            // NullPointerException naming the missing inner id, such as lifecycle, instead of
            // breaking out of this block. When that happens, virtualToursTabButton has not been
            // checked yet.
            GalleryFragmentViewLifecycleOwnerBinding viewLifecycleOwner = GalleryFragmentViewLifecycleOwnerBinding.bind(viewLifecycleOwnerView);

            id = R.id.virtualToursTabButton;
            com.melrerex.ui.details.listing.gallery.GalleryTabButton virtualToursTabButton = ViewBindings.findChildViewById(rootView, id);
            if (virtualToursTabButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even after
            // every lookup has passed.
            return new GalleryFragmentBinding((android.widget.LinearLayout) rootView, aerialTabButton, agentStickyCard, arguments, audioTourButton, buttonsDivider, buttonsLayout, floorPlansTabButton, galleryViewPager, headerDivider, headerLayout, loadingLayout, photosTabButton, streetViewButton, toolbar, videosTabButton, viewLifecycleOwner, virtualToursTabButton);
        }
        // Only breaks from this block reach here, never failures inside the nested bind. So id
        // names a direct lookup of this layout, ending for example in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
