/*
 * Binds mls_edit_fragment_date, which holds two TextViews and a save MaterialButton under a
 * ConstraintLayout root. inflate builds the tree and hands the root to bind. bind looks up
 * dateText, saveButton and subtitleText in that order and returns a binding only when all three
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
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
 * Holds the views of mls_edit_fragment_date. Every view is required: bind throws if one is absent.
 */
public final class MlsEditFragmentDateBinding implements ViewBinding {
    /**
     * Unlike the LinearLayout roots of the other bindings here, this root is typed as
     * ConstraintLayout. getRoot returns that type, so callers need no cast.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;

    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * Private. bind supplies all four views after checking them, so none of the fields can be
     * null.
     */
    private MlsEditFragmentDateBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView dateText, @NonNull com.google.android.material.button.MaterialButton saveButton, @NonNull android.widget.TextView subtitleText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.saveButton = saveButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MlsEditFragmentDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MlsEditFragmentDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for the root's layout params. Attaching is done separately, so
        // bind always receives the layout's root.
        View root = inflater.inflate(R.layout.mls_edit_fragment_date, parent, false);
        // addView runs on parent directly, so attachToParent true requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MlsEditFragmentDateBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Each failed lookup breaks here with id already set. For example, if saveButton is
        // missing, dateText is found, the second check breaks, and subtitleText is never searched.
        missingId: {
            id = R.id.dateText;
            android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.saveButton;
            com.google.android.material.button.MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes last, so a root of another class fails only once
            // every child has been found.
            return new MlsEditFragmentDateBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, dateText, saveButton, subtitleText);
        }
        // getResourceName turns the id from the failed lookup into a readable resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
