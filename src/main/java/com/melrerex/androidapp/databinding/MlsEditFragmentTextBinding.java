/*
 * Wraps the mls_edit_fragment_text layout: a ConstraintLayout root and six child views, among them
 * a nested LinearLayout and a nested ConstraintLayout. Both inflate overloads pass the inflated
 * tree to bind. bind resolves the six ids in a fixed order and builds the binding only when none
 * is missing.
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
 * Holds the views of mls_edit_fragment_text. Every view is required: bind throws if one is absent.
 */
public final class MlsEditFragmentTextBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout to match the cast in bind. A different root type throws
     * ClassCastException only after all six child lookups pass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    /**
     * A second ConstraintLayout below the root, held separately from rootView. Its id lookup must
     * find a ConstraintLayout or the implicit cast fails.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.EditText valueText;

    /**
     * Private, so instances come only from bind, which has already rejected every null argument.
     */
    private MlsEditFragmentTextBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.LinearLayout contentLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout formLayout, @NonNull com.google.android.material.button.MaterialButton saveButton, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView titleText, @NonNull android.widget.EditText valueText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.formLayout = formLayout;
        this.saveButton = saveButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Returns the root as ConstraintLayout, so callers get the concrete type without a cast.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MlsEditFragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, since the attach step
     * calls parent.addView.
     */
    @NonNull
    public static MlsEditFragmentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is off here so the return value is the layout's own root. The parent, if any,
        // still supplies matching layout parameters.
        View root = inflater.inflate(R.layout.mls_edit_fragment_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MlsEditFragmentTextBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Checks run in the order written, so if both formLayout and valueText are absent, the
            // exception names formLayout.
            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                // Jumps past the remaining lookups to the throw, with id still equal to
                // R.id.contentLayout.
                break missingId;
            }

            id = R.id.formLayout;
            androidx.constraintlayout.widget.ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = R.id.saveButton;
            com.google.android.material.button.MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.valueText;
            android.widget.EditText valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views. The root cast is the last check.
            return new MlsEditFragmentTextBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, contentLayout, formLayout, saveButton, subtitleText, titleText, valueText);
        }
        // getResourceName turns the id into a readable name such as
        // com.melrerex.androidapp:id/valueText for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
