/*
 * Binds the new_cma layout, a LinearLayout root holding an app bar, toolbar, search panel, text
 * input, search button, toggle group, address check box and content frame. inflate builds the tree
 * and passes its root to bind. bind resolves eight IDs in a fixed order and builds the binding
 * only when every lookup succeeds. The first ID that resolves to nothing ends the search and is
 * reported by name in a NullPointerException, so no field of a returned binding is null.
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
 * Holds the views of new_cma. Every view is required: bind throws if one is absent.
 */
public final class NewCmaBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final android.widget.FrameLayout contentContainer;

    @NonNull
    public final com.google.android.material.button.MaterialButton searchButton;

    @NonNull
    public final android.widget.EditText searchInput;

    /**
     * searchPanel is typed as plain View, so the lookup accepts any view class carrying this ID.
     */
    @NonNull
    public final android.view.View searchPanel;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox searchTypeAddressButton;

    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup searchTypeToggleGroup;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private; bind calls it only once all eight views were found, passing them in the same order
     * as the lookups.
     */
    private NewCmaBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBar, @NonNull android.widget.FrameLayout contentContainer, @NonNull com.google.android.material.button.MaterialButton searchButton, @NonNull android.widget.EditText searchInput, @NonNull android.view.View searchPanel, @NonNull com.google.android.material.checkbox.MaterialCheckBox searchTypeAddressButton, @NonNull com.google.android.material.button.MaterialButtonToggleGroup searchTypeToggleGroup, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentContainer = contentContainer;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.searchPanel = searchPanel;
        this.searchTypeAddressButton = searchTypeAddressButton;
        this.searchTypeToggleGroup = searchTypeToggleGroup;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewCmaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewCmaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root itself, which bind needs.
        // The conditional below attaches it and throws NullPointerException if attachToParent is
        // true with a null parent.
        View root = inflater.inflate(R.layout.new_cma, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewCmaBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Lookups proceed alphabetically by ID name, from appBar to toolbar; with searchInput
            // and toolbar both missing, the exception names searchInput.
            id = R.id.appBar;
            com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            android.widget.FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.searchButton;
            com.google.android.material.button.MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.searchInput;
            android.widget.EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.searchPanel;
            android.view.View searchPanel = ViewBindings.findChildViewById(rootView, id);
            if (searchPanel == null) {
                break missingId;
            }

            id = R.id.searchTypeAddressButton;
            // findChildViewById hands back its result as the declared type, so a view of another
            // class under this ID throws ClassCastException here rather than breaking out.
            com.google.android.material.checkbox.MaterialCheckBox searchTypeAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (searchTypeAddressButton == null) {
                break missingId;
            }

            id = R.id.searchTypeToggleGroup;
            com.google.android.material.button.MaterialButtonToggleGroup searchTypeToggleGroup = ViewBindings.findChildViewById(rootView, id);
            if (searchTypeToggleGroup == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; any other root class throws
            // ClassCastException.
            return new NewCmaBinding((android.widget.LinearLayout) rootView, appBar, contentContainer, searchButton, searchInput, searchPanel, searchTypeAddressButton, searchTypeToggleGroup, toolbar);
        }
        // Only reached by a break, with id holding the failed ID. getResourceName yields its
        // package:id/entry name, for example one ending in id/searchPanel when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
