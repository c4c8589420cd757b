/*
 * Turns the layout dashboard_fragment_tab_container, whose root is a FragmentContainerView, into a
 * typed object with no child fields. Both inflate overloads pass the root to bind. bind only casts
 * the root, so there is no lookup that could fail for a missing view.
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
 * Holds the views of dashboard_fragment_tab_container. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentTabContainerBinding implements ViewBinding {
    @NonNull
    private final androidx.fragment.app.FragmentContainerView rootView;

    private DashboardFragmentTabContainerBinding(@NonNull androidx.fragment.app.FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public androidx.fragment.app.FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentTabContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dashboard_fragment_tab_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentTabContainerBinding bind(@NonNull View rootView) {
        // The only failure possible here is ClassCastException, when the root view is not a
        // FragmentContainerView.
        return new DashboardFragmentTabContainerBinding((androidx.fragment.app.FragmentContainerView) rootView);
    }
}
