/*
 * Binds the search list layout, whose root is a FrameLayout holding one required ListingsBarView.
 * Unlike most of these bindings, the root type here is FrameLayout, so getRoot and the cast in
 * bind use that type. inflate builds the tree and calls bind, which either finds the single child
 * or throws with its resource name.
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
 * Holds the views of dashboard_fragment_search_list. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentSearchListBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.melrerex.ui.listings.listmap.ListingsBarView listingsBarView;

    private DashboardFragmentSearchListBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.melrerex.ui.listings.listmap.ListingsBarView listingsBarView) {
        this.rootView = rootView;
        this.listingsBarView = listingsBarView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view equal to the layout root for bind. A true attachToParent
        // needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.dashboard_fragment_search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentSearchListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.listingsBarView;
            // The assignment casts the found view to ListingsBarView, so a view of another class
            // with this id throws ClassCastException.
            com.melrerex.ui.listings.listmap.ListingsBarView listingsBarView = ViewBindings.findChildViewById(rootView, id);
            if (listingsBarView == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or this cast throws.
            return new DashboardFragmentSearchListBinding((android.widget.FrameLayout) rootView, listingsBarView);
        }
        // With a single lookup, id can only be R.id.listingsBarView here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
