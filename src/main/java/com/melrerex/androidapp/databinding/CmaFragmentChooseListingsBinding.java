/*
 * Maps the choose-listings screen to typed fields: a LinearLayout root with an app bar and
 * toolbar, a map view, two ViewPagers and an included bar. bind finds each child by id in
 * alphabetical order. For includedBar, it passes the found view to the nested binding's own bind,
 * so the outer holder exposes a CmaFragmentChooseListingsIncludedBarBinding rather than a raw
 * view. A missing child at either level ends in a NullPointerException naming the id.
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
 * Holds the views of cma_fragment_choose_listings. Every view is required: bind throws if one is absent.
 */
public final class CmaFragmentChooseListingsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * Holds the nested binding, so its text view is reached as includedBar.emptyDescriptionView.
     */
    @NonNull
    public final CmaFragmentChooseListingsIncludedBarBinding includedBar;

    @NonNull
    public final androidx.viewpager.widget.ViewPager listingsViewPager;

    /**
     * Only held here; this class forwards no lifecycle call to the map view.
     */
    @NonNull
    public final com.google.android.gms.maps.MapView mapView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    private CmaFragmentChooseListingsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull CmaFragmentChooseListingsIncludedBarBinding includedBar, @NonNull androidx.viewpager.widget.ViewPager listingsViewPager, @NonNull com.google.android.gms.maps.MapView mapView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull androidx.viewpager.widget.ViewPager viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.includedBar = includedBar;
        this.listingsViewPager = listingsViewPager;
        this.mapView = mapView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaFragmentChooseListingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaFragmentChooseListingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root, not the parent, which is
        // what bind needs to cast to LinearLayout.
        View root = inflater.inflate(R.layout.cma_fragment_choose_listings, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaFragmentChooseListingsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.includedBar;
            // Looked up as a plain View, so this check only tests that the id exists; the nested
            // bind then casts the view to LinearLayout.
            View includedBarView = ViewBindings.findChildViewById(rootView, id);
            if (includedBarView == null) {
                break missingId;
            }
            // Called only after the view was found. If emptyDescriptionView is missing inside it,
            // the exception comes from the nested bind and names emptyDescriptionView, even though
            // id here still holds R.id.includedBar.
            CmaFragmentChooseListingsIncludedBarBinding includedBar = CmaFragmentChooseListingsIncludedBarBinding.bind(includedBarView);

            id = R.id.listingsViewPager;
            // listingsViewPager and viewPager are two distinct ids of the same class, and each is
            // checked on its own.
            androidx.viewpager.widget.ViewPager listingsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (listingsViewPager == null) {
                break missingId;
            }

            id = R.id.mapView;
            com.google.android.gms.maps.MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            androidx.viewpager.widget.ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Built only once all five lookups of single views and the nested bind have succeeded.
            return new CmaFragmentChooseListingsBinding((android.widget.LinearLayout) rootView, appBarLayout, includedBar, listingsViewPager, mapView, toolbar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
