/*
 * Gathers the five required views of login_fragment_forgot_password: two layouts, a helper text,
 * an input field and a submit button. inflate creates the detached tree and forwards it to bind.
 * bind looks up the ids in alphabetical order and throws at the first one that is absent. Only a
 * complete set reaches the private constructor, so any instance has all five fields set.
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
 * Holds the views of login_fragment_forgot_password. Every view is required: bind throws if one is absent.
 */
public final class LoginFragmentForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * A container under its own id, distinct from the root returned by getRoot.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView helperText;

    /**
     * The same id name is used in the consumer email layout; each binding searches only its own
     * tree, so the two never mix.
     */
    @NonNull
    public final android.widget.EditText inputField;

    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;

    /**
     * Looked up separately from submitButton; each must be present for bind to succeed.
     */
    @NonNull
    public final android.widget.LinearLayout submitButtonLayout;

    /**
     * Private; reached only from bind once every lookup has succeeded.
     */
    private LoginFragmentForgotPasswordBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.TextView helperText, @NonNull android.widget.EditText inputField, @NonNull com.google.android.material.button.MaterialButton submitButton, @NonNull android.widget.LinearLayout submitButtonLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.helperText = helperText;
        this.inputField = inputField;
        this.submitButton = submitButton;
        this.submitButtonLayout = submitButtonLayout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; addView below does, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.login_fragment_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentForgotPasswordBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // For example, with helperText and submitButtonLayout both missing, the lookup stops at
        // helperText and the message names it.
        missingId: {
            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.helperText;
            android.widget.TextView helperText = ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }

            id = R.id.inputField;
            android.widget.EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.submitButton;
            com.google.android.material.button.MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.submitButtonLayout;
            android.widget.LinearLayout submitButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (submitButtonLayout == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; the arguments follow the constructor's
            // parameter order.
            return new LoginFragmentForgotPasswordBinding((android.widget.LinearLayout) rootView, contentLayout, helperText, inputField, submitButton, submitButtonLayout);
        }
        // Reached only through a break, so id always names a view that was looked up and not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
