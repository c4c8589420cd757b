/*
 * Binds one email row: an email text input and a remove button under a LinearLayout root. inflate
 * builds the tree and bind checks both children in order. bind returns a binding only if both
 * exist; otherwise it throws, naming the first id it could not find.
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
 * Holds the views of contact_email_row. Every view is required: bind throws if one is absent.
 */
public final class ContactEmailRowBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.EditText emailInput;

    @NonNull
    public final com.google.android.material.button.MaterialButton removeButton;

    /**
     * Private; bind is the only caller and passes only views it has already checked for null.
     */
    private ContactEmailRowBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText emailInput, @NonNull com.google.android.material.button.MaterialButton removeButton) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.removeButton = removeButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactEmailRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactEmailRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout parameters. With attachToParent true, the row
        // is added through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.contact_email_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactEmailRowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.emailInput;
            // A null result means no view below rootView carries this id. A view that carries the
            // id but is not an EditText fails the implicit cast with ClassCastException.
            android.widget.EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.removeButton;
            com.google.android.material.button.MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            // Runs only when both lookups found their views.
            return new ContactEmailRowBinding((android.widget.LinearLayout) rootView, emailInput, removeButton);
        }
        // A break lands here with id still set to the lookup that failed. For example, a missing
        // removeButton yields a message ending in id/removeButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
