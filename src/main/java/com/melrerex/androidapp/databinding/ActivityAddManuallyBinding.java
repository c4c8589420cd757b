/*
 * Gives typed access to the eight views of activity_add_manually. Either inflate overload builds
 * the tree from R.layout.activity_add_manually and passes its root to bind, which resolves appBar,
 * bottomBar, content, searchButton, searchText, searchTypeAddressButton, searchTypeGroup and
 * toolbar in that order before building the holder. Lookups stop at the first absent id, so only
 * that one is reported. Every field is final and set once by the private constructor, so the
 * holder's references never change after bind returns.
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
 * Holds the views of activity_add_manually. Every view is required: bind throws if one is absent.
 */
public final class ActivityAddManuallyBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    /**
     * bottomBar and content are typed only as View, so any view class under these ids passes bind;
     * callers needing a narrower type must cast it themselves.
     */
    @NonNull
    public final android.view.View bottomBar;

    @NonNull
    public final android.view.View content;

    @NonNull
    public final com.google.android.material.button.MaterialButton searchButton;

    @NonNull
    public final android.widget.EditText searchText;

    /**
     * A MaterialCheckBox, unlike the MaterialButton fields; bind's cast fails with
     * ClassCastException if the layout puts another class under this id.
     */
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox searchTypeAddressButton;

    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup searchTypeGroup;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private ActivityAddManuallyBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBar, @NonNull android.view.View bottomBar, @NonNull android.view.View content, @NonNull com.google.android.material.button.MaterialButton searchButton, @NonNull android.widget.EditText searchText, @NonNull com.google.android.material.checkbox.MaterialCheckBox searchTypeAddressButton, @NonNull com.google.android.material.button.MaterialButtonToggleGroup searchTypeGroup, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomBar = bottomBar;
        this.content = content;
        this.searchButton = searchButton;
        this.searchText = searchText;
        this.searchTypeAddressButton = searchTypeAddressButton;
        this.searchTypeGroup = searchTypeGroup;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddManuallyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add getRoot() wherever it
        // is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddManuallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to the inflater; the parent only supplies layout params
        // and the root is added by hand, so true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_add_manually, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddManuallyBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.appBar;
            // findChildViewById is generic, so its result is cast to AppBarLayout at this
            // assignment; a view of another class under this id throws ClassCastException before
            // the null check.
            com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            android.view.View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.content;
            android.view.View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.searchButton;
            com.google.android.material.button.MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.searchText;
            android.widget.EditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.searchTypeAddressButton;
            com.google.android.material.checkbox.MaterialCheckBox searchTypeAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (searchTypeAddressButton == null) {
                break missingId;
            }

            id = R.id.searchTypeGroup;
            com.google.android.material.button.MaterialButtonToggleGroup searchTypeGroup = ViewBindings.findChildViewById(rootView, id);
            if (searchTypeGroup == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root cast to LinearLayout throws
            // ClassCastException if the layout root is another type.
            return new ActivityAddManuallyBinding((android.widget.LinearLayout) rootView, appBar, bottomBar, content, searchButton, searchText, searchTypeAddressButton, searchTypeGroup, toolbar);
        }
        // Runs only after a break; getResourceName turns the id into its full resource name, so
        // for example a missing searchText gives a message ending in :id/searchText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
