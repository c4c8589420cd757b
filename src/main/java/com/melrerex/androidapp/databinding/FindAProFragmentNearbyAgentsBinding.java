/*
 * Exposes the toolbar, ViewPager2 and TabLayout of find_a_pro_fragment_nearby_agents as final
 * fields, alongside the LinearLayout root. inflate creates the view tree and hands it to bind.
 * bind checks toolbar, viewPager and tabLayout in that order and stops at the first one it cannot
 * find, so the instance is built only when all three are present.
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
 * Holds the views of find_a_pro_fragment_nearby_agents. Every view is required: bind throws if one is absent.
 */
public final class FindAProFragmentNearbyAgentsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * Private, so that bind, which rejects missing views, is the only way to create an instance.
     */
    private FindAProFragmentNearbyAgentsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager, @NonNull com.google.android.material.tabs.TabLayout tabLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindAProFragmentNearbyAgentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, which leaves the caller to add the
        // returned root wherever it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindAProFragmentNearbyAgentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach because inflating with attachment would return the
        // parent rather than the layout root that bind needs. addView below does the attaching
        // when it is requested.
        View root = inflater.inflate(R.layout.find_a_pro_fragment_nearby_agents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindAProFragmentNearbyAgentsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // The labeled block lets each failed lookup jump to the error code below with a single
        // break, which skips the constructor call.
        missingId: {
            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            // If viewPager is absent, tabLayout is never checked, so one call reports at most one
            // missing id.
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            return new FindAProFragmentNearbyAgentsBinding((android.widget.LinearLayout) rootView, toolbar, viewPager, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into a readable resource name. It throws
        // Resources.NotFoundException instead if the id is unknown to these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
