/*
 * Wraps listings_fragment_list_map: a FrameLayout root holding a material AppBarLayout, a
 * ListingsBarView and a ViewPager2. inflate creates the tree and hands it to bind. bind finds the
 * three views by id in turn and leaves the labeled block at the first miss to report it by name.
 * Otherwise it passes all three to the private constructor.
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
 * Holds the views of listings_fragment_list_map. Every view is required: bind throws if one is absent.
 */
public final class ListingsFragmentListMapBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * Typed as ListingsBarView; a view of another class under this id fails the assignment's
     * implicit cast in bind.
     */
    @NonNull
    public final com.melrerex.ui.listings.listmap.ListingsBarView barView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 listingsViewPager;

    private ListingsFragmentListMapBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull com.melrerex.ui.listings.listmap.ListingsBarView barView, @NonNull androidx.viewpager2.widget.ViewPager2 listingsViewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.barView = barView;
        this.listingsViewPager = listingsViewPager;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingsFragmentListMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingsFragmentListMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and attached by addView only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.listings_fragment_list_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingsFragmentListMapBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.barView;
            com.melrerex.ui.listings.listmap.ListingsBarView barView = ViewBindings.findChildViewById(rootView, id);
            if (barView == null) {
                break missingId;
            }

            id = R.id.listingsViewPager;
            // Looked up last; its absence is reported only after appBarLayout and barView have
            // been found.
            androidx.viewpager2.widget.ViewPager2 listingsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (listingsViewPager == null) {
                break missingId;
            }

            // Requires a FrameLayout root; another root class throws ClassCastException.
            return new ListingsFragmentListMapBinding((android.widget.FrameLayout) rootView, appBarLayout, barView, listingsViewPager);
        }
        // Worked case: if only listingsViewPager is missing, appBarLayout and barView are found
        // first and the message ends with id/listingsViewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
