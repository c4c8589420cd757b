/*
 * Exposes the label TextView and the SchoolFilterSelectionView selection of
 * school_filter_fragment_vm_second_binding, whose root is a LinearLayout. The one-argument inflate
 * forwards to the three-argument one with no parent. That one inflates without attaching, adds the
 * root to parent on request, and calls bind. bind checks each required view in turn and leaves the
 * labeled block at the first miss.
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
 * Holds the views of school_filter_fragment_vm_second_binding. Every view is required: bind throws if one is absent.
 */
public final class SchoolFilterFragmentVmSecondBindingBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final com.melrerex.ui.dashboard.explore.schools.SchoolFilterSelectionView selection;

    /**
     * Only bind calls this, and only after both lookups succeeded, so neither child argument can
     * be null.
     */
    private SchoolFilterFragmentVmSecondBindingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView label, @NonNull com.melrerex.ui.dashboard.explore.schools.SchoolFilterSelectionView selection) {
        this.rootView = rootView;
        this.label = label;
        this.selection = selection;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolFilterFragmentVmSecondBindingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolFilterFragmentVmSecondBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.school_filter_fragment_vm_second_binding, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolFilterFragmentVmSecondBindingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Reached only when label exists. If label and selection are both missing, the message
            // reports label, because that check runs first.
            id = R.id.selection;
            com.melrerex.ui.dashboard.explore.schools.SchoolFilterSelectionView selection = ViewBindings.findChildViewById(rootView, id);
            if (selection == null) {
                break missingId;
            }

            return new SchoolFilterFragmentVmSecondBindingBinding((android.widget.LinearLayout) rootView, label, selection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
