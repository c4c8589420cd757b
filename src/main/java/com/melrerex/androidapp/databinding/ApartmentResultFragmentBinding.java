/*
 * Inflates apartment_result_fragment and exposes five views under a LinearLayout root: a toolbar,
 * a ViewPager2 pager, a ListingsBarView, an inner layout and a plain View. inflate builds the tree
 * and delegates to bind. bind can also be used on its own for a tree inflated elsewhere. It looks
 * the children up in alphabetical id order and constructs the binding only if all five are
 * present. The first absent id in that order is named in the thrown NullPointerException.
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
 * Holds the views of apartment_result_fragment. Every view is required: bind throws if one is absent.
 */
public final class ApartmentResultFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed as plain View, so callers get only View methods on it, and a widget of any class with
     * this id passes the lookup.
     */
    @NonNull
    public final android.view.View findFragmentAt;

    /**
     * Custom view from the listings package; the layout must place this class, or a subclass,
     * under this id, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final com.melrerex.ui.listings.listmap.ListingsBarView listingsBar;

    @NonNull
    public final android.widget.LinearLayout mainLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private ApartmentResultFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View findFragmentAt, @NonNull com.melrerex.ui.listings.listmap.ListingsBarView listingsBar, @NonNull android.widget.LinearLayout mainLayout, @NonNull androidx.viewpager2.widget.ViewPager2 pager, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.findFragmentAt = findFragmentAt;
        this.listingsBar = listingsBar;
        this.mainLayout = mainLayout;
        this.pager = pager;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApartmentResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApartmentResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only for layout params; attaching is left to the check below, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.apartment_result_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApartmentResultFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.findFragmentAt;
            // Any View subclass matches here, so this lookup fails only when no view under
            // rootView carries this id.
            android.view.View findFragmentAt = ViewBindings.findChildViewById(rootView, id);
            if (findFragmentAt == null) {
                break missingId;
            }

            id = R.id.listingsBar;
            com.melrerex.ui.listings.listmap.ListingsBarView listingsBar = ViewBindings.findChildViewById(rootView, id);
            if (listingsBar == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            android.widget.LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.pager;
            androidx.viewpager2.widget.ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All five views were found; the constructor stores them, and the cast requires the
            // root to be a LinearLayout.
            return new ApartmentResultFragmentBinding((android.widget.LinearLayout) rootView, findFragmentAt, listingsBar, mainLayout, pager, toolbar);
        }
        // For example, if pager and toolbar are both absent, pager is checked first, so id holds
        // R.id.pager and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
