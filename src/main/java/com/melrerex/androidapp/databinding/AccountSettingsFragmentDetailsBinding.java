/*
 * Binds account_settings_fragment_details, whose tree holds a toolbar, a content layout, an image
 * view, two buttons and five text views. Callers get an instance from inflate, which always ends
 * in bind, or from bind given an existing root. bind tries each of the ten ids in turn and returns
 * only after all are found. The fields are final and public, so callers read views straight off
 * the binding, while the root stays behind getRoot.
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
 * Holds the views of account_settings_fragment_details. Every view is required: bind throws if one is absent.
 */
public final class AccountSettingsFragmentDetailsBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the given root to that class; any other root class
     * fails in bind.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView counterText;

    @NonNull
    public final android.widget.TextView hint;

    @NonNull
    public final android.widget.TextView phoneText;

    /**
     * Only the reference is kept; nothing here loads or sets an image.
     */
    @NonNull
    public final android.widget.ImageView photo;

    /**
     * primaryButton and secondaryButton are both MaterialButton, so only their ids tell them
     * apart.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView summary;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private AccountSettingsFragmentDetailsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.TextView counterText, @NonNull android.widget.TextView hint, @NonNull android.widget.TextView phoneText, @NonNull android.widget.ImageView photo, @NonNull com.google.android.material.button.MaterialButton primaryButton, @NonNull com.google.android.material.button.MaterialButton secondaryButton, @NonNull android.widget.TextView subtitle, @NonNull android.widget.TextView summary, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.counterText = counterText;
        this.hint = hint;
        this.phoneText = phoneText;
        this.photo = photo;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitle = subtitle;
        this.summary = summary;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountSettingsFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout parameters; the caller decides where
        // the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountSettingsFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Each call creates a fresh view tree from the layout resource and binds to it.
        View root = inflater.inflate(R.layout.account_settings_fragment_details, parent, false);
        if (attachToParent) {
            // Adding the child here, after inflating without attaching, keeps the inflater's
            // return value the new root rather than the parent. A null parent with attachToParent
            // true fails at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountSettingsFragmentDetailsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Ten lookups run in alphabetical id order, and the first missing one ends the block.
        missingId: {
            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.counterText;
            android.widget.TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.hint;
            android.widget.TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.phoneText;
            android.widget.TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            // The generic lookup assigns its result as ImageView, so a view of another class with
            // this id fails with ClassCastException at this assignment.
            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            com.google.android.material.button.MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            com.google.android.material.button.MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.subtitle;
            android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.summary;
            android.widget.TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. Several parameters share the
            // TextView type, so the order here must match the constructor.
            return new AccountSettingsFragmentDetailsBinding((android.widget.LinearLayout) rootView, contentLayout, counterText, hint, phoneText, photo, primaryButton, secondaryButton, subtitle, summary, toolbar);
        }
        // Example: a tree missing hint and summary breaks at the third lookup, so the message
        // names hint and summary is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
