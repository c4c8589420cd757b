/*
 * Binds the more-actions search layout: a LinearLayout root with a ViewPager2, a TabLayout and a
 * MaterialToolbar. inflate produces the tree and passes its root to bind. bind looks up pager,
 * tabs and toolbar in that order and builds the binding only when all three exist. Each reference
 * is final, and getRoot returns the same LinearLayout the binding was built from.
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
 * Holds the views of dashboard_fragment_search_more_actions. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentSearchMoreActionsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private DashboardFragmentSearchMoreActionsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.viewpager2.widget.ViewPager2 pager, @NonNull com.google.android.material.tabs.TabLayout tabs, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentSearchMoreActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so no layout params are taken from a parent and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentSearchMoreActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching makes the call return the layout root. Attaching, if
        // requested, is a separate addView that needs a non-null parent.
        View root = inflater.inflate(R.layout.dashboard_fragment_search_more_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentSearchMoreActionsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.pager;
            // A view with this id that is not a ViewPager2 throws ClassCastException at this
            // assignment, because the generic lookup casts here.
            androidx.viewpager2.widget.ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabs;
            com.google.android.material.tabs.TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout for the cast to succeed.
            return new DashboardFragmentSearchMoreActionsBinding((android.widget.LinearLayout) rootView, pager, tabs, toolbar);
        }
        // If the pager is found but tabs is missing, id equals R.id.tabs and toolbar is never
        // looked up, so only tabs appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
