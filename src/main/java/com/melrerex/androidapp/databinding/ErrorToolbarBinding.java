/*
 * Maps the error_toolbar layout onto typed references: a WindowInsetsFrameLayout root holding
 * clearButton, errorView, queryEditText, recyclerView, toolbar, progress and label. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks the seven children up in that
 * order, stops at the first absent id and throws, so a returned instance always carries all seven.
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
 * Holds the views of error_toolbar. Every view is required: bind throws if one is absent.
 */
public final class ErrorToolbarBinding implements ViewBinding {
    @NonNull
    private final com.melrerex.ui.base.WindowInsetsFrameLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.widget.EditText queryEditText;

    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.ProgressBar progress;

    @NonNull
    public final android.widget.TextView label;

    /**
     * label accepts any TextView, including the EditText, so passing queryEditText in its place
     * still compiles; keep the argument order in step with the call in bind.
     */
    private ErrorToolbarBinding(@NonNull com.melrerex.ui.base.WindowInsetsFrameLayout rootView, @NonNull com.google.android.material.button.MaterialButton clearButton, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.widget.EditText queryEditText, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.ProgressBar progress, @NonNull android.widget.TextView label) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.errorView = errorView;
        this.queryEditText = queryEditText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.progress = progress;
        this.label = label;
    }

    /**
     * Returns the same root bind received, typed as WindowInsetsFrameLayout.
     */
    @Override
    @NonNull
    public com.melrerex.ui.base.WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout_ attributes are not applied and the view is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the return value is the layout root; attaching is left to
        // addView below, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.error_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorToolbarBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Lookups search rootView's descendants, not rootView itself; if rootView is not a
            // ViewGroup this first lookup fails and the message names clearButton.
            id = R.id.clearButton;
            com.google.android.material.button.MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.queryEditText;
            // The EditText declaration casts the generic result, so a plain TextView carrying this
            // id throws ClassCastException.
            android.widget.EditText queryEditText = ViewBindings.findChildViewById(rootView, id);
            if (queryEditText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            com.melrerex.ui.view.EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.progress;
            android.widget.ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.label;
            // Checked last: if only label is absent, the six lookups before it succeed and the
            // message then names label.
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a WindowInsetsFrameLayout.
            return new ErrorToolbarBinding((com.melrerex.ui.base.WindowInsetsFrameLayout) rootView, clearButton, errorView, queryEditText, recyclerView, toolbar, progress, label);
        }
        // getResourceName yields the package:type/entry form, so the message ends like
        // ':id/queryEditText'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
