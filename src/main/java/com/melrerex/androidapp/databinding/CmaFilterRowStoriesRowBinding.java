/*
 * Gives typed access to the stories filter row, a LinearLayout root with two text views,
 * currentValue and rangeText. inflate creates the tree from the layout and hands the root to bind.
 * bind looks up both ids in order and returns the holder, or throws naming the first id it could
 * not find.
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
 * Holds the views of cma_filter_row_stories_row. Every view is required: bind throws if one is absent.
 */
public final class CmaFilterRowStoriesRowBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView currentValue;

    @NonNull
    public final android.widget.TextView rangeText;

    /**
     * Private; the only caller is bind, after both lookups succeeded.
     */
    private CmaFilterRowStoriesRowBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView currentValue, @NonNull android.widget.TextView rangeText) {
        this.rootView = rootView;
        this.currentValue = currentValue;
        this.rangeText = rangeText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaFilterRowStoriesRowBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form leaves the root without a parent, so it has no container layout
        // params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaFilterRowStoriesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout's own root, which bind needs,
        // instead of the parent.
        View root = inflater.inflate(R.layout.cma_filter_row_stories_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaFilterRowStoriesRowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.currentValue;
            android.widget.TextView currentValue = ViewBindings.findChildViewById(rootView, id);
            if (currentValue == null) {
                break missingId;
            }

            id = R.id.rangeText;
            android.widget.TextView rangeText = ViewBindings.findChildViewById(rootView, id);
            if (rangeText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other class throws
            // ClassCastException.
            return new CmaFilterRowStoriesRowBinding((android.widget.LinearLayout) rootView, currentValue, rangeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
