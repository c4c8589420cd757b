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
 * Holds the views of schools_fragment_included_layout. Every view is required: bind throws if one is absent.
 */
public final class SchoolsFragmentIncludedLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton elementaryRow;

    @NonNull
    public final com.google.android.material.button.MaterialButton filterButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton nearbyButton;

    @NonNull
    public final android.widget.EditText searchEditText;

    private SchoolsFragmentIncludedLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton elementaryRow, @NonNull com.google.android.material.button.MaterialButton filterButton, @NonNull com.google.android.material.button.MaterialButton nearbyButton, @NonNull android.widget.EditText searchEditText) {
        this.rootView = rootView;
        this.elementaryRow = elementaryRow;
        this.filterButton = filterButton;
        this.nearbyButton = nearbyButton;
        this.searchEditText = searchEditText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolsFragmentIncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolsFragmentIncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.schools_fragment_included_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolsFragmentIncludedLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.elementaryRow;
            com.google.android.material.button.MaterialButton elementaryRow = ViewBindings.findChildViewById(rootView, id);
            if (elementaryRow == null) {
                break missingId;
            }

            id = R.id.filterButton;
            com.google.android.material.button.MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.nearbyButton;
            com.google.android.material.button.MaterialButton nearbyButton = ViewBindings.findChildViewById(rootView, id);
            if (nearbyButton == null) {
                break missingId;
            }

            id = R.id.searchEditText;
            android.widget.EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            return new SchoolsFragmentIncludedLayoutBinding((android.widget.LinearLayout) rootView, elementaryRow, filterButton, nearbyButton, searchEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
