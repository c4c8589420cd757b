/*
 * Binds schools_fragment, whose CoordinatorLayout root holds a LinearLayout contentLayout, a
 * MaterialToolbar and an included layout. bind looks up contentLayout first. It then finds the
 * include's root view and hands it to SchoolsFragmentIncludedLayoutBinding.bind, which binds that
 * layout's own children, and checks the toolbar last. Only when all of these succeed is the root
 * cast and the instance built, so callers reach the included views through includedLayout.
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
 * Holds the views of schools_fragment. Every view is required: bind throws if one is absent.
 */
public final class SchoolsFragmentBinding implements ViewBinding {
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    /**
     * A nested binding rather than a view. Its getRoot returns the included layout's LinearLayout
     * root.
     */
    @NonNull
    public final SchoolsFragmentIncludedLayoutBinding includedLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private SchoolsFragmentBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull android.widget.LinearLayout contentLayout, @NonNull SchoolsFragmentIncludedLayoutBinding includedLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.includedLayout = includedLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.schools_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolsFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.includedLayout;
            // Found as a plain View, because the nested bind does its own cast of it to
            // LinearLayout.
            View includedLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (includedLayoutView == null) {
                break missingId;
            }
            // This call can throw its own NullPointerException for a child missing inside the
            // included layout, naming that child. It runs before the toolbar check, so in that
            // case a missing toolbar is not reported.
            SchoolsFragmentIncludedLayoutBinding includedLayout = SchoolsFragmentIncludedLayoutBinding.bind(includedLayoutView);

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the root given to bind to be a CoordinatorLayout.
            return new SchoolsFragmentBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, contentLayout, includedLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
