/*
 * Wraps the fragment_container layout and exposes only its FragmentContainerView root through
 * getRoot, with no child views bound. bind is a single cast with no lookup and no explicit null
 * check. Both inflate overloads end in it. FragmentContainerBinding4 binds the same layout but
 * also exposes the root as a separate field.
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
 * Holds the views of fragment_container: its root is the container DashboardActivity fills.
 */
public final class FragmentContainerBinding implements ViewBinding {
    @NonNull
    private final androidx.fragment.app.FragmentContainerView rootView;

    private FragmentContainerBinding(@NonNull androidx.fragment.app.FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public androidx.fragment.app.FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params to the inflater. The addView below does the attaching
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if rootView is not a FragmentContainerView.
        return new FragmentContainerBinding((androidx.fragment.app.FragmentContainerView) rootView);
    }
}
