/*
 * Binds the nearby_schools_fragment layout, a LinearLayout root with an empty view, progress bar,
 * EmptyViewRecyclerView, TabLayout and toolbar. inflate builds the tree and passes its root to
 * bind. bind checks the five IDs in a fixed order and either builds the binding or throws, naming
 * the first missing ID. A returned binding therefore holds non-null references to all five views
 * plus the root.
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
 * Holds the views of nearby_schools_fragment. Every view is required: bind throws if one is absent.
 */
public final class NearbySchoolsFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed as plain View, so any view class in the layout with this ID satisfies the lookup; a
     * caller needing a narrower type must cast.
     */
    @NonNull
    public final android.view.View emptyView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private NearbySchoolsFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View emptyView, @NonNull android.widget.ProgressBar progressBar, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NearbySchoolsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): there is no parent, so the root gets no parent
        // layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NearbySchoolsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that bind always gets the layout root. When attachToParent
        // is true, the root is added to parent by hand, and parent then must not be null.
        View root = inflater.inflate(R.layout.nearby_schools_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearbySchoolsFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Checked in the order emptyView, progressBar, recyclerView, tabLayout, toolbar; with
            // recyclerView and toolbar both missing, the message names recyclerView.
            id = R.id.emptyView;
            android.view.View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            com.melrerex.ui.view.EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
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

            // Needs the root to be a LinearLayout, or this cast throws ClassCastException.
            return new NearbySchoolsFragmentBinding((android.widget.LinearLayout) rootView, emptyView, progressBar, recyclerView, tabLayout, toolbar);
        }
        // id still holds the ID whose lookup returned null; getResourceName turns it into its
        // package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
