/*
 * Wraps the mls_edit_fragment_status_withdrawn_terminated layout: a ConstraintLayout root plus
 * three child views. Each inflate overload passes its view tree to bind, which looks up all three
 * ids before calling the private constructor.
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
 * Holds the views of mls_edit_fragment_status_withdrawn_terminated. Every view is required: bind throws if one is absent.
 */
public final class MlsEditFragmentStatusWithdrawnTerminatedBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so a layout with another top element fails with
     * ClassCastException once all three lookups succeed.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView firstText;

    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;

    @NonNull
    public final android.widget.TextView thirdText;

    private MlsEditFragmentStatusWithdrawnTerminatedBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView firstText, @NonNull com.google.android.material.button.MaterialButton saveButton, @NonNull android.widget.TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.saveButton = saveButton;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MlsEditFragmentStatusWithdrawnTerminatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static MlsEditFragmentStatusWithdrawnTerminatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so root is the layout's own top view. A given parent only
        // shapes its layout parameters.
        View root = inflater.inflate(R.layout.mls_edit_fragment_status_withdrawn_terminated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MlsEditFragmentStatusWithdrawnTerminatedBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // The ids are checked in the order firstText, saveButton, thirdText. If saveButton and
            // thirdText are both absent, the message names saveButton.
            id = R.id.firstText;
            android.widget.TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.saveButton;
            com.google.android.material.button.MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.thirdText;
            android.widget.TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // Reached only when all three views were found.
            return new MlsEditFragmentStatusWithdrawnTerminatedBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, firstText, saveButton, thirdText);
        }
        // getResourceName yields a name such as com.melrerex.androidapp:id/thirdText for the id
        // left set by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
