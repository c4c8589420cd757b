/*
 * Wraps an inflated mls_edit_fragment_status_pending layout in an object whose final fields point
 * at its sixteen child views and its root. Both inflate overloads end in bind. bind looks up each
 * id in a fixed order and calls the private constructor only after every lookup succeeds.
 * Instances share no state. Each binding holds references into the one view tree it was built
 * from.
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
 * Holds the views of mls_edit_fragment_status_pending. Every view is required: bind throws if one is absent.
 */
public final class MlsEditFragmentStatusPendingBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the root to that class. A layout with any other
     * top element fails that cast with ClassCastException, but only after all sixteen lookups have
     * passed.
     */
    @NonNull
    private final android.widget.RelativeLayout rootView;

    /**
     * The public fields are final and set only by the private constructor. Once a binding exists,
     * each field refers to a view that bind found under the root.
     */
    @NonNull
    public final android.widget.EditText buyerEmailInput;

    @NonNull
    public final android.widget.Spinner buyerRepresentedNonMlsSpinner;

    @NonNull
    public final android.widget.TextView contingentLabel;

    @NonNull
    public final android.widget.Spinner contingentSpinner;

    @NonNull
    public final android.widget.TextView estCloseDateText;

    /**
     * Declared as plain View, so callers reach only View methods on it, such as visibility, unless
     * they cast.
     */
    @NonNull
    public final android.view.View nonMlsGroup;

    @NonNull
    public final android.widget.TextView optionEndDateLabel;

    @NonNull
    public final android.widget.TextView optionEndDateText;

    @NonNull
    public final android.widget.TextView pendingDateText;

    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.EditText sellerEmailInput;

    @NonNull
    public final android.widget.Spinner sellingAgentRepresentBuyerSpinner;

    @NonNull
    public final android.widget.TextView sellingAgentText;

    @NonNull
    public final android.widget.EditText trecInput;

    @NonNull
    public final android.widget.TextView sellingAgentLabel;

    /**
     * Private, so bind is the only way to build an instance. It stores its arguments without
     * checks and relies on bind having rejected every null.
     */
    private MlsEditFragmentStatusPendingBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.EditText buyerEmailInput, @NonNull android.widget.Spinner buyerRepresentedNonMlsSpinner, @NonNull android.widget.TextView contingentLabel, @NonNull android.widget.Spinner contingentSpinner, @NonNull android.widget.TextView estCloseDateText, @NonNull android.view.View nonMlsGroup, @NonNull android.widget.TextView optionEndDateLabel, @NonNull android.widget.TextView optionEndDateText, @NonNull android.widget.TextView pendingDateText, @NonNull com.google.android.material.button.MaterialButton saveButton, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.EditText sellerEmailInput, @NonNull android.widget.Spinner sellingAgentRepresentBuyerSpinner, @NonNull android.widget.TextView sellingAgentText, @NonNull android.widget.EditText trecInput, @NonNull android.widget.TextView sellingAgentLabel) {
        this.rootView = rootView;
        this.buyerEmailInput = buyerEmailInput;
        this.buyerRepresentedNonMlsSpinner = buyerRepresentedNonMlsSpinner;
        this.contingentLabel = contingentLabel;
        this.contingentSpinner = contingentSpinner;
        this.estCloseDateText = estCloseDateText;
        this.nonMlsGroup = nonMlsGroup;
        this.optionEndDateLabel = optionEndDateLabel;
        this.optionEndDateText = optionEndDateText;
        this.pendingDateText = pendingDateText;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.sellerEmailInput = sellerEmailInput;
        this.sellingAgentRepresentBuyerSpinner = sellingAgentRepresentBuyerSpinner;
        this.sellingAgentText = sellingAgentText;
        this.trecInput = trecInput;
        this.sellingAgentLabel = sellingAgentLabel;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * parent. The caller must add getRoot() to a hierarchy before it shows.
     */
    @NonNull
    public static MlsEditFragmentStatusPendingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static MlsEditFragmentStatusPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the inflater returns the layout's own root rather than parent. A
        // non-null parent still lets the inflater give the root layout parameters that match the
        // parent's type.
        View root = inflater.inflate(R.layout.mls_edit_fragment_status_pending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MlsEditFragmentStatusPendingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Lookups run top to bottom, so when several views are absent the exception names the
            // first one checked. With both contingentLabel and saveButton absent, the message
            // names contingentLabel.
            id = R.id.buyerEmailInput;
            // findChildViewById returns null when no view under rootView has this id. Its result
            // is assigned to the declared type without a check, so a view of another class with
            // this id fails here with ClassCastException.
            android.widget.EditText buyerEmailInput = ViewBindings.findChildViewById(rootView, id);
            if (buyerEmailInput == null) {
                // Breaking out skips every later lookup and the return, and reaches the throw with
                // id still set to R.id.buyerEmailInput.
                break missingId;
            }

            id = R.id.buyerRepresentedNonMlsSpinner;
            android.widget.Spinner buyerRepresentedNonMlsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (buyerRepresentedNonMlsSpinner == null) {
                break missingId;
            }

            id = R.id.contingentLabel;
            android.widget.TextView contingentLabel = ViewBindings.findChildViewById(rootView, id);
            if (contingentLabel == null) {
                break missingId;
            }

            id = R.id.contingentSpinner;
            android.widget.Spinner contingentSpinner = ViewBindings.findChildViewById(rootView, id);
            if (contingentSpinner == null) {
                break missingId;
            }

            id = R.id.estCloseDateText;
            android.widget.TextView estCloseDateText = ViewBindings.findChildViewById(rootView, id);
            if (estCloseDateText == null) {
                break missingId;
            }

            id = R.id.nonMlsGroup;
            android.view.View nonMlsGroup = ViewBindings.findChildViewById(rootView, id);
            if (nonMlsGroup == null) {
                break missingId;
            }

            id = R.id.optionEndDateLabel;
            android.widget.TextView optionEndDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (optionEndDateLabel == null) {
                break missingId;
            }

            id = R.id.optionEndDateText;
            android.widget.TextView optionEndDateText = ViewBindings.findChildViewById(rootView, id);
            if (optionEndDateText == null) {
                break missingId;
            }

            id = R.id.pendingDateText;
            android.widget.TextView pendingDateText = ViewBindings.findChildViewById(rootView, id);
            if (pendingDateText == null) {
                break missingId;
            }

            id = R.id.saveButton;
            com.google.android.material.button.MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.scrollView;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sellerEmailInput;
            android.widget.EditText sellerEmailInput = ViewBindings.findChildViewById(rootView, id);
            if (sellerEmailInput == null) {
                break missingId;
            }

            id = R.id.sellingAgentRepresentBuyerSpinner;
            android.widget.Spinner sellingAgentRepresentBuyerSpinner = ViewBindings.findChildViewById(rootView, id);
            if (sellingAgentRepresentBuyerSpinner == null) {
                break missingId;
            }

            id = R.id.sellingAgentText;
            android.widget.TextView sellingAgentText = ViewBindings.findChildViewById(rootView, id);
            if (sellingAgentText == null) {
                break missingId;
            }

            id = R.id.trecInput;
            android.widget.EditText trecInput = ViewBindings.findChildViewById(rootView, id);
            if (trecInput == null) {
                break missingId;
            }

            id = R.id.sellingAgentLabel;
            android.widget.TextView sellingAgentLabel = ViewBindings.findChildViewById(rootView, id);
            if (sellingAgentLabel == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view. The root cast is the last check.
            return new MlsEditFragmentStatusPendingBinding((android.widget.RelativeLayout) rootView, buyerEmailInput, buyerRepresentedNonMlsSpinner, contingentLabel, contingentSpinner, estCloseDateText, nonMlsGroup, optionEndDateLabel, optionEndDateText, pendingDateText, saveButton, scrollView, sellerEmailInput, sellingAgentRepresentBuyerSpinner, sellingAgentText, trecInput, sellingAgentLabel);
        }
        // getResourceName gives the package:type/entry form, for example
        // com.melrerex.androidapp:id/saveButton, so the message names the absent view rather than
        // showing a bare number. The String may share the block label's name because Java keeps
        // labels in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at bind time, so a missing view fails here instead of surfacing later as a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
