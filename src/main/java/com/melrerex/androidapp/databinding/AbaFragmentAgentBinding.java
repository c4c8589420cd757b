/*
 * Inflates the agent layout and binds its view pager, tab layout and toolbar to final public
 * fields. inflate delegates to bind, which checks the three IDs in order and throws a
 * NullPointerException naming the first absent one. Only when all three are found does it cast the
 * root to LinearLayout and call the private constructor.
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
 * Holds the views of aba_fragment_agent. Every view is required: bind throws if one is absent.
 */
public final class AbaFragmentAgentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 abaViewPager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private AbaFragmentAgentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.viewpager2.widget.ViewPager2 abaViewPager, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.abaViewPager = abaViewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AbaFragmentAgentBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates detached with no parent, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbaFragmentAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps the inflater from attaching; the addView below does it instead,
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.aba_fragment_agent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AbaFragmentAgentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.abaViewPager;
            // The lookup starts at the root's children, so an ID carried only by the root itself
            // is not found.
            androidx.viewpager2.widget.ViewPager2 abaViewPager = ViewBindings.findChildViewById(rootView, id);
            if (abaViewPager == null) {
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

            // The root must be a LinearLayout, or this cast throws.
            return new AbaFragmentAgentBinding((android.widget.LinearLayout) rootView, abaViewPager, tabLayout, toolbar);
        }
        // The label and this local both use the name missingId; Java keeps labels and variables
        // apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
