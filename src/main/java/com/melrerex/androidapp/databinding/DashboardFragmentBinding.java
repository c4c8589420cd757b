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
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.view.View bottomBar;

    @NonNull
    public final com.melrerex.ui.dashboard.view.BottomBarLayout bottomBarLayout;

    @NonNull
    public final com.melrerex.ui.details.AgentStickyCard fragmentContainerView;

    @NonNull
    public final com.google.android.material.button.MaterialButton homeButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton messagesButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton moreButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton profileButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton searchButton;

    private DashboardFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View bottomBar, @NonNull com.melrerex.ui.dashboard.view.BottomBarLayout bottomBarLayout, @NonNull com.melrerex.ui.details.AgentStickyCard fragmentContainerView, @NonNull com.google.android.material.button.MaterialButton homeButton, @NonNull com.google.android.material.button.MaterialButton messagesButton, @NonNull com.google.android.material.button.MaterialButton moreButton, @NonNull com.google.android.material.button.MaterialButton profileButton, @NonNull com.google.android.material.button.MaterialButton searchButton) {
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
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dashboard_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.bottomBar;
            android.view.View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.bottomBarLayout;
            com.melrerex.ui.dashboard.view.BottomBarLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarLayout == null) {
                break missingId;
            }

            id = R.id.fragmentContainerView;
            com.melrerex.ui.details.AgentStickyCard fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = R.id.homeButton;
            com.google.android.material.button.MaterialButton homeButton = ViewBindings.findChildViewById(rootView, id);
            if (homeButton == null) {
                break missingId;
            }

            id = R.id.messagesButton;
            com.google.android.material.button.MaterialButton messagesButton = ViewBindings.findChildViewById(rootView, id);
            if (messagesButton == null) {
                break missingId;
            }

            id = R.id.moreButton;
            com.google.android.material.button.MaterialButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.profileButton;
            com.google.android.material.button.MaterialButton profileButton = ViewBindings.findChildViewById(rootView, id);
            if (profileButton == null) {
                break missingId;
            }

            id = R.id.searchButton;
            com.google.android.material.button.MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            return new DashboardFragmentBinding((android.widget.LinearLayout) rootView, bottomBar, bottomBarLayout, fragmentContainerView, homeButton, messagesButton, moreButton, profileButton, searchButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
