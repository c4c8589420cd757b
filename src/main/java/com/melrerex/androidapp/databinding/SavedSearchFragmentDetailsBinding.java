/*
 * Binds the saved_search_fragment_details layout. inflate builds the tree from that layout and
 * passes its root to bind. bind looks up twelve child views by id, in alphabetical order, and
 * stores them with the root LinearLayout in final fields. The first absent id stops the lookups,
 * and its resource name goes into a NullPointerException. The private constructor is reached only
 * from bind, so every field is non-null.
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
 * Holds the views of saved_search_fragment_details. Every view is required: bind throws if one is absent.
 */
public final class SavedSearchFragmentDetailsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * An app-defined view class. The view under errorView must be an ErrorView or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final com.google.android.material.button.MaterialButton filtersTab;

    @NonNull
    public final android.widget.TextView nameLabel;

    @NonNull
    public final android.widget.EditText nameText;

    @NonNull
    public final com.google.android.material.button.MaterialButton notificationsTab;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Only the ViewPager2 reference is held. No adapter is set on it here.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 savedSearchViewPager;

    @NonNull
    public final com.google.android.material.button.MaterialButton searchButton;

    /**
     * Must be a LinearLayout. Another ViewGroup under this id makes bind throw ClassCastException.
     */
    @NonNull
    public final android.widget.LinearLayout searchButtonLayout;

    /**
     * The toggle group and the filtersTab and notificationsTab buttons are bound independently.
     * The binding ties no button to the group.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup tabsButtonsGroup;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Called only from bind with lookups that all passed their null checks. Several parameters are
     * MaterialButton, so a swapped argument would compile and bind the wrong button.
     */
    private SavedSearchFragmentDetailsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull com.google.android.material.button.MaterialButton filtersTab, @NonNull android.widget.TextView nameLabel, @NonNull android.widget.EditText nameText, @NonNull com.google.android.material.button.MaterialButton notificationsTab, @NonNull android.widget.ProgressBar progressBar, @NonNull androidx.viewpager2.widget.ViewPager2 savedSearchViewPager, @NonNull com.google.android.material.button.MaterialButton searchButton, @NonNull android.widget.LinearLayout searchButtonLayout, @NonNull com.google.android.material.button.MaterialButtonToggleGroup tabsButtonsGroup, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.errorView = errorView;
        this.filtersTab = filtersTab;
        this.nameLabel = nameLabel;
        this.nameText = nameText;
        this.notificationsTab = notificationsTab;
        this.progressBar = progressBar;
        this.savedSearchViewPager = savedSearchViewPager;
        this.searchButton = searchButton;
        this.searchButtonLayout = searchButtonLayout;
        this.tabsButtonsGroup = tabsButtonsGroup;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedSearchFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedSearchFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's root instead of the parent, and a
        // non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.saved_search_fragment_details, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The root is added before bind
            // runs, so it remains attached even if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavedSearchFragmentDetailsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById returns null when nothing beneath rootView has the id. Its generic
            // result is cast to AppBarLayout here, so a view of the wrong class throws
            // ClassCastException instead.
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.filtersTab;
            com.google.android.material.button.MaterialButton filtersTab = ViewBindings.findChildViewById(rootView, id);
            if (filtersTab == null) {
                break missingId;
            }

            id = R.id.nameLabel;
            android.widget.TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.nameText;
            android.widget.EditText nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.notificationsTab;
            com.google.android.material.button.MaterialButton notificationsTab = ViewBindings.findChildViewById(rootView, id);
            if (notificationsTab == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.savedSearchViewPager;
            androidx.viewpager2.widget.ViewPager2 savedSearchViewPager = ViewBindings.findChildViewById(rootView, id);
            if (savedSearchViewPager == null) {
                break missingId;
            }

            id = R.id.searchButton;
            com.google.android.material.button.MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.searchButtonLayout;
            android.widget.LinearLayout searchButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchButtonLayout == null) {
                break missingId;
            }

            id = R.id.tabsButtonsGroup;
            com.google.android.material.button.MaterialButtonToggleGroup tabsButtonsGroup = ViewBindings.findChildViewById(rootView, id);
            if (tabsButtonsGroup == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Reached only when the other eleven views exist, so a layout missing both nameText
            // and toolbar reports nameText.
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast last. A non-LinearLayout root throws ClassCastException here after
            // all children were found.
            return new SavedSearchFragmentDetailsBinding((android.widget.LinearLayout) rootView, appBarLayout, errorView, filtersTab, nameLabel, nameText, notificationsTab, progressBar, savedSearchViewPager, searchButton, searchButtonLayout, tabsButtonsGroup, toolbar);
        }
        // The name is the full "package:type/entry" form. For example, a missing progressBar gives
        // a message ending in "id/progressBar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
