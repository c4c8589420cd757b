/*
 * Wraps a view tree of the cma_fragment_filters_date_include layout and exposes its LinearLayout
 * root and five TextViews as final fields. Both inflate overloads end in bind. bind looks up each
 * child by resource id and then either builds the object through the private constructor or
 * throws, naming the first id it could not find. Nothing is reassigned after bind returns, so
 * callers read the fields directly.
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
 * Holds the views of cma_fragment_filters_date_include. Every view is required: bind throws if one is absent.
 */
public final class CmaFragmentFiltersDateIncludeBinding implements ViewBinding {
    /**
     * This is the exact view handed to bind, kept private so that callers reach it only through
     * getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView captionView;

    @NonNull
    public final android.widget.TextView sourceLabel;

    @NonNull
    public final android.widget.TextView sourceValue;

    @NonNull
    public final android.widget.TextView subtitleView;

    @NonNull
    public final android.widget.TextView valueView;

    /**
     * The constructor is private, so the only way in is bind, which has already null-checked every
     * argument.
     */
    private CmaFragmentFiltersDateIncludeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView captionView, @NonNull android.widget.TextView sourceLabel, @NonNull android.widget.TextView sourceValue, @NonNull android.widget.TextView subtitleView, @NonNull android.widget.TextView valueView) {
        this.rootView = rootView;
        this.captionView = captionView;
        this.sourceLabel = sourceLabel;
        this.sourceValue = sourceValue;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaFragmentFiltersDateIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params derived from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaFragmentFiltersDateIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while leaving attachment off lets the inflater build layout params for
        // that parent without adding the view. The add happens below only when asked for, and
        // parent must then be non-null or addView fails.
        View root = inflater.inflate(R.layout.cma_fragment_filters_date_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaFragmentFiltersDateIncludeBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run in a fixed order and stop at the first miss. If both sourceLabel and
        // valueView are absent, the error names sourceLabel because it is checked earlier.
        missingId: {
            id = R.id.captionView;
            android.widget.TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = R.id.sourceLabel;
            android.widget.TextView sourceLabel = ViewBindings.findChildViewById(rootView, id);
            if (sourceLabel == null) {
                break missingId;
            }

            id = R.id.sourceValue;
            android.widget.TextView sourceValue = ViewBindings.findChildViewById(rootView, id);
            if (sourceValue == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            android.widget.TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.valueView;
            android.widget.TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, since this cast throws ClassCastException
            // otherwise.
            return new CmaFragmentFiltersDateIncludeBinding((android.widget.LinearLayout) rootView, captionView, sourceLabel, sourceValue, subtitleView, valueView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
