/*
 * Maps the explore_fragment_har_apps layout onto typed references: a LinearLayout root holding
 * harAppsViewPager, tabLayout and toolbar. The inflate overloads inflate the layout and delegate
 * to bind, which resolves the three children in that order and builds an instance only when all
 * three are present. It holds references only and does not connect tabLayout to harAppsViewPager.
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
 * Holds the views of explore_fragment_har_apps. Every view is required: bind throws if one is absent.
 */
public final class ExploreFragmentHarAppsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 harAppsViewPager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private, so bind is the only constructor caller and each field is non-null.
     */
    private ExploreFragmentHarAppsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.viewpager2.widget.ViewPager2 harAppsViewPager, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.harAppsViewPager = harAppsViewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root given to bind, cast to LinearLayout there.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExploreFragmentHarAppsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExploreFragmentHarAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root; addView below attaches it,
        // requiring a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.explore_fragment_har_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploreFragmentHarAppsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.harAppsViewPager;
            // Lookups search below rootView only; a root that is not a ViewGroup fails here,
            // naming harAppsViewPager.
            androidx.viewpager2.widget.ViewPager2 harAppsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (harAppsViewPager == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // ClassCastException if rootView is not a LinearLayout.
            return new ExploreFragmentHarAppsBinding((android.widget.LinearLayout) rootView, harAppsViewPager, tabLayout, toolbar);
        }
        // Example: with tabLayout missing, id holds R.id.tabLayout at the break, so the message
        // ends ':id/tabLayout' and toolbar is not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
