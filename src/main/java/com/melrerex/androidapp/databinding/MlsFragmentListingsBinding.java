/*
 * Binds R.layout.mls_fragment_listings to its LinearLayout root and three descendants: a
 * ViewPager2, a TabLayout and a MaterialToolbar. Both inflate overloads end in bind, which looks
 * the three up in alphabetical order of id and throws on the first one absent. bind only finds the
 * pager and the tabs. It does not connect them, set an adapter or configure the toolbar, so all of
 * that falls to the caller.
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
 * Holds the views of mls_fragment_listings. Every view is required: bind throws if one is absent.
 */
public final class MlsFragmentListingsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 mlsViewPager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private MlsFragmentListingsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.viewpager2.widget.ViewPager2 mlsViewPager, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.mlsViewPager = mlsViewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MlsFragmentListingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MlsFragmentListingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached makes the returned view the layout's own LinearLayout; the parent,
        // when given, only supplies LayoutParams until addView below.
        View root = inflater.inflate(R.layout.mls_fragment_listings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MlsFragmentListingsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.mlsViewPager;
            androidx.viewpager2.widget.ViewPager2 mlsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mlsViewPager == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // R.id.toolbar is used by other layouts too. That causes no clash, because each bind
            // searches only under its own rootView.
            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new MlsFragmentListingsBinding((android.widget.LinearLayout) rootView, mlsViewPager, tabLayout, toolbar);
        }
        // This line runs only after a break, with id still holding the failed lookup. For example,
        // if the pager was found and the tabs were not, the message names tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
