/*
 * Binds the aba_fragment_customer_setup_account layout, which holds two text inputs, two buttons,
 * a status text, a toolbar and an inner linear layout. Both inflate methods call bind, and bind
 * looks up all seven ids before the private constructor stores them in final fields. A missing
 * view stops the process with a NullPointerException naming it, so code holding an instance can
 * use every field without null checks.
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
 * Holds the views of aba_fragment_customer_setup_account. Every view is required: bind throws if one is absent.
 */
public final class AbaFragmentCustomerSetupAccountBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object passed to bind, only cast to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * nameInput and passwordInput are plain EditText references; this class neither reads nor sets
     * their text.
     */
    @NonNull
    public final android.widget.EditText nameInput;

    @NonNull
    public final com.google.android.material.button.MaterialButton openEmailAppButton;

    @NonNull
    public final android.widget.EditText passwordInput;

    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    /**
     * Found by id like the other views; nothing here sets the text it shows.
     */
    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private AbaFragmentCustomerSetupAccountBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText nameInput, @NonNull com.google.android.material.button.MaterialButton openEmailAppButton, @NonNull android.widget.EditText passwordInput, @NonNull android.widget.LinearLayout scrollViewLayout, @NonNull android.widget.TextView statusText, @NonNull com.google.android.material.button.MaterialButton submitButton, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.openEmailAppButton = openEmailAppButton;
        this.passwordInput = passwordInput;
        this.scrollViewLayout = scrollViewLayout;
        this.statusText = statusText;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AbaFragmentCustomerSetupAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbaFragmentCustomerSetupAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates a new tree on each call, so two calls give two independent bindings with
        // separate views.
        View root = inflater.inflate(R.layout.aba_fragment_customer_setup_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AbaFragmentCustomerSetupAccountBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Lookups follow alphabetical id order. For example, with both passwordInput and
            // toolbar missing, the third lookup breaks out and the error names passwordInput.
            id = R.id.nameInput;
            android.widget.EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.openEmailAppButton;
            com.google.android.material.button.MaterialButton openEmailAppButton = ViewBindings.findChildViewById(rootView, id);
            if (openEmailAppButton == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            android.widget.EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            android.widget.LinearLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = R.id.statusText;
            android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // submitButton and openEmailAppButton share the MaterialButton type, so only their ids
            // tell them apart.
            id = R.id.submitButton;
            com.google.android.material.button.MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast succeeds only when the layout's root is a LinearLayout. Several parameters
            // share a type, so the argument order must match the constructor's parameter order or
            // views land in the wrong fields without any error.
            return new AbaFragmentCustomerSetupAccountBinding((android.widget.LinearLayout) rootView, nameInput, openEmailAppButton, passwordInput, scrollViewLayout, statusText, submitButton, toolbar);
        }
        // Turns the numeric id into its resource name for the message, using the resources of the
        // root view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
