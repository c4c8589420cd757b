/*
 * Binds the views of the account settings edit layout to typed final fields, so callers reach each
 * view without findViewById. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up eleven child ids in a fixed order and passes the results, with the root, to
 * the private constructor. bind can also wrap a root the caller inflated elsewhere. An absent id
 * stops the lookups and ends in a NullPointerException naming that id, so a binding that is
 * returned holds no null field.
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
 * Holds the views of account_settings_fragment_edit. Every view is required: bind throws if one is absent.
 */
public final class AccountSettingsFragmentEditBinding implements ViewBinding {
    /**
     * The inflated root itself; bind casts whatever root it is given to LinearLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton changePhotoButton;

    @NonNull
    public final android.widget.EditText confirmPasswordInput;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.EditText firstNameInput;

    @NonNull
    public final android.widget.EditText lastNameInput;

    @NonNull
    public final android.widget.EditText passwordInput;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox realInsightCheckbox;

    @NonNull
    public final android.widget.TextView realInsightLabel;

    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private, so bind is the only source of instances, and bind calls it only after every lookup
     * has returned a view.
     */
    private AccountSettingsFragmentEditBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton changePhotoButton, @NonNull android.widget.EditText confirmPasswordInput, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.EditText firstNameInput, @NonNull android.widget.EditText lastNameInput, @NonNull android.widget.EditText passwordInput, @NonNull android.widget.ImageView photo, @NonNull com.google.android.material.checkbox.MaterialCheckBox realInsightCheckbox, @NonNull android.widget.TextView realInsightLabel, @NonNull com.google.android.material.button.MaterialButton retryButton, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.changePhotoButton = changePhotoButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.contentLayout = contentLayout;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.passwordInput = passwordInput;
        this.photo = photo;
        this.realInsightCheckbox = realInsightCheckbox;
        this.realInsightLabel = realInsightLabel;
        this.retryButton = retryButton;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same root bind received; after inflating with attachToParent false the caller
     * still has to put this view into a hierarchy.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountSettingsFragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater ignores the layout_ attributes on the layout's root
        // element, since it has no ViewGroup to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountSettingsFragmentEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attachToParent is true, because with true LayoutInflater
        // returns parent rather than the new root, and bind would then search parent; parent still
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.account_settings_fragment_edit, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding comes after the attach, so if a view is missing the root stays added to parent
        // when bind throws.
        return bind(root);
    }

    @NonNull
    public static AccountSettingsFragmentEditBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Each successful path returns inside this block; the code after it runs only after a
        // break, with id holding the first id that was not found.
        missingId: {
            // Lookups run in this order and stop at the first gap: if photo and toolbar are both
            // absent, photo is checked first and only it is named.
            id = R.id.changePhotoButton;
            com.google.android.material.button.MaterialButton changePhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (changePhotoButton == null) {
                break missingId;
            }

            id = R.id.confirmPasswordInput;
            android.widget.EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordInput == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.firstNameInput;
            android.widget.EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInput == null) {
                break missingId;
            }

            id = R.id.lastNameInput;
            android.widget.EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
            if (lastNameInput == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            android.widget.EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.realInsightCheckbox;
            com.google.android.material.checkbox.MaterialCheckBox realInsightCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (realInsightCheckbox == null) {
                break missingId;
            }

            id = R.id.realInsightLabel;
            android.widget.TextView realInsightLabel = ViewBindings.findChildViewById(rootView, id);
            if (realInsightLabel == null) {
                break missingId;
            }

            id = R.id.retryButton;
            com.google.android.material.button.MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast runs only after all eleven lookups succeed, so a root that holds every id
            // but is not a LinearLayout gets past them and fails here with ClassCastException.
            return new AccountSettingsFragmentEditBinding((android.widget.LinearLayout) rootView, changePhotoButton, confirmPasswordInput, contentLayout, firstNameInput, lastNameInput, passwordInput, photo, realInsightCheckbox, realInsightLabel, retryButton, toolbar);
        }
        // getResourceName returns the package:type/entry form, so for a missing photo the message
        // ends in id/photo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
