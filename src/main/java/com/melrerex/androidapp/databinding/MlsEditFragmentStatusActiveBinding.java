/*
 * Binds mls_edit_fragment_status_active, which holds three TextViews and a save MaterialButton
 * under a ConstraintLayout root. inflate creates the view tree and passes its root to bind. bind
 * searches for listingDateLabel, listingDateText, saveButton and secondText in that order. It
 * constructs the binding only when all four are present, and otherwise throws a
 * NullPointerException whose message names the first id missing. A returned instance therefore
 * never holds a null view.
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
 * Holds the views of mls_edit_fragment_status_active. Every view is required: bind throws if one is absent.
 */
public final class MlsEditFragmentStatusActiveBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, which is the type getRoot returns. It is assigned only from
     * bind's argument after that cast.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView listingDateLabel;

    @NonNull
    public final android.widget.TextView listingDateText;

    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;

    @NonNull
    public final android.widget.TextView secondText;

    /**
     * Reachable only from bind, which passes views it has already found and cast.
     */
    private MlsEditFragmentStatusActiveBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView listingDateLabel, @NonNull android.widget.TextView listingDateText, @NonNull com.google.android.material.button.MaterialButton saveButton, @NonNull android.widget.TextView secondText) {
        this.rootView = rootView;
        this.listingDateLabel = listingDateLabel;
        this.listingDateText = listingDateText;
        this.saveButton = saveButton;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MlsEditFragmentStatusActiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent. Layout attributes on the root have no container to be
        // applied to, and the caller must add the root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MlsEditFragmentStatusActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout's root instead of the
        // parent. Any attaching happens through addView below.
        View root = inflater.inflate(R.layout.mls_edit_fragment_status_active, parent, false);
        // A null parent with attachToParent true would fail at this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches below rootView, and each result is cast to the type of its local.
     * A view under one of these ids that has a different class throws ClassCastException instead
     * of binding.
     */
    @NonNull
    public static MlsEditFragmentStatusActiveBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups stop at the first absent view. For example, if listingDateText and secondText
        // are both missing, only listingDateText is reported, because secondText is never reached.
        missingId: {
            id = R.id.listingDateLabel;
            android.widget.TextView listingDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (listingDateLabel == null) {
                break missingId;
            }

            id = R.id.listingDateText;
            android.widget.TextView listingDateText = ViewBindings.findChildViewById(rootView, id);
            if (listingDateText == null) {
                break missingId;
            }

            id = R.id.saveButton;
            com.google.android.material.button.MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.secondText;
            android.widget.TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The root cast to ConstraintLayout is the
            // last check before construction.
            return new MlsEditFragmentStatusActiveBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, listingDateLabel, listingDateText, saveButton, secondText);
        }
        // Reached only through a break. id holds the value assigned just before the failed lookup,
        // and getResourceName turns it into text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
