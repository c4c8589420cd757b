/*
 * Wraps the inflated login_fragment_forgot_username layout and exposes its root LinearLayout and
 * four child views as final fields. Both inflate methods create the view tree and end in bind.
 * bind can also wrap a view that was inflated elsewhere. It looks up every child by id in a fixed
 * order and builds the object only after all are found, so a constructed instance never holds a
 * null view.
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
 * Holds the views of login_fragment_forgot_username. Every view is required: bind throws if one is absent.
 */
public final class LoginFragmentForgotUsernameBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind fills it by casting the root view to LinearLayout, so a
     * layout whose root has another type fails there with ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.EditText input;

    @NonNull
    public final android.widget.LinearLayout submitButtonLayout;

    private LoginFragmentForgotUsernameBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.EditText input, @NonNull android.widget.LinearLayout submitButtonLayout) {
        this.rootView = rootView;
        this.button = button;
        this.contentLayout = contentLayout;
        this.input = input;
        this.submitButtonLayout = submitButtonLayout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFragmentForgotUsernameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFragmentForgotUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed to the inflater only so it can build fitting layout params for the
        // root. Attaching is left to the check below, which needs a non-null parent when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.login_fragment_forgot_username, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentForgotUsernameBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent the first one here is
            // reported. With both input and submitButtonLayout missing, the message names input.
            id = R.id.button;
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.input;
            android.widget.EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.submitButtonLayout;
            android.widget.LinearLayout submitButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (submitButtonLayout == null) {
                break missingId;
            }

            return new LoginFragmentForgotUsernameBinding((android.widget.LinearLayout) rootView, button, contentLayout, input, submitButtonLayout);
        }
        // Turns the id into its full resource name, such as one ending in id/button, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
