/*
 * Binds the contact options sheet: email, message and phone MaterialButtons under a LinearLayout
 * root. inflate creates the tree and bind resolves the three buttons in that fixed order. bind
 * returns a binding only when every button is present; otherwise it throws, naming the first
 * absent id. The buttons are public final fields, so callers attach their listeners straight to
 * them after binding.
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
 * Holds the views of contact_options_bottom_sheet. Every view is required: bind throws if one is absent.
 */
public final class ContactOptionsBottomSheetBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton emailButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton messageButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton phoneButton;

    /**
     * Private, reached only from bind after each button lookup has returned non-null.
     */
    private ContactOptionsBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton emailButton, @NonNull com.google.android.material.button.MaterialButton messageButton, @NonNull com.google.android.material.button.MaterialButton phoneButton) {
        this.rootView = rootView;
        this.emailButton = emailButton;
        this.messageButton = messageButton;
        this.phoneButton = phoneButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false gives the root layout parameters from the container without
        // attaching it, so the view handed to bind is the sheet's own root. When attachToParent is
        // true, addView attaches it, and a null parent would throw NullPointerException there.
        View root = inflater.inflate(R.layout.contact_options_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactOptionsBottomSheetBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.emailButton;
            // The lookup searches below rootView and returns null if the id is not found. The
            // implicit cast to MaterialButton throws ClassCastException if the found view has
            // another type.
            com.google.android.material.button.MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }

            id = R.id.messageButton;
            com.google.android.material.button.MaterialButton messageButton = ViewBindings.findChildViewById(rootView, id);
            if (messageButton == null) {
                break missingId;
            }

            id = R.id.phoneButton;
            com.google.android.material.button.MaterialButton phoneButton = ViewBindings.findChildViewById(rootView, id);
            if (phoneButton == null) {
                break missingId;
            }

            // Reached only with all three buttons found. The cast requires the layout's root
            // element to be a LinearLayout.
            return new ContactOptionsBottomSheetBinding((android.widget.LinearLayout) rootView, emailButton, messageButton, phoneButton);
        }
        // Only a break gets here. With both messageButton and phoneButton absent, the check stops
        // at messageButton, so only that id appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
