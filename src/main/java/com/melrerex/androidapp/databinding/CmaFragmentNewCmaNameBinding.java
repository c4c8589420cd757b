/*
 * Wraps a view tree of the cma_fragment_new_cma_name layout: an app bar with toolbar, a content
 * LinearLayout, a name TextView, and a next MaterialButton inside its own LinearLayout. The
 * inflate overloads build the tree and pass it to bind. bind finds the six children in field order
 * and either returns a filled binding through the private constructor or throws, naming the first
 * absent id. The fields are final and public, so callers use them directly once inflate or bind
 * has returned.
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
 * Holds the views of cma_fragment_new_cma_name. Every view is required: bind throws if one is absent.
 */
public final class CmaFragmentNewCmaNameBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final com.google.android.material.button.MaterialButton nextButton;

    @NonNull
    public final android.widget.LinearLayout nextButtonLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Only bind calls this, after every argument has passed its null check, so no field here ever
     * holds null.
     */
    private CmaFragmentNewCmaNameBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.TextView nameText, @NonNull com.google.android.material.button.MaterialButton nextButton, @NonNull android.widget.LinearLayout nextButtonLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.nextButton = nextButton;
        this.nextButtonLayout = nextButtonLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaFragmentNewCmaNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaFragmentNewCmaNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that parent only shapes layout params. The explicit addView
        // below runs only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.cma_fragment_new_cma_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaFragmentNewCmaNameBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // The order of checks fixes which id the error names. With nameText and nextButton both
        // absent, nameText is reported because it is looked up first.
        missingId: {
            id = R.id.appBarLayout;
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.nameText;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.nextButton;
            // The button and the layout named nextButtonLayout are separate lookups, so finding
            // one tells nothing about the other and both are checked.
            com.google.android.material.button.MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.nextButtonLayout;
            android.widget.LinearLayout nextButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (nextButtonLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, since this cast throws ClassCastException
            // otherwise.
            return new CmaFragmentNewCmaNameBinding((android.widget.LinearLayout) rootView, appBarLayout, contentLayout, nameText, nextButton, nextButtonLayout, toolbar);
        }
        // The id left by the failed step becomes its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
