/*
 * Binds find_a_pro_fragment_included_bar, a LinearLayout holding a TabLayout and a ViewPager2, to
 * typed fields. FindAProFragmentBinding passes its includedBar view to bind here, and callers can
 * also inflate the bar alone. Either way, bind checks tabLayout then findAProViewPager and throws
 * naming the first that is missing.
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
 * Holds the views of find_a_pro_fragment_included_bar. Every view is required: bind throws if one is absent.
 */
public final class FindAProFragmentIncludedBarBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Nothing in this class connects the tabs to the pager's pages; the binding only hands out
     * both views.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 findAProViewPager;

    private FindAProFragmentIncludedBarBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull androidx.viewpager2.widget.ViewPager2 findAProViewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.findAProViewPager = findAProViewPager;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindAProFragmentIncludedBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindAProFragmentIncludedBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the bar's own root, which bind needs; passing
        // true would hand back parent instead.
        View root = inflater.inflate(R.layout.find_a_pro_fragment_included_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindAProFragmentIncludedBarBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // With both views absent the message names tabLayout, since it is checked first.
        missingId: {
            id = R.id.tabLayout;
            com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.findAProViewPager;
            androidx.viewpager2.widget.ViewPager2 findAProViewPager = ViewBindings.findChildViewById(rootView, id);
            if (findAProViewPager == null) {
                break missingId;
            }

            // The root cast holds when the bar's top element is a LinearLayout; in the included
            // case that is the view FindAProFragmentBinding found by includedBar.
            return new FindAProFragmentIncludedBarBinding((android.widget.LinearLayout) rootView, tabLayout, findAProViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
