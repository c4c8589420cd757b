/*
 * Gives typed access to four child views of dashboard_fragment_notifications_center: a ViewPager2,
 * a TabLayout, a title TextView and a MaterialToolbar. inflate creates the view tree and passes it
 * to bind, which looks the ids up in that order. bind builds the binding through the private
 * constructor only when all four are found. The first missing id stops the search and is reported
 * as a NullPointerException naming that resource.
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
 * Holds the views of dashboard_fragment_notifications_center. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentNotificationsCenterBinding implements ViewBinding {
    /**
     * Set from bind's cast of the inflated root; getRoot returns it as a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 notificationsViewPager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private DashboardFragmentNotificationsCenterBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.viewpager2.widget.ViewPager2 notificationsViewPager, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull android.widget.TextView titleText, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.notificationsViewPager = notificationsViewPager;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentNotificationsCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container LayoutParams and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentNotificationsCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the result is the layout root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.dashboard_fragment_notifications_center, parent, false);
        // Attaching is done here instead of by the inflater. A true flag with a null parent throws
        // at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentNotificationsCenterBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.notificationsViewPager;
            // The pager is checked first, so it wins the error message if several views are
            // missing.
            androidx.viewpager2.widget.ViewPager2 notificationsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (notificationsViewPager == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            // The assignment only needs a TextView, so any TextView subclass with this id is
            // accepted; an unrelated class throws ClassCastException.
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; a root that is not a LinearLayout then
            // throws ClassCastException.
            return new DashboardFragmentNotificationsCenterBinding((android.widget.LinearLayout) rootView, notificationsViewPager, tabLayout, titleText, toolbar);
        }
        // If titleText and toolbar are both absent, the message names titleText, because its
        // lookup runs before the toolbar's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
