/*
 * Collects the seven required parts of login_fragment_consumer_email: six views and a nested
 * binding for the included content block. bind looks the ids up one at a time in a fixed order
 * under the root and stops at the first one that is absent. The included block is handed to that
 * block's own bind, so its two inner views are checked at that same point. Only a complete set
 * reaches the private constructor, and inflate always ends in bind.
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
 * Holds the views of login_fragment_consumer_email. Every view is required: bind throws if one is absent.
 */
public final class LoginFragmentConsumerEmailBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Not a view but a binding for the included block, built from the view found under
     * R.id.contentBinding; its getRoot returns that included view.
     */
    @NonNull
    public final LoginFragmentConsumerEmailContentBindingBinding contentBinding;

    /**
     * Typed only as View, so callers that need a specific widget must cast it themselves.
     */
    @NonNull
    public final android.view.View hintView;

    @NonNull
    public final android.widget.EditText inputField;

    @NonNull
    public final android.widget.LinearLayout loginButtonLayout;

    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    @NonNull
    public final android.widget.EditText secondInput;

    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;

    /**
     * Private; instances come only from bind, after every lookup has succeeded.
     */
    private LoginFragmentConsumerEmailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull LoginFragmentConsumerEmailContentBindingBinding contentBinding, @NonNull android.view.View hintView, @NonNull android.widget.EditText inputField, @NonNull android.widget.LinearLayout loginButtonLayout, @NonNull android.widget.LinearLayout scrollViewLayout, @NonNull android.widget.EditText secondInput, @NonNull com.google.android.material.button.MaterialButton submitButton) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
        this.hintView = hintView;
        this.inputField = inputField;
        this.loginButtonLayout = loginButtonLayout;
        this.scrollViewLayout = scrollViewLayout;
        this.secondInput = secondInput;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFragmentConsumerEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFragmentConsumerEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is always inflated detached and added by addView when asked; parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.login_fragment_consumer_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentConsumerEmailBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run in field order and stop at the first gap; for example, if hintView and
        // submitButton are both missing, the message names hintView and submitButton is never
        // looked up.
        missingId: {
            id = R.id.contentBinding;
            View contentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (contentBindingView == null) {
                break missingId;
            }
            // The nested bind checks actionButton and promptText inside the included view and
            // throws its own exception naming its own id, before hintView is looked up.
            LoginFragmentConsumerEmailContentBindingBinding contentBinding = LoginFragmentConsumerEmailContentBindingBinding.bind(contentBindingView);

            id = R.id.hintView;
            android.view.View hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.inputField;
            android.widget.EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.loginButtonLayout;
            android.widget.LinearLayout loginButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginButtonLayout == null) {
                break missingId;
            }

            // The create-account toolbar include uses the same R.id.scrollViewLayout; this search
            // starts at rootView, so only a view inside this layout's tree is found.
            id = R.id.scrollViewLayout;
            android.widget.LinearLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = R.id.secondInput;
            android.widget.EditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.submitButton;
            com.google.android.material.button.MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The argument order matches the constructor's parameter order; the cast requires a
            // LinearLayout root.
            return new LoginFragmentConsumerEmailBinding((android.widget.LinearLayout) rootView, contentBinding, hintView, inputField, loginButtonLayout, scrollViewLayout, secondInput, submitButton);
        }
        // id still holds the last id that was assigned, which is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
