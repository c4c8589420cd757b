/*
 * Binds leads_fragment, a LinearLayout root holding an error view, a ViewPager2, a progress bar, a
 * tab strip and a toolbar. bind checks the five ids in the order errorView, leadsViewPager,
 * progressBar, tabLayout, toolbar, stopping at the first one absent, and only then builds the
 * binding. inflate creates the tree from R.layout.leads_fragment and hands its root to bind, so
 * both paths give the same non-null fields.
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
 * Holds the views of leads_fragment. Every view is required: bind throws if one is absent.
 */
public final class LeadsFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Declared as the custom ErrorView class; the lookup below casts to it, so the view with id
     * errorView must be that class or a subclass.
     */
    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 leadsViewPager;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Only bind calls this, passing views in the same order as the parameters; reordering the
     * parameters needs the call in bind changed to match.
     */
    private LeadsFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull androidx.viewpager2.widget.ViewPager2 leadsViewPager, @NonNull android.widget.ProgressBar progressBar, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.leadsViewPager = leadsViewPager;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeadsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeadsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflated root is returned even when parent is given, since attachToRoot is false;
        // attaching, if asked for, follows as a separate addView call.
        View root = inflater.inflate(R.layout.leads_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeadsFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.leadsViewPager;
            androidx.viewpager2.widget.ViewPager2 leadsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (leadsViewPager == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // Lookup order decides the message: with tabLayout and toolbar both missing, the
            // exception names only tabLayout.
            com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Every local here has passed its null check, which is what lets the fields be
            // declared non-null.
            return new LeadsFragmentBinding((android.widget.LinearLayout) rootView, errorView, leadsViewPager, progressBar, tabLayout, toolbar);
        }
        // getResourceName gives the package:type/entry form, so a missing toolbar yields a message
        // ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
