/*
 * Inflates the view_listings_bar layout and exposes its LinearLayout root, a TextView label and
 * five MaterialButtons as final public fields. Both inflate overloads inflate without attaching,
 * add the root to parent on request, and end in bind. bind resolves the six children by id in
 * declaration order, label first and sortByButton last, and constructs the holder only after all
 * six are found, so a returned binding never carries a null view.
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
 * Holds the views of view_listings_bar. Every view is required: bind throws if one is absent.
 */
public final class ViewListingsBarBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final com.google.android.material.button.MaterialButton listViewButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton mapViewButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton saveSearchButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton selectButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton sortByButton;

    /**
     * Private: instances come only from bind, which supplies every argument non-null after its
     * lookups.
     */
    private ViewListingsBarBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView label, @NonNull com.google.android.material.button.MaterialButton listViewButton, @NonNull com.google.android.material.button.MaterialButton mapViewButton, @NonNull com.google.android.material.button.MaterialButton saveSearchButton, @NonNull com.google.android.material.button.MaterialButton selectButton, @NonNull com.google.android.material.button.MaterialButton sortByButton) {
        this.rootView = rootView;
        this.label = label;
        this.listViewButton = listViewButton;
        this.mapViewButton = mapViewButton;
        this.saveSearchButton = saveSearchButton;
        this.selectButton = selectButton;
        this.sortByButton = sortByButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewListingsBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root stays detached with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewListingsBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate's return value the inflated root instead of parent;
        // attaching is done by hand, and a true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_listings_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewListingsBarBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Lookups stop at the first missing id: if mapViewButton and sortByButton are both
            // absent, the exception names mapViewButton and the later lookups never run.
            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.listViewButton;
            // findChildViewById is generic, so the match is cast to MaterialButton on assignment;
            // a view with this id but another class throws ClassCastException here.
            com.google.android.material.button.MaterialButton listViewButton = ViewBindings.findChildViewById(rootView, id);
            if (listViewButton == null) {
                break missingId;
            }

            id = R.id.mapViewButton;
            com.google.android.material.button.MaterialButton mapViewButton = ViewBindings.findChildViewById(rootView, id);
            if (mapViewButton == null) {
                break missingId;
            }

            id = R.id.saveSearchButton;
            com.google.android.material.button.MaterialButton saveSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (saveSearchButton == null) {
                break missingId;
            }

            id = R.id.selectButton;
            com.google.android.material.button.MaterialButton selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.sortByButton;
            com.google.android.material.button.MaterialButton sortByButton = ViewBindings.findChildViewById(rootView, id);
            if (sortByButton == null) {
                break missingId;
            }

            // The root cast happens last; a non-LinearLayout root throws ClassCastException only
            // after all six children were found.
            return new ViewListingsBarBinding((android.widget.LinearLayout) rootView, label, listViewButton, mapViewButton, saveSearchButton, selectButton, sortByButton);
        }
        // getResourceName gives the readable name of the id the block exited on, used in the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
