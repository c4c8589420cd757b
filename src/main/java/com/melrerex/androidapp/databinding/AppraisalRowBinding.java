/*
 * Inflates appraisal_row and binds six TextViews under its LinearLayout root, among them yearText,
 * marketValueText and taxValueText. inflate builds the tree and hands it to bind. bind finds each
 * TextView by id in alphabetical order and builds the binding only when all six exist. The first
 * missing id is reported in a NullPointerException, so a partly filled binding is never returned.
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
 * Holds the views of appraisal_row. Every view is required: bind throws if one is absent.
 */
public final class AppraisalRowBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * All six fields share the type TextView, so the compiler cannot catch two of them being
     * swapped; the constructor call in bind must keep the parameter order.
     */
    @NonNull
    public final android.widget.TextView marketChangeText;

    @NonNull
    public final android.widget.TextView marketValueText;

    @NonNull
    public final android.widget.TextView priceSqFtText;

    @NonNull
    public final android.widget.TextView taxChangeText;

    @NonNull
    public final android.widget.TextView taxValueText;

    @NonNull
    public final android.widget.TextView yearText;

    /**
     * Private, so an instance can only come from bind, after every view has been found.
     */
    private AppraisalRowBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView marketChangeText, @NonNull android.widget.TextView marketValueText, @NonNull android.widget.TextView priceSqFtText, @NonNull android.widget.TextView taxChangeText, @NonNull android.widget.TextView taxValueText, @NonNull android.widget.TextView yearText) {
        this.rootView = rootView;
        this.marketChangeText = marketChangeText;
        this.marketValueText = marketValueText;
        this.priceSqFtText = priceSqFtText;
        this.taxChangeText = taxChangeText;
        this.taxValueText = taxValueText;
        this.yearText = yearText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppraisalRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppraisalRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; attaching is done by the addView below, which throws
        // if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.appraisal_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppraisalRowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.marketChangeText;
            // Each lookup searches under rootView, and the result is cast to TextView when
            // assigned, so a view of another class under this id throws ClassCastException instead
            // of reaching the null check.
            android.widget.TextView marketChangeText = ViewBindings.findChildViewById(rootView, id);
            if (marketChangeText == null) {
                break missingId;
            }

            id = R.id.marketValueText;
            android.widget.TextView marketValueText = ViewBindings.findChildViewById(rootView, id);
            if (marketValueText == null) {
                break missingId;
            }

            id = R.id.priceSqFtText;
            android.widget.TextView priceSqFtText = ViewBindings.findChildViewById(rootView, id);
            if (priceSqFtText == null) {
                break missingId;
            }

            id = R.id.taxChangeText;
            android.widget.TextView taxChangeText = ViewBindings.findChildViewById(rootView, id);
            if (taxChangeText == null) {
                break missingId;
            }

            id = R.id.taxValueText;
            android.widget.TextView taxValueText = ViewBindings.findChildViewById(rootView, id);
            if (taxValueText == null) {
                break missingId;
            }

            id = R.id.yearText;
            android.widget.TextView yearText = ViewBindings.findChildViewById(rootView, id);
            if (yearText == null) {
                break missingId;
            }

            // All six lookups succeeded; the root cast throws ClassCastException if
            // appraisal_row's top element is not a LinearLayout.
            return new AppraisalRowBinding((android.widget.LinearLayout) rootView, marketChangeText, marketValueText, priceSqFtText, taxChangeText, taxValueText, yearText);
        }
        // For example, a row layout missing taxChangeText and yearText stops at taxChangeText,
        // which is checked fourth, and names it in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
