/*
 * Inflates apartment_fragment_details_floor_plan and binds five children under a LinearLayout
 * root: two TextViews for caption and title, a details LinearLayout, a PhotoView and a
 * MaterialToolbar. The inflate overloads create the view tree and optionally attach it to a
 * parent, then delegate to bind. bind finds each child by id in field order and throws on the
 * first that is absent, so a returned binding always has all five fields set.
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
 * Holds the views of apartment_fragment_details_floor_plan. Every view is required: bind throws if one is absent.
 */
public final class ApartmentFragmentDetailsFloorPlanBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView captionView;

    @NonNull
    public final android.widget.LinearLayout detailsLayout;

    /**
     * Typed as io.getstream.photoview.PhotoView rather than a plain ImageView, so holders of the
     * binding reach its own API without casting.
     */
    @NonNull
    public final io.getstream.photoview.PhotoView photo;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private ApartmentFragmentDetailsFloorPlanBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView captionView, @NonNull android.widget.LinearLayout detailsLayout, @NonNull io.getstream.photoview.PhotoView photo, @NonNull android.widget.TextView titleView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.captionView = captionView;
        this.detailsLayout = detailsLayout;
        this.photo = photo;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApartmentFragmentDetailsFloorPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApartmentFragmentDetailsFloorPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced false here so the call returns the inflated root, with parent used only
        // for layout params. The manual addView afterwards requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.apartment_fragment_details_floor_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApartmentFragmentDetailsFloorPlanBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Five lookups run in the order captionView, detailsLayout, photo, titleView, toolbar.
        // Each break skips the rest, so only the first missing id is reported.
        missingId: {
            id = R.id.captionView;
            android.widget.TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = R.id.detailsLayout;
            android.widget.LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.photo;
            // If the view with id photo exists but is not a PhotoView, this assignment throws
            // ClassCastException rather than reporting a missing view.
            io.getstream.photoview.PhotoView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.titleView;
            android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast comes last, after every child is found, so a non-LinearLayout root
            // surfaces only once all five lookups have succeeded.
            return new ApartmentFragmentDetailsFloorPlanBinding((android.widget.LinearLayout) rootView, captionView, detailsLayout, photo, titleView, toolbar);
        }
        // getResourceName turns the saved id into its package:id/name form, for example ending in
        // id/titleView when only the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
