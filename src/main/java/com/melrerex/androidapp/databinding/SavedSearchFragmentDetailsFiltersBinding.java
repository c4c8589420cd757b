/*
 * Binds the saved_search_fragment_details_filters layout. inflate builds the tree and passes its
 * root to bind. bind finds the single LinearLayout under id filtersLayout and stores it alongside
 * the root LinearLayout, and throws naming that id if it is absent.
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
 * Holds the views of saved_search_fragment_details_filters. Every view is required: bind throws if one is absent.
 */
public final class SavedSearchFragmentDetailsFiltersBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * A LinearLayout distinct from the root, found by its own id beneath it. Another ViewGroup
     * class under this id makes bind throw ClassCastException.
     */
    @NonNull
    public final android.widget.LinearLayout filtersLayout;

    private SavedSearchFragmentDetailsFiltersBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout filtersLayout) {
        this.rootView = rootView;
        this.filtersLayout = filtersLayout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedSearchFragmentDetailsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedSearchFragmentDetailsFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root rather than parent.
        View root = inflater.inflate(R.layout.saved_search_fragment_details_filters, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavedSearchFragmentDetailsFiltersBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.filtersLayout;
            android.widget.LinearLayout filtersLayout = ViewBindings.findChildViewById(rootView, id);
            if (filtersLayout == null) {
                break missingId;
            }

            return new SavedSearchFragmentDetailsFiltersBinding((android.widget.LinearLayout) rootView, filtersLayout);
        }
        // filtersLayout is the only lookup, so on reaching here id always holds
        // R.id.filtersLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
