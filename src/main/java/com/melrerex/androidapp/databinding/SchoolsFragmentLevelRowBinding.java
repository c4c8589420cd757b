/*
 * Wraps a row layout holding one icon and one label and gives callers typed references to them.
 * Either inflate overload builds the view tree and hands its root to bind, which looks up the icon
 * and then the label. bind returns a binding or throws naming the first id it could not find. bind
 * can also be called directly on a view that was inflated elsewhere.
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
 * Holds the views of schools_fragment_level_row: one school-level row (elementary, middle, high) of the schools sheet. Every view is required: bind throws if one is absent.
 */
public final class SchoolsFragmentLevelRowBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView label;

    /**
     * Reached only from bind once both lookups have succeeded, so no field is ever set to null.
     */
    private SchoolsFragmentLevelRowBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolsFragmentLevelRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when a parent is given. The parent then only supplies
     * layout params, and the inflater returns the row itself rather than the parent, which is what
     * bind needs. Attaching is done afterwards by addView, so attachToParent true requires a
     * non-null parent.
     */
    @NonNull
    public static SchoolsFragmentLevelRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.schools_fragment_level_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolsFragmentLevelRowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.icon;
            android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The cast is unchecked: if the layout's root is not a LinearLayout, this throws
            // ClassCastException after both children were already found.
            return new SchoolsFragmentLevelRowBinding((android.widget.LinearLayout) rootView, icon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
