/*
 * Binds one address row: three text inputs (address, city, zip), state and type spinners and a
 * remove button, all under a LinearLayout root. inflate builds the view tree and passes it to
 * bind. bind looks up the six children in a fixed order and then either builds the binding with
 * all of them or throws, naming the first one it could not find. The fields are public and final,
 * so callers read the widgets directly once binding succeeds.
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
 * Holds the views of contact_address_row. Every view is required: bind throws if one is absent.
 */
public final class ContactAddressRowBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.EditText addressInput;

    @NonNull
    public final android.widget.EditText cityInput;

    @NonNull
    public final com.google.android.material.button.MaterialButton removeButton;

    @NonNull
    public final android.widget.Spinner stateSpinner;

    @NonNull
    public final android.widget.Spinner typeSpinner;

    @NonNull
    public final android.widget.EditText zipInput;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private ContactAddressRowBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText addressInput, @NonNull android.widget.EditText cityInput, @NonNull com.google.android.material.button.MaterialButton removeButton, @NonNull android.widget.Spinner stateSpinner, @NonNull android.widget.Spinner typeSpinner, @NonNull android.widget.EditText zipInput) {
        this.rootView = rootView;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.removeButton = removeButton;
        this.stateSpinner = stateSpinner;
        this.typeSpinner = typeSpinner;
        this.zipInput = zipInput;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactAddressRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the row's root are not resolved against any
        // container, and the row stays detached until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactAddressRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only to size the root. false keeps the return value as the row
        // itself, so that is what bind receives. A true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.contact_address_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactAddressRowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.addressInput;
            // findChildViewById returns null when nothing below rootView has this id. The generic
            // result is cast to EditText on assignment, so a view of another type with this id
            // throws ClassCastException instead of breaking out.
            android.widget.EditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.cityInput;
            android.widget.EditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }

            id = R.id.removeButton;
            com.google.android.material.button.MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            id = R.id.stateSpinner;
            android.widget.Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
            if (stateSpinner == null) {
                break missingId;
            }

            id = R.id.typeSpinner;
            android.widget.Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (typeSpinner == null) {
                break missingId;
            }

            id = R.id.zipInput;
            android.widget.EditText zipInput = ViewBindings.findChildViewById(rootView, id);
            if (zipInput == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root cast assumes the layout's top
            // element is a LinearLayout.
            return new ContactAddressRowBinding((android.widget.LinearLayout) rootView, addressInput, cityInput, removeButton, stateSpinner, typeSpinner, zipInput);
        }
        // Only a break reaches here. If both cityInput and zipInput are absent, the lookup stops
        // at cityInput, the second id checked, so the message names cityInput even though zipInput
        // is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
