/*
 * Binds mls_edit_fragment_status, which holds a next MaterialButton, a title TextView and eight
 * MlsEditCheckableButton views under a ConstraintLayout root. inflate builds the view tree and
 * passes its root to bind. bind looks up all ten children in a fixed order and calls the private
 * constructor only when every one is found. On the first missing id it throws a
 * NullPointerException naming that id, so the rest are not searched. The checkable buttons are
 * held as separate fields, and nothing in the binding links their states.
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
 * Holds the views of mls_edit_fragment_status. Every view is required: bind throws if one is absent.
 */
public final class MlsEditFragmentStatusBinding implements ViewBinding {
    /**
     * The root handed out by getRoot. It comes from bind's argument, cast to ConstraintLayout
     * after all children are found.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton nextButton;

    /**
     * Each of the eight status fields is typed as MlsEditCheckableButton. bind casts the view
     * found under its id to that class, so a view of another type there throws ClassCastException.
     */
    @NonNull
    public final com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusActiveCheckableButton;

    @NonNull
    public final com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusLeasedCheckableButton;

    @NonNull
    public final com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusOptionPendingCheckableButton;

    @NonNull
    public final com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusPendingCheckableButton;

    @NonNull
    public final com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusPendingShowCheckableButton;

    @NonNull
    public final com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusSoldCheckableButton;

    @NonNull
    public final com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusTerminatedCheckableButton;

    @NonNull
    public final com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusWithdrawnCheckableButton;

    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Private, so bind is the only source of instances. It receives ten views that have already
     * been found and cast, and stores them as given.
     */
    private MlsEditFragmentStatusBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton nextButton, @NonNull com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusActiveCheckableButton, @NonNull com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusLeasedCheckableButton, @NonNull com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusOptionPendingCheckableButton, @NonNull com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusPendingCheckableButton, @NonNull com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusPendingShowCheckableButton, @NonNull com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusSoldCheckableButton, @NonNull com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusTerminatedCheckableButton, @NonNull com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusWithdrawnCheckableButton, @NonNull android.widget.TextView titleView) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.statusActiveCheckableButton = statusActiveCheckableButton;
        this.statusLeasedCheckableButton = statusLeasedCheckableButton;
        this.statusOptionPendingCheckableButton = statusOptionPendingCheckableButton;
        this.statusPendingCheckableButton = statusPendingCheckableButton;
        this.statusPendingShowCheckableButton = statusPendingShowCheckableButton;
        this.statusSoldCheckableButton = statusSoldCheckableButton;
        this.statusTerminatedCheckableButton = statusTerminatedCheckableButton;
        this.statusWithdrawnCheckableButton = statusWithdrawnCheckableButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MlsEditFragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the returned root is detached and has no
        // container to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MlsEditFragmentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params. Attaching stays false so the
        // inflater returns the layout's root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.mls_edit_fragment_status, parent, false);
        // Calls addView on parent directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every id below must belong to a descendant of rootView, because findChildViewById does not
     * test rootView itself. The generic return type is narrowed to each local's type by a cast as
     * it is assigned.
     */
    @NonNull
    public static MlsEditFragmentStatusBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Only a break leaves this block without returning, and every break leads to the throw
        // after it. A successful pass always ends at the return inside.
        missingId: {
            // nextButton is checked first, then the status buttons in alphabetical order, then
            // titleView. For example, if statusSoldCheckableButton and titleView are both missing,
            // six lookups succeed, the seventh breaks, and only statusSoldCheckableButton is
            // named.
            id = R.id.nextButton;
            com.google.android.material.button.MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.statusActiveCheckableButton;
            com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusActiveCheckableButton = ViewBindings.findChildViewById(rootView, id);
            if (statusActiveCheckableButton == null) {
                break missingId;
            }

            id = R.id.statusLeasedCheckableButton;
            com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusLeasedCheckableButton = ViewBindings.findChildViewById(rootView, id);
            if (statusLeasedCheckableButton == null) {
                break missingId;
            }

            id = R.id.statusOptionPendingCheckableButton;
            com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusOptionPendingCheckableButton = ViewBindings.findChildViewById(rootView, id);
            if (statusOptionPendingCheckableButton == null) {
                break missingId;
            }

            id = R.id.statusPendingCheckableButton;
            com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusPendingCheckableButton = ViewBindings.findChildViewById(rootView, id);
            if (statusPendingCheckableButton == null) {
                break missingId;
            }

            id = R.id.statusPendingShowCheckableButton;
            com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusPendingShowCheckableButton = ViewBindings.findChildViewById(rootView, id);
            if (statusPendingShowCheckableButton == null) {
                break missingId;
            }

            id = R.id.statusSoldCheckableButton;
            com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusSoldCheckableButton = ViewBindings.findChildViewById(rootView, id);
            if (statusSoldCheckableButton == null) {
                break missingId;
            }

            id = R.id.statusTerminatedCheckableButton;
            com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusTerminatedCheckableButton = ViewBindings.findChildViewById(rootView, id);
            if (statusTerminatedCheckableButton == null) {
                break missingId;
            }

            id = R.id.statusWithdrawnCheckableButton;
            com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton statusWithdrawnCheckableButton = ViewBindings.findChildViewById(rootView, id);
            if (statusWithdrawnCheckableButton == null) {
                break missingId;
            }

            id = R.id.titleView;
            android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs after all ten lookups, so a missing child is always
            // reported ahead of a root of the wrong type.
            return new MlsEditFragmentStatusBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, nextButton, statusActiveCheckableButton, statusLeasedCheckableButton, statusOptionPendingCheckableButton, statusPendingCheckableButton, statusPendingShowCheckableButton, statusSoldCheckableButton, statusTerminatedCheckableButton, statusWithdrawnCheckableButton, titleView);
        }
        // id still names the view whose lookup failed. getResourceName turns it into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
