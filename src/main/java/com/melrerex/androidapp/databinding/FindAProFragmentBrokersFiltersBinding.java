/*
 * Binds the find_a_pro_fragment_brokers_filters layout to eight typed views under a LinearLayout
 * root: an address field, an action button, a toolbar, a title and icon, and several containers.
 * The inflate overloads inflate the layout without attaching it, attach it by hand when asked, and
 * then call bind; bind alone can also be used on a view inflated elsewhere. bind resolves the ids
 * one by one and throws at the first absent one, so a returned instance has all eight fields set.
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
 * Holds the views of find_a_pro_fragment_brokers_filters. Every view is required: bind throws if one is absent.
 */
public final class FindAProFragmentBrokersFiltersBinding implements ViewBinding {
    /**
     * The root passed to bind; its subtree is where every id below is searched, so views outside
     * it cannot be bound.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final android.widget.AutoCompleteTextView addressEditText;

    @NonNull
    public final android.widget.FrameLayout bodyContainer;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    @NonNull
    public final android.widget.LinearLayout searchButtonLayout;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private FindAProFragmentBrokersFiltersBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull android.widget.AutoCompleteTextView addressEditText, @NonNull android.widget.FrameLayout bodyContainer, @NonNull android.widget.ImageView icon, @NonNull android.widget.LinearLayout scrollViewLayout, @NonNull android.widget.LinearLayout searchButtonLayout, @NonNull android.widget.TextView title, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.addressEditText = addressEditText;
        this.bodyContainer = bodyContainer;
        this.icon = icon;
        this.scrollViewLayout = scrollViewLayout;
        this.searchButtonLayout = searchButtonLayout;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindAProFragmentBrokersFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate with a null parent and no attaching: the caller must add getRoot
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindAProFragmentBrokersFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.find_a_pro_fragment_brokers_filters, parent, false);
        // attachToParent true with a null parent throws NullPointerException here, after the
        // layout has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindAProFragmentBrokersFiltersBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Ids are checked in the order written, from actionButton to toolbar, so if the layout
        // lacks both icon and title, the message names icon.
        missingId: {
            id = R.id.actionButton;
            com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.addressEditText;
            android.widget.AutoCompleteTextView addressEditText = ViewBindings.findChildViewById(rootView, id);
            if (addressEditText == null) {
                break missingId;
            }

            id = R.id.bodyContainer;
            android.widget.FrameLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
            if (bodyContainer == null) {
                break missingId;
            }

            // icon and title are short ids that other layouts here also use; the lookup only
            // searches beneath this root, so a same-named view elsewhere in the window is not
            // picked up.
            id = R.id.icon;
            android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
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

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The unchecked cast means bind on a root that is not a LinearLayout fails with
            // ClassCastException even when all eight children exist.
            return new FindAProFragmentBrokersFiltersBinding((android.widget.LinearLayout) rootView, actionButton, addressEditText, bodyContainer, icon, scrollViewLayout, searchButtonLayout, title, toolbar);
        }
        // Resolves the failing int back to its entry name, such as one ending in id/bodyContainer,
        // for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a missing view surfaces at bind time rather than on
        // first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
