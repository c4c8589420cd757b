/*
 * Binds the help_and_feedback_fragment layout: a LinearLayout root plus four required children,
 * held in public final fields: a MaterialButton, a MaterialCheckBox, a LinearLayout and a
 * MaterialToolbar. inflate builds the tree and passes its root to bind. bind looks each child up
 * in order and throws a NullPointerException naming the first missing id; only if all four are
 * found does it cast the root and construct the binding.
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
 * Holds the views of help_and_feedback_fragment. Every view is required: bind throws if one is absent.
 */
public final class HelpAndFeedbackFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private and positional; bind must pass the four children in this order.
     */
    private HelpAndFeedbackFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull com.google.android.material.checkbox.MaterialCheckBox checkBox, @NonNull android.widget.LinearLayout contentLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpAndFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpAndFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params only; addView does the one attachment and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.help_and_feedback_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpAndFeedbackFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Each null lookup breaks to the throw with id naming that view. For example, if checkBox
        // and toolbar are both absent, id holds checkBox's id because checkBox is checked first.
        missingId: {
            id = R.id.actionButton;
            // Each typed assignment casts the found view; a view with the id but another type
            // throws ClassCastException, not the missing-view exception.
            com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.checkBox;
            com.google.android.material.checkbox.MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs last, after all four children are found.
            return new HelpAndFeedbackFragmentBinding((android.widget.LinearLayout) rootView, actionButton, checkBox, contentLayout, toolbar);
        }
        // getResourceName gives the id's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
