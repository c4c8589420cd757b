/*
 * Gathers the twelve views of a two_text layout as final fields under a ConstraintLayout root. Ten
 * are TextViews, plus chevron and dividerView. Both inflate overloads inflate R.layout.two_text
 * and hand the root to bind. bind looks up each id in a fixed order and calls the private
 * constructor only if all twelve are present. bind can also wrap a tree inflated elsewhere,
 * provided its root is a ConstraintLayout.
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
 * Holds the views of two_text. Every view is required: bind throws if one is absent.
 */
public final class TwoTextBinding implements ViewBinding {
    /**
     * Unlike the LinearLayout-rooted bindings above, the root here is a ConstraintLayout, and
     * getRoot returns it with that type.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView approvedLabel;

    /**
     * chevron and dividerView are the only fields typed as plain View, so only View methods such
     * as visibility work on them without a cast.
     */
    @NonNull
    public final android.view.View chevron;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView declinedLabel;

    @NonNull
    public final android.view.View dividerView;

    @NonNull
    public final android.widget.TextView emailText;

    @NonNull
    public final android.widget.TextView footerText;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView valueText;

    /**
     * The twelve views follow the root in field order. Ten share the TextView type, so bind's
     * positional call is all that keeps each field matched to its own id.
     */
    private TwoTextBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView approvedLabel, @NonNull android.view.View chevron, @NonNull android.widget.TextView dateText, @NonNull android.widget.TextView declinedLabel, @NonNull android.view.View dividerView, @NonNull android.widget.TextView emailText, @NonNull android.widget.TextView footerText, @NonNull android.widget.TextView nameText, @NonNull android.widget.TextView statusText, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView valueText) {
        this.rootView = rootView;
        this.approvedLabel = approvedLabel;
        this.chevron = chevron;
        this.dateText = dateText;
        this.declinedLabel = declinedLabel;
        this.dividerView = dividerView;
        this.emailText = emailText;
        this.footerText = footerText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a standalone tree with no container layout params and no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to inflate; addView does the attaching, so a true flag
        // needs a non-null parent. A missing view then makes bind throw after the root is already
        // in parent.
        View root = inflater.inflate(R.layout.two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.approvedLabel;
            // The TextView local makes the generic result a checked cast, so an id on a
            // non-TextView throws ClassCastException rather than the missing-view exception.
            android.widget.TextView approvedLabel = ViewBindings.findChildViewById(rootView, id);
            if (approvedLabel == null) {
                break missingId;
            }

            id = R.id.chevron;
            // findChildViewById searches beneath the root, not the root itself, so this id must
            // belong to a descendant.
            android.view.View chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.dateText;
            android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.declinedLabel;
            android.widget.TextView declinedLabel = ViewBindings.findChildViewById(rootView, id);
            if (declinedLabel == null) {
                break missingId;
            }

            id = R.id.dividerView;
            android.view.View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.emailText;
            android.widget.TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.footerText;
            android.widget.TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.nameText;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.statusText;
            android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.valueText;
            android.widget.TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Runs only when all twelve lookups found a view. The cast then throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new TwoTextBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, approvedLabel, chevron, dateText, declinedLabel, dividerView, emailText, footerText, nameText, statusText, subtitleText, titleText, valueText);
        }
        // The resource name comes back as package:type/entry, so in the case above the message
        // ends with ":id/dateText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
