/*
 * Binds five required child views of find_a_pro_fragment_tab_affiliates, three of them
 * MaterialButtons, to public final fields beside a LinearLayout root. Both inflate methods end in
 * bind, which checks the ids in declaration order. bind throws a NullPointerException naming the
 * first missing id, or else builds the instance through the private constructor.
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
 * Holds the views of find_a_pro_fragment_tab_affiliates. Every view is required: bind throws if one is absent.
 */
public final class FindAProFragmentTabAffiliatesBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * One of three MaterialButton fields. Since they share a type, the compiler cannot catch them
     * being swapped when constructor arguments are reordered.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton filtersButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton joinButton;

    /**
     * A plain RecyclerView; the view under R.id.recyclerView must be that class or a subclass for
     * bind to assign it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * A LinearLayout inside the tree, separate from the private root returned by getRoot.
     */
    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton searchByNameButton;

    /**
     * Parameters are positional. filtersButton, joinButton and searchByNameButton share a type, so
     * their order here must match the call in bind exactly.
     */
    private FindAProFragmentTabAffiliatesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton filtersButton, @NonNull com.google.android.material.button.MaterialButton joinButton, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.LinearLayout scrollViewLayout, @NonNull com.google.android.material.button.MaterialButton searchByNameButton) {
        this.rootView = rootView;
        this.filtersButton = filtersButton;
        this.joinButton = joinButton;
        this.recyclerView = recyclerView;
        this.scrollViewLayout = scrollViewLayout;
        this.searchByNameButton = searchByNameButton;
    }

    /**
     * Returns the same LinearLayout that bind cast and stored.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindAProFragmentTabAffiliatesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root is left detached and its layout_
        // attributes are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindAProFragmentTabAffiliatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent supplies layout params, while false keeps the returned view as the layout
        // root rather than the parent that attaching would return.
        View root = inflater.inflate(R.layout.find_a_pro_fragment_tab_affiliates, parent, false);
        // Requires a non-null parent when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindAProFragmentTabAffiliatesBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Each missing view breaks to the error code, which also skips every later lookup.
        missingId: {
            id = R.id.filtersButton;
            com.google.android.material.button.MaterialButton filtersButton = ViewBindings.findChildViewById(rootView, id);
            if (filtersButton == null) {
                break missingId;
            }

            id = R.id.joinButton;
            com.google.android.material.button.MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
            if (joinButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            // Typed as LinearLayout, so a different container class under R.id.scrollViewLayout
            // throws ClassCastException on assignment.
            android.widget.LinearLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = R.id.searchByNameButton;
            com.google.android.material.button.MaterialButton searchByNameButton = ViewBindings.findChildViewById(rootView, id);
            if (searchByNameButton == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The root must be a LinearLayout for the
            // cast to pass.
            return new FindAProFragmentTabAffiliatesBinding((android.widget.LinearLayout) rootView, filtersButton, joinButton, recyclerView, scrollViewLayout, searchByNameButton);
        }
        // For example, if only joinButton is missing, filtersButton passes first and the message
        // names joinButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
