/*
 * Wraps an inflated listings_fragment_recycler_view tree and exposes its one required child,
 * emptyView. Both inflate overloads end in bind, which also serves trees inflated elsewhere. The
 * constructor is private, so an instance exists only after the lookup has succeeded.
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
 * Holds the views of listings_fragment_recycler_view. Every view is required: bind throws if one is absent.
 */
public final class ListingsFragmentRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Declared as plain View, so any view class carrying this id is accepted.
     */
    @NonNull
    public final android.view.View emptyView;

    private ListingsFragmentRecyclerViewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View emptyView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingsFragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingsFragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A given parent only shapes the root's layout params here; attachment happens in addView
        // below, so parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.listings_fragment_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingsFragmentRecyclerViewBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.emptyView;
            android.view.View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            return new ListingsFragmentRecyclerViewBinding((android.widget.LinearLayout) rootView, emptyView);
        }
        // Reached only when emptyView is absent; getResourceName turns the int id into a readable
        // name such as package:id/emptyView for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
