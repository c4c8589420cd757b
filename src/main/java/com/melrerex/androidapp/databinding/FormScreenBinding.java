/*
 * Maps the form_screen layout to typed, non-null references for its root and eleven child views.
 * Both inflate overloads end in bind. bind looks up each id in turn beneath the given root, then
 * either builds the binding or throws, naming the first id it could not find. The constructor is
 * private, so instances come only from bind. Every field is final, so a binding always points at
 * the views it was bound to.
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
 * Holds the views of form_screen. Every view is required: bind throws if one is absent.
 */
public final class FormScreenBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is typed as CoordinatorLayout because bind
     * casts the root to that class before storing it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.LinearLayout emptyLayout;

    @NonNull
    public final android.widget.ImageView endImage;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Declared as a plain View, so bind accepts a view of any class that carries this id.
     */
    @NonNull
    public final android.view.View queryDivider;

    @NonNull
    public final android.widget.EditText queryEditText;

    @NonNull
    public final android.widget.LinearLayout queryLayout;

    /**
     * Only bind calls this, after every lookup has returned a non-null view. The constructor
     * itself stores the references without checking them.
     */
    private FormScreenBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull com.google.android.material.button.MaterialButton button, @NonNull com.google.android.material.button.MaterialButton clearButton, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.LinearLayout emptyLayout, @NonNull android.widget.ImageView endImage, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull androidx.recyclerview.widget.RecyclerView list, @NonNull android.widget.ProgressBar progressBar, @NonNull android.view.View queryDivider, @NonNull android.widget.EditText queryEditText, @NonNull android.widget.LinearLayout queryLayout) {
        this.rootView = rootView;
        this.button = button;
        this.clearButton = clearButton;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.endImage = endImage;
        this.errorView = errorView;
        this.list = list;
        this.progressBar = progressBar;
        this.queryDivider = queryDivider;
        this.queryEditText = queryEditText;
        this.queryLayout = queryLayout;
    }

    /**
     * Returns the narrowed CoordinatorLayout type rather than View, so callers need no cast.
     */
    @Override
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no layout parameters from a parent and is
     * left unattached.
     */
    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToRoot false lets the inflater build layout parameters
        // from parent without adding the view. The add below then happens only under this method's
        // own flag.
        View root = inflater.inflate(R.layout.form_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a new binding on each call. Binding the same root twice gives two bindings over the
     * same view objects.
     */
    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // The lookups run in the fixed order below, and the first null breaks out. If clearButton
        // and list are both absent, the exception names only clearButton.
        missingId: {
            id = R.id.button;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id; each check below tests for that null.
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.clearButton;
            com.google.android.material.button.MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            android.widget.LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.endImage;
            android.widget.ImageView endImage = ViewBindings.findChildViewById(rootView, id);
            if (endImage == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.list;
            androidx.recyclerview.widget.RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.queryDivider;
            android.view.View queryDivider = ViewBindings.findChildViewById(rootView, id);
            if (queryDivider == null) {
                break missingId;
            }

            id = R.id.queryEditText;
            android.widget.EditText queryEditText = ViewBindings.findChildViewById(rootView, id);
            if (queryEditText == null) {
                break missingId;
            }

            id = R.id.queryLayout;
            android.widget.LinearLayout queryLayout = ViewBindings.findChildViewById(rootView, id);
            if (queryLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a CoordinatorLayout, even when
            // every child was found.
            return new FormScreenBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, button, clearButton, contentLayout, emptyLayout, endImage, errorView, list, progressBar, queryDivider, queryEditText, queryLayout);
        }
        // Reached only through a break. getResourceName turns the stored id into its full resource
        // name, which ends in id/ plus the entry, for example id/clearButton.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no throws clause. The message carries the
        // resource name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
