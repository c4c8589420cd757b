/*
 * Binds aba_fragment_recommended_listings, a screen with a toolbar, a title, a tab layout, a
 * ViewPager2 and three state views: an empty layout, a progress layout and an error view. bind
 * finds all seven by id under the given root. Only if each one is present does it wrap them,
 * together with the root, in one holder of final fields. The class never shows or hides the state
 * views; it only exposes them, so the caller decides which one is visible.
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
 * Holds the views of aba_fragment_recommended_listings. Every view is required: bind throws if one is absent.
 */
public final class AbaFragmentRecommendedListingsBinding implements ViewBinding {
    /**
     * Private because callers reach it through getRoot, the method the ViewBinding interface
     * requires.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout emptyLayout;

    /**
     * ErrorView is an app view class; only its id and type are used here.
     */
    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.widget.LinearLayout progressBarLayout;

    /**
     * tabLayout and recommendedViewPager are separate fields; nothing in this class links the tabs
     * to the pager.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 recommendedViewPager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private AbaFragmentRecommendedListingsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout emptyLayout, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.widget.LinearLayout progressBarLayout, @NonNull androidx.viewpager2.widget.ViewPager2 recommendedViewPager, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull android.widget.TextView titleText, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.errorView = errorView;
        this.progressBarLayout = progressBarLayout;
        this.recommendedViewPager = recommendedViewPager;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AbaFragmentRecommendedListingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbaFragmentRecommendedListingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while not attaching lets the inflater build layout parameters suited
        // to that parent without changing which view is returned.
        View root = inflater.inflate(R.layout.aba_fragment_recommended_listings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AbaFragmentRecommendedListingsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Each step sets id before it searches. Reversing that order would make the error report
        // the previous view's name instead of the missing one.
        missingId: {
            id = R.id.emptyLayout;
            android.widget.LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.progressBarLayout;
            android.widget.LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLayout == null) {
                break missingId;
            }

            id = R.id.recommendedViewPager;
            // ViewPager2 is looked up like any other view; its adapter and pages are not touched.
            androidx.viewpager2.widget.ViewPager2 recommendedViewPager = ViewBindings.findChildViewById(rootView, id);
            if (recommendedViewPager == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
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

            // Constructed only here; every break skips this line, so a partly bound instance never
            // exists.
            return new AbaFragmentRecommendedListingsBinding((android.widget.LinearLayout) rootView, emptyLayout, errorView, progressBarLayout, recommendedViewPager, tabLayout, titleText, toolbar);
        }
        // The message carries the name, not the number; with tabLayout absent it reads the prefix
        // followed by a name of the form package:id/tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
