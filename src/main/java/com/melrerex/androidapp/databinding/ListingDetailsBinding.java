/*
 * Gives typed access to the nine child views of the listing_details layout under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind, which looks up
 * each id in turn. It either returns a binding holding all nine or throws a NullPointerException
 * naming the first id it could not find. Instances come only from bind, so their final fields are
 * set once and never null.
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
 * Holds the views of listing_details. Every view is required: bind throws if one is absent.
 */
public final class ListingDetailsBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView actionSubLabel;

    @NonNull
    public final android.widget.TextView addressText;

    /**
     * Typed as plain View, as are appointmentSourceGroup, requestButtonGroup,
     * showingInstructionsGroup and titleDivider, so any view class with the id binds.
     */
    @NonNull
    public final android.view.View appointmentNumberGroup;

    @NonNull
    public final android.view.View appointmentSourceGroup;

    @NonNull
    public final android.widget.TextView detailText;

    @NonNull
    public final android.view.View requestButtonGroup;

    @NonNull
    public final android.view.View showingInstructionsGroup;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.view.View titleDivider;

    /**
     * Private; bind is its only caller and passes only views it found.
     */
    private ListingDetailsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView actionSubLabel, @NonNull android.widget.TextView addressText, @NonNull android.view.View appointmentNumberGroup, @NonNull android.view.View appointmentSourceGroup, @NonNull android.widget.TextView detailText, @NonNull android.view.View requestButtonGroup, @NonNull android.view.View showingInstructionsGroup, @NonNull android.widget.TextView subtitleText, @NonNull android.view.View titleDivider) {
        this.rootView = rootView;
        this.actionSubLabel = actionSubLabel;
        this.addressText = addressText;
        this.appointmentNumberGroup = appointmentNumberGroup;
        this.appointmentSourceGroup = appointmentSourceGroup;
        this.detailText = detailText;
        this.requestButtonGroup = requestButtonGroup;
        this.showingInstructionsGroup = showingInstructionsGroup;
        this.subtitleText = subtitleText;
        this.titleDivider = titleDivider;
    }

    /**
     * Narrows the return type to ConstraintLayout; it is the same view passed to bind.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a detached root; the caller adds it to a container.
     */
    @NonNull
    public static ListingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the return value the layout root so bind searches the right view; the parent
        // only sets layout params.
        View root = inflater.inflate(R.layout.listing_details, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups precede the cast at the return, so a missing id is reported even if the root is also
     * not a ConstraintLayout.
     */
    @NonNull
    public static ListingDetailsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.actionSubLabel;
            // The assignment casts to TextView, so an id on another view class throws
            // ClassCastException rather than breaking out.
            android.widget.TextView actionSubLabel = ViewBindings.findChildViewById(rootView, id);
            if (actionSubLabel == null) {
                break missingId;
            }

            id = R.id.addressText;
            android.widget.TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            // If actionSubLabel and addressText were found but this is absent, id is
            // R.id.appointmentNumberGroup and the last six are never searched.
            id = R.id.appointmentNumberGroup;
            android.view.View appointmentNumberGroup = ViewBindings.findChildViewById(rootView, id);
            if (appointmentNumberGroup == null) {
                break missingId;
            }

            id = R.id.appointmentSourceGroup;
            android.view.View appointmentSourceGroup = ViewBindings.findChildViewById(rootView, id);
            if (appointmentSourceGroup == null) {
                break missingId;
            }

            id = R.id.detailText;
            android.widget.TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.requestButtonGroup;
            android.view.View requestButtonGroup = ViewBindings.findChildViewById(rootView, id);
            if (requestButtonGroup == null) {
                break missingId;
            }

            id = R.id.showingInstructionsGroup;
            android.view.View showingInstructionsGroup = ViewBindings.findChildViewById(rootView, id);
            if (showingInstructionsGroup == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleDivider;
            android.view.View titleDivider = ViewBindings.findChildViewById(rootView, id);
            if (titleDivider == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; argument order must match the
            // constructor's parameters.
            return new ListingDetailsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, actionSubLabel, addressText, appointmentNumberGroup, appointmentSourceGroup, detailText, requestButtonGroup, showingInstructionsGroup, subtitleText, titleDivider);
        }
        // Yields package:type/entry, so a missing titleDivider gives a message ending in
        // id/titleDivider.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it also propagates out of both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
