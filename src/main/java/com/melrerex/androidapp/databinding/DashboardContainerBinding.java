/*
 * Wraps the dashboard_container layout, whose root is a FragmentContainerView and which has no
 * child fields. Both inflate overloads hand the new view to bind, which casts it. Callers reach
 * the container through getRoot.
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
 * Holds the views of dashboard_container: the activity's one fragment container. Every view is required: bind throws if one is absent.
 */
public final class DashboardContainerBinding implements ViewBinding {
    /**
     * The container is the root itself, so there is no child lookup that could fail.
     */
    @NonNull
    private final androidx.fragment.app.FragmentContainerView rootView;

    private DashboardContainerBinding(@NonNull androidx.fragment.app.FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public androidx.fragment.app.FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides layout parameters and attachment is done apart from inflation, so
        // the returned view is always the container. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dashboard_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardContainerBinding bind(@NonNull View rootView) {
        // A root of any other type throws ClassCastException here.
        return new DashboardContainerBinding((androidx.fragment.app.FragmentContainerView) rootView);
    }
}
