/*
 * Binds login_fragment_consumer_email_content_binding, a block with an action button and a prompt
 * text. It can be inflated on its own, or bound from a view that the consumer email binding finds
 * under R.id.contentBinding. In both cases bind checks the two views in a fixed order and builds
 * the object only when both are present.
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
 * Holds the views of login_fragment_consumer_email_content_binding. Every view is required: bind throws if one is absent.
 */
public final class LoginFragmentConsumerEmailContentBindingBinding implements ViewBinding {
    /**
     * When this block is bound from within the consumer email layout, this is the included view
     * found there, not a separately inflated tree.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final android.widget.TextView promptText;

    /**
     * Private; bind calls it only after both lookups succeed.
     */
    private LoginFragmentConsumerEmailContentBindingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull android.widget.TextView promptText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.promptText = promptText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFragmentConsumerEmailContentBindingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFragmentConsumerEmailContentBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching happens only through addView below; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.login_fragment_consumer_email_content_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentConsumerEmailContentBindingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // actionButton is checked first, so when both views are missing the message names
            // actionButton.
            id = R.id.actionButton;
            com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.promptText;
            android.widget.TextView promptText = ViewBindings.findChildViewById(rootView, id);
            if (promptText == null) {
                break missingId;
            }

            // The cast requires the block's root to be a LinearLayout.
            return new LoginFragmentConsumerEmailContentBindingBinding((android.widget.LinearLayout) rootView, actionButton, promptText);
        }
        // The error thrown here leaves the outer bind before any of its remaining lookups run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
