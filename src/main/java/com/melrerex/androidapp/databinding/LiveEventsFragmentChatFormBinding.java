/*
 * Exposes the first name, last name and email inputs and the sign-up button of an inflated
 * live_events_fragment_chat_form tree. Both inflate overloads pass the new root to bind. bind
 * looks up each id in that order and throws at the first one absent. Instances are created only by
 * bind through the private constructor, so every field is non-null.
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
 * Holds the views of live_events_fragment_chat_form. Every view is required: bind throws if one is absent.
 */
public final class LiveEventsFragmentChatFormBinding implements ViewBinding {
    /**
     * Handed out by getRoot; it is the view given to bind, cast to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * The three inputs share the type TextInputEditText and differ only by id, so each must sit
     * under its own id in the layout.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstNameInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText lastNameInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;

    /**
     * A view under signUpButton that is not a MaterialButton makes bind fail with
     * ClassCastException.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton signUpButton;

    private LiveEventsFragmentChatFormBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.textfield.TextInputEditText firstNameInput, @NonNull com.google.android.material.textfield.TextInputEditText lastNameInput, @NonNull com.google.android.material.textfield.TextInputEditText emailInput, @NonNull com.google.android.material.button.MaterialButton signUpButton) {
        this.rootView = rootView;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.signUpButton = signUpButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveEventsFragmentChatFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes stay unresolved until it is
        // placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveEventsFragmentChatFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes the root's layout params here. Attachment is done separately below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.live_events_fragment_chat_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveEventsFragmentChatFormBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // firstNameInput is checked first and signUpButton last; that order decides which id
            // the error names when more than one is absent.
            id = R.id.firstNameInput;
            com.google.android.material.textfield.TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInput == null) {
                break missingId;
            }

            id = R.id.lastNameInput;
            com.google.android.material.textfield.TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
            if (lastNameInput == null) {
                break missingId;
            }

            id = R.id.emailInput;
            com.google.android.material.textfield.TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.signUpButton;
            com.google.android.material.button.MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root must also be a LinearLayout
            // or the cast throws.
            return new LiveEventsFragmentChatFormBinding((android.widget.LinearLayout) rootView, firstNameInput, lastNameInput, emailInput, signUpButton);
        }
        // Example: with both name inputs present but emailInput absent, id holds R.id.emailInput,
        // the button is never looked up, and the message ends in package:id/emailInput.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
