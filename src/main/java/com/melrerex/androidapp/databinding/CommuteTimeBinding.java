/*
 * Gives typed access to the commute_time layout: an arrival address AutoCompleteTextView, an
 * arrival time text, calculate and clear buttons, and a title text. inflate builds the tree and
 * hands the root to bind. bind checks the five ids in a fixed order and throws a
 * NullPointerException naming the first missing one; otherwise it returns a binding. The root must
 * be a LinearLayout for the final cast to succeed.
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
 * Holds the views of commute_time. Every view is required: bind throws if one is absent.
 */
public final class CommuteTimeBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * An AutoCompleteTextView, so callers can attach suggestion adapters to it as well as reading
     * its text.
     */
    @NonNull
    public final android.widget.AutoCompleteTextView arrivalAddressText;

    @NonNull
    public final android.widget.TextView arrivalTimeValue;

    @NonNull
    public final com.google.android.material.button.MaterialButton calculateButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Private; bind calls it only once each of the five views has been found.
     */
    private CommuteTimeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.AutoCompleteTextView arrivalAddressText, @NonNull android.widget.TextView arrivalTimeValue, @NonNull com.google.android.material.button.MaterialButton calculateButton, @NonNull com.google.android.material.button.MaterialButton clearButton, @NonNull android.widget.TextView titleText) {
        this.rootView = rootView;
        this.arrivalAddressText = arrivalAddressText;
        this.arrivalTimeValue = arrivalTimeValue;
        this.calculateButton = calculateButton;
        this.clearButton = clearButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommuteTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form: the root comes back detached, with its layout_ attributes not turned
        // into container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommuteTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed so the inflater never attaches; a caller asking for attachToParent must
        // supply a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.commute_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommuteTimeBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Success returns from inside this labelled block, and each miss breaks out of it, so only
        // misses reach the throw.
        missingId: {
            id = R.id.arrivalAddressText;
            // Checked first; if arrivalAddressText and clearButton are both missing, the exception
            // names arrivalAddressText.
            android.widget.AutoCompleteTextView arrivalAddressText = ViewBindings.findChildViewById(rootView, id);
            if (arrivalAddressText == null) {
                break missingId;
            }

            id = R.id.arrivalTimeValue;
            android.widget.TextView arrivalTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (arrivalTimeValue == null) {
                break missingId;
            }

            id = R.id.calculateButton;
            com.google.android.material.button.MaterialButton calculateButton = ViewBindings.findChildViewById(rootView, id);
            if (calculateButton == null) {
                break missingId;
            }

            id = R.id.clearButton;
            com.google.android.material.button.MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout, even after all five
            // lookups succeeded.
            return new CommuteTimeBinding((android.widget.LinearLayout) rootView, arrivalAddressText, arrivalTimeValue, calculateButton, clearButton, titleText);
        }
        // id holds the failing view's id, resolved here to a "package:id/entry" name such as one
        // ending in id/clearButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
