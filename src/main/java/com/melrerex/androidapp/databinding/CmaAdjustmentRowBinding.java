/*
 * Gives typed access to the cma_adjustment_row layout: the LinearLayout root, two EditTexts named
 * descriptionInput and valueInput, a positive and a negative pair each made of a plain View and a
 * RadioButton, a MaterialButton named removeButton and a titleText TextView. inflate turns
 * R.layout.cma_adjustment_row into a tree and passes it to bind. bind checks the eight ids in
 * alphabetical order and constructs the binding only if all are present. Callers with a tree
 * inflated elsewhere can call bind directly.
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
 * Holds the views of cma_adjustment_row. Every view is required: bind throws if one is absent.
 */
public final class CmaAdjustmentRowBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.EditText descriptionInput;

    /**
     * negativeOption is held as a plain View, so an element of any class satisfies its lookup;
     * negativeRadio must be a RadioButton.
     */
    @NonNull
    public final android.view.View negativeOption;

    @NonNull
    public final android.widget.RadioButton negativeRadio;

    @NonNull
    public final android.view.View positiveOption;

    @NonNull
    public final android.widget.RadioButton positiveRadio;

    /**
     * Typed as the Material Components MaterialButton, so the layout element with this id must be
     * that class or a subclass.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton removeButton;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.EditText valueInput;

    private CmaAdjustmentRowBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText descriptionInput, @NonNull android.view.View negativeOption, @NonNull android.widget.RadioButton negativeRadio, @NonNull android.view.View positiveOption, @NonNull android.widget.RadioButton positiveRadio, @NonNull com.google.android.material.button.MaterialButton removeButton, @NonNull android.widget.TextView titleText, @NonNull android.widget.EditText valueInput) {
        this.rootView = rootView;
        this.descriptionInput = descriptionInput;
        this.negativeOption = negativeOption;
        this.negativeRadio = negativeRadio;
        this.positiveOption = positiveOption;
        this.positiveRadio = positiveRadio;
        this.removeButton = removeButton;
        this.titleText = titleText;
        this.valueInput = valueInput;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaAdjustmentRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is inflated detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaAdjustmentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach false, inflate returns the row's own root, which bind needs, while a given
        // parent still shapes its layout params.
        View root = inflater.inflate(R.layout.cma_adjustment_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaAdjustmentRowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.descriptionInput;
            android.widget.EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }

            id = R.id.negativeOption;
            // Looked up as View, so this step fails only when no descendant carries the id, never
            // because of the view's class.
            android.view.View negativeOption = ViewBindings.findChildViewById(rootView, id);
            if (negativeOption == null) {
                break missingId;
            }

            id = R.id.negativeRadio;
            android.widget.RadioButton negativeRadio = ViewBindings.findChildViewById(rootView, id);
            if (negativeRadio == null) {
                break missingId;
            }

            id = R.id.positiveOption;
            android.view.View positiveOption = ViewBindings.findChildViewById(rootView, id);
            if (positiveOption == null) {
                break missingId;
            }

            id = R.id.positiveRadio;
            android.widget.RadioButton positiveRadio = ViewBindings.findChildViewById(rootView, id);
            if (positiveRadio == null) {
                break missingId;
            }

            id = R.id.removeButton;
            // Requires the Material Components library at runtime, since the local's type is
            // MaterialButton and the found view is cast to it.
            com.google.android.material.button.MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.valueInput;
            android.widget.EditText valueInput = ViewBindings.findChildViewById(rootView, id);
            if (valueInput == null) {
                break missingId;
            }

            // Both the positive and negative pairs reach the constructor as separate references;
            // nothing here ties a radio to its option view or to the other radio.
            return new CmaAdjustmentRowBinding((android.widget.LinearLayout) rootView, descriptionInput, negativeOption, negativeRadio, positiveOption, positiveRadio, removeButton, titleText, valueInput);
        }
        // Example: a layout lacking removeButton passes the first five lookups, breaks at the
        // sixth and reports the name of R.id.removeButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
