/*
 * Wraps an inflated cma_comparable_section layout: a LinearLayout root with a title, a count, two
 * average figures and a FrameLayout meant to take listing views. inflate resolves into bind, which
 * looks up all five children before calling the private constructor. A built instance therefore
 * holds every reference, and none of them changes afterwards.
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
 * Holds the views of cma_comparable_section. Every view is required: bind throws if one is absent.
 */
public final class CmaComparableSectionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView avgPriceText;

    @NonNull
    public final android.widget.TextView avgSqftText;

    @NonNull
    public final android.widget.TextView countText;

    /**
     * Typed as FrameLayout, so callers can use ViewGroup methods such as addView and
     * removeAllViews on it without a cast.
     */
    @NonNull
    public final android.widget.FrameLayout listingsContainer;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Private and reached only from bind after all five lookups succeed, so no field is ever null.
     */
    private CmaComparableSectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView avgPriceText, @NonNull android.widget.TextView avgSqftText, @NonNull android.widget.TextView countText, @NonNull android.widget.FrameLayout listingsContainer, @NonNull android.widget.TextView titleText) {
        this.rootView = rootView;
        this.avgPriceText = avgPriceText;
        this.avgSqftText = avgSqftText;
        this.countText = countText;
        this.listingsContainer = listingsContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaComparableSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so parent only supplies layout params, then adds the root itself
     * when asked. A null parent with attachToParent true therefore throws at addView.
     */
    @NonNull
    public static CmaComparableSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cma_comparable_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in the order avgPriceText, avgSqftText, countText, listingsContainer, titleText.
     * With both avgSqftText and titleText absent, the message names avgSqftText, because the block
     * is left at the first null.
     */
    @NonNull
    public static CmaComparableSectionBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.avgPriceText;
            android.widget.TextView avgPriceText = ViewBindings.findChildViewById(rootView, id);
            if (avgPriceText == null) {
                break missingId;
            }

            id = R.id.avgSqftText;
            android.widget.TextView avgSqftText = ViewBindings.findChildViewById(rootView, id);
            if (avgSqftText == null) {
                break missingId;
            }

            id = R.id.countText;
            android.widget.TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.listingsContainer;
            // findChildViewById returns a generic type, so this assignment needs no cast. If the
            // view with this id is not a FrameLayout, a ClassCastException is thrown here instead
            // of the missing-view exception.
            android.widget.FrameLayout listingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (listingsContainer == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new CmaComparableSectionBinding((android.widget.LinearLayout) rootView, avgPriceText, avgSqftText, countText, listingsContainer, titleText);
        }
        // Reached only through a break, so id still holds the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
