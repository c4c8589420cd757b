/*
 * Binds one phone row: a number input, a type spinner, an SMS checkbox and a remove button under a
 * LinearLayout root. inflate builds the tree and bind resolves the four children in a fixed order.
 * bind returns the binding when all four are found and throws otherwise, naming the first missing
 * id. Callers then use the public final fields directly.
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
 * Holds the views of contact_phone_row. Every view is required: bind throws if one is absent.
 */
public final class ContactPhoneRowBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.EditText numberInput;

    @NonNull
    public final com.google.android.material.button.MaterialButton removeButton;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox smsCheckBox;

    @NonNull
    public final android.widget.Spinner typeSpinner;

    /**
     * Private, so every instance comes from bind with all four views already confirmed non-null.
     */
    private ContactPhoneRowBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText numberInput, @NonNull com.google.android.material.button.MaterialButton removeButton, @NonNull com.google.android.material.checkbox.MaterialCheckBox smsCheckBox, @NonNull android.widget.Spinner typeSpinner) {
        this.rootView = rootView;
        this.numberInput = numberInput;
        this.removeButton = removeButton;
        this.smsCheckBox = smsCheckBox;
        this.typeSpinner = typeSpinner;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactPhoneRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactPhoneRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for the root's layout parameters; false keeps the row as the
        // returned view. addView then attaches it when requested, and a null parent with true
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.contact_phone_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactPhoneRowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.numberInput;
            // findChildViewById yields null for an id found nowhere below rootView, which exits
            // the block. A view of the wrong type with this id throws ClassCastException on
            // assignment instead.
            android.widget.EditText numberInput = ViewBindings.findChildViewById(rootView, id);
            if (numberInput == null) {
                break missingId;
            }

            id = R.id.removeButton;
            com.google.android.material.button.MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            id = R.id.smsCheckBox;
            // The result must be a MaterialCheckBox; a plain CheckBox carrying this id would fail
            // the implicit cast.
            com.google.android.material.checkbox.MaterialCheckBox smsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (smsCheckBox == null) {
                break missingId;
            }

            id = R.id.typeSpinner;
            android.widget.Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (typeSpinner == null) {
                break missingId;
            }

            // Only reached with all four views found. The root itself is cast to LinearLayout
            // without any lookup.
            return new ContactPhoneRowBinding((android.widget.LinearLayout) rootView, numberInput, removeButton, smsCheckBox, typeSpinner);
        }
        // Only a break leads here. If smsCheckBox and typeSpinner are both absent, the block stops
        // at smsCheckBox, the third id checked, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
