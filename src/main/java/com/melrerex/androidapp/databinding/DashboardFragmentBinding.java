/*
 * Binds dashboard_fragment, the only layout here with a FrameLayout root. It holds a bottom bar
 * with five BottomBarButton views and a FragmentContainerView. inflate creates the tree and calls
 * bind. bind resolves eight children in a fixed order and builds the binding only when all are
 * found. The getRoot override narrows the return type to FrameLayout, and the cast in bind
 * enforces it.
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
 * Holds the views of dashboard_fragment. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentBinding implements ViewBinding {
    /**
     * Private, and reached through getRoot, which returns it typed as FrameLayout.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.LinearLayout bottomBar;

    @NonNull
    public final com.melrerex.ui.dashboard.view.BottomBarLayout bottomBarLayout;

    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainerView;

    /**
     * The five buttons share the type BottomBarButton, so a swap in the constructor arguments
     * would compile silently.
     */
    @NonNull
    public final com.melrerex.ui.dashboard.view.BottomBarButton homeButton;

    @NonNull
    public final com.melrerex.ui.dashboard.view.BottomBarButton messagesButton;

    @NonNull
    public final com.melrerex.ui.dashboard.view.BottomBarButton moreButton;

    @NonNull
    public final com.melrerex.ui.dashboard.view.BottomBarButton profileButton;

    @NonNull
    public final com.melrerex.ui.dashboard.view.BottomBarButton searchButton;

    /**
     * Arguments follow alphabetical field order, and bind must pass them in exactly this order.
     */
    private DashboardFragmentBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout bottomBar, @NonNull com.melrerex.ui.dashboard.view.BottomBarLayout bottomBarLayout, @NonNull androidx.fragment.app.FragmentContainerView fragmentContainerView, @NonNull com.melrerex.ui.dashboard.view.BottomBarButton homeButton, @NonNull com.melrerex.ui.dashboard.view.BottomBarButton messagesButton, @NonNull com.melrerex.ui.dashboard.view.BottomBarButton moreButton, @NonNull com.melrerex.ui.dashboard.view.BottomBarButton profileButton, @NonNull com.melrerex.ui.dashboard.view.BottomBarButton searchButton) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.bottomBarLayout = bottomBarLayout;
        this.fragmentContainerView = fragmentContainerView;
        this.homeButton = homeButton;
        this.messagesButton = messagesButton;
        this.moreButton = moreButton;
        this.profileButton = profileButton;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only to build layout params. The addView below attaches the
        // view once.
        View root = inflater.inflate(R.layout.dashboard_fragment, parent, false);
        // parent must be non-null when attachToParent is true, else addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run bottomBar, bottomBarLayout, fragmentContainerView, then the buttons
        // alphabetically. If both homeButton and searchButton are missing, the message names
        // homeButton only.
        missingId: {
            id = R.id.bottomBar;
            android.widget.LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.bottomBarLayout;
            // Returns null when absent. A view with this id but another class fails with
            // ClassCastException rather than the missing-view message.
            com.melrerex.ui.dashboard.view.BottomBarLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarLayout == null) {
                break missingId;
            }

            // This id is written with underscores, unlike its siblings. If the lookup fails, the
            // message names fragment_container_view, not the field name.
            id = R.id.fragment_container_view;
            androidx.fragment.app.FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = R.id.homeButton;
            com.melrerex.ui.dashboard.view.BottomBarButton homeButton = ViewBindings.findChildViewById(rootView, id);
            if (homeButton == null) {
                break missingId;
            }

            id = R.id.messagesButton;
            com.melrerex.ui.dashboard.view.BottomBarButton messagesButton = ViewBindings.findChildViewById(rootView, id);
            if (messagesButton == null) {
                break missingId;
            }

            id = R.id.moreButton;
            com.melrerex.ui.dashboard.view.BottomBarButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.profileButton;
            com.melrerex.ui.dashboard.view.BottomBarButton profileButton = ViewBindings.findChildViewById(rootView, id);
            if (profileButton == null) {
                break missingId;
            }

            id = R.id.searchButton;
            com.melrerex.ui.dashboard.view.BottomBarButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The root must be a FrameLayout or the
            // cast throws.
            return new DashboardFragmentBinding((android.widget.FrameLayout) rootView, bottomBar, bottomBarLayout, fragmentContainerView, homeButton, messagesButton, moreButton, profileButton, searchButton);
        }
        // Converts the id of the failed lookup to a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
