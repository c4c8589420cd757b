/*
 * Turns the find_a_pro_fragment_agents_filters layout into one object with a typed, non-null
 * reference for each of fifteen views plus the LinearLayout root. Callers either use one of the
 * two inflate overloads, which both end in bind, or pass a view inflated elsewhere straight to
 * bind. bind looks up every id in a fixed order, stops at the first one it cannot find and throws
 * naming it. Only when all fifteen are found does it call the private constructor, so an instance
 * never holds a missing view. The fields are final and set once, and no static state is kept
 * between calls.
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
 * Holds the views of find_a_pro_fragment_agents_filters. Every view is required: bind throws if one is absent.
 */
public final class FindAProFragmentAgentsFiltersBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it, and every other field is
     * found somewhere beneath it.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.AutoCompleteTextView addressEditText;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox agreeCheckBox;

    /**
     * citySelector, countrySelector and stateSelector share the FindAProFormItemSelectionView
     * type; only their ids tell them apart.
     */
    @NonNull
    public final com.melrerex.ui.findapro.FindAProFormItemSelectionView citySelector;

    @NonNull
    public final android.widget.ImageView closeIcon;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final com.melrerex.ui.findapro.FindAProFormItemSelectionView countrySelector;

    @NonNull
    public final android.widget.FrameLayout detailsContainer;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox optInCheckBox;

    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    @NonNull
    public final android.widget.LinearLayout searchButtonLayout;

    @NonNull
    public final android.widget.LinearLayout sectionLayout;

    @NonNull
    public final com.melrerex.ui.findapro.FindAProFormItemSelectionView stateSelector;

    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;

    @NonNull
    public final android.widget.TextView summaryText;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private, so bind is the only way to build an instance, which keeps the rule that no field is
     * null once an instance exists.
     */
    private FindAProFragmentAgentsFiltersBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.AutoCompleteTextView addressEditText, @NonNull com.google.android.material.checkbox.MaterialCheckBox agreeCheckBox, @NonNull com.melrerex.ui.findapro.FindAProFormItemSelectionView citySelector, @NonNull android.widget.ImageView closeIcon, @NonNull android.widget.LinearLayout contentLayout, @NonNull com.melrerex.ui.findapro.FindAProFormItemSelectionView countrySelector, @NonNull android.widget.FrameLayout detailsContainer, @NonNull com.google.android.material.checkbox.MaterialCheckBox optInCheckBox, @NonNull android.widget.LinearLayout scrollViewLayout, @NonNull android.widget.LinearLayout searchButtonLayout, @NonNull android.widget.LinearLayout sectionLayout, @NonNull com.melrerex.ui.findapro.FindAProFormItemSelectionView stateSelector, @NonNull com.google.android.material.button.MaterialButton submitButton, @NonNull android.widget.TextView summaryText, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addressEditText = addressEditText;
        this.agreeCheckBox = agreeCheckBox;
        this.citySelector = citySelector;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.countrySelector = countrySelector;
        this.detailsContainer = detailsContainer;
        this.optInCheckBox = optInCheckBox;
        this.scrollViewLayout = scrollViewLayout;
        this.searchButtonLayout = searchButtonLayout;
        this.sectionLayout = sectionLayout;
        this.stateSelector = stateSelector;
        this.submitButton = submitButton;
        this.summaryText = summaryText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindAProFragmentAgentsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for the root, so
        // the root's own layout_ attributes are dropped until something adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindAProFragmentAgentsFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root rather
        // than parent; parent is still passed so the root gets layout params that match it, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.find_a_pro_fragment_agents_filters, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException
        // after the layout has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root whether or not it was attached, so the same missing-view
        // check applies to both paths.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the fifteen ids, not only one inflated here; the root
     * itself must be a LinearLayout or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static FindAProFragmentAgentsFiltersBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // The lookups run in the order written, so when several views are missing the first one
        // checked is the one reported; for example, with both closeIcon and toolbar absent the
        // message names closeIcon.
        missingId: {
            id = R.id.addressEditText;
            android.widget.AutoCompleteTextView addressEditText = ViewBindings.findChildViewById(rootView, id);
            if (addressEditText == null) {
                break missingId;
            }

            id = R.id.agreeCheckBox;
            com.google.android.material.checkbox.MaterialCheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = R.id.citySelector;
            com.melrerex.ui.findapro.FindAProFormItemSelectionView citySelector = ViewBindings.findChildViewById(rootView, id);
            if (citySelector == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            android.widget.ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.countrySelector;
            com.melrerex.ui.findapro.FindAProFormItemSelectionView countrySelector = ViewBindings.findChildViewById(rootView, id);
            if (countrySelector == null) {
                break missingId;
            }

            id = R.id.detailsContainer;
            android.widget.FrameLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = R.id.optInCheckBox;
            com.google.android.material.checkbox.MaterialCheckBox optInCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (optInCheckBox == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            android.widget.LinearLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = R.id.searchButtonLayout;
            android.widget.LinearLayout searchButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchButtonLayout == null) {
                break missingId;
            }

            id = R.id.sectionLayout;
            android.widget.LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout == null) {
                break missingId;
            }

            id = R.id.stateSelector;
            com.melrerex.ui.findapro.FindAProFormItemSelectionView stateSelector = ViewBindings.findChildViewById(rootView, id);
            if (stateSelector == null) {
                break missingId;
            }

            id = R.id.submitButton;
            com.google.android.material.button.MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.summaryText;
            android.widget.TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the cast assumes the layout root is
            // a LinearLayout.
            return new FindAProFragmentAgentsFiltersBinding((android.widget.LinearLayout) rootView, addressEditText, agreeCheckBox, citySelector, closeIcon, contentLayout, countrySelector, detailsContainer, optInCheckBox, scrollViewLayout, searchButtonLayout, sectionLayout, stateSelector, submitButton, summaryText, toolbar);
        }
        // getResourceName turns the int id back into a name of the form package:type/entry, for
        // instance one ending in id/summaryText, so the message names the view rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as a NullPointerException rather than a null return, so callers can
        // never receive a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
