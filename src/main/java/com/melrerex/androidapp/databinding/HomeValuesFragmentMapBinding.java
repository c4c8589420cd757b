/*
 * Binds the home_values_fragment_map layout, a LinearLayout root with a toolbar, a progress bar
 * and a zoom notice text. bind checks the three ids in that order. It either returns a binding
 * holding all three or throws, naming the first id it could not find. The inflate overloads only
 * create the tree and delegate to bind, so every inflate also runs these lookups.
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
 * Holds the views of home_values_fragment_map, the nearby home values map (HomeValuesMapFragment). Every view is required: bind throws if one is absent.
 */
public final class HomeValuesFragmentMapBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.TextView zoomNotice;

    private HomeValuesFragmentMapBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.TextView zoomNotice) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.zoomNotice = zoomNotice;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeValuesFragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching, which leaves the root without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeValuesFragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. The explicit addView below attaches the
        // root and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_values_fragment_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeValuesFragmentMapBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // The lookup order decides which id the error reports. With progressBar and zoomNotice
            // both absent, the break happens at progressBar and zoomNotice is never checked.
            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.zoomNotice;
            android.widget.TextView zoomNotice = ViewBindings.findChildViewById(rootView, id);
            if (zoomNotice == null) {
                break missingId;
            }

            // The views are handed over in constructor order. A root that is not a LinearLayout
            // fails at the cast with ClassCastException, not with the missing-view message.
            return new HomeValuesFragmentMapBinding((android.widget.LinearLayout) rootView, toolbar, progressBar, zoomNotice);
        }
        // Only reached through a break, because the successful path returns inside the labeled
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
