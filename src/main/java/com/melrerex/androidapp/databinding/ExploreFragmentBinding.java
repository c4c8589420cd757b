/*
 * Maps the explore_fragment layout onto typed references: a LinearLayout root holding
 * exploreRecyclerView and toolbar. Both inflate overloads inflate the layout and pass the root to
 * bind, which finds exploreRecyclerView first and toolbar second and throws on the first that is
 * missing.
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
 * Holds the views of explore_fragment. Every view is required: bind throws if one is absent.
 */
public final class ExploreFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView exploreRecyclerView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private, so each instance is built by bind after both lookups returned non-null.
     */
    private ExploreFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView exploreRecyclerView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.exploreRecyclerView = exploreRecyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Unattached result; with no parent the root's layout_ attributes are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root; when attachToParent is true,
        // addView below does it and parent must not be null.
        View root = inflater.inflate(R.layout.explore_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploreFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.exploreRecyclerView;
            // The RecyclerView local type casts the generic result; any RecyclerView subclass
            // under this id passes, another view class throws ClassCastException.
            androidx.recyclerview.widget.RecyclerView exploreRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (exploreRecyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ExploreFragmentBinding((android.widget.LinearLayout) rootView, exploreRecyclerView, toolbar);
        }
        // If both are absent only exploreRecyclerView is named, since its break comes first and
        // toolbar is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
