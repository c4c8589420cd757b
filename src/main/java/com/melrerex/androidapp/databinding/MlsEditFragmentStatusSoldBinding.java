/*
 * Wraps an inflated mls_edit_fragment_status_sold layout in an object whose final fields hold its
 * twenty-three child views and its LinearLayout root. Both inflate overloads create the view tree
 * and pass it to bind. bind resolves every id in a fixed order and reaches the private constructor
 * only when none is missing. Five of the fields are held as plain View and the rest by their
 * concrete widget types. Instances keep no state beyond these references.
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
 * Holds the views of mls_edit_fragment_status_sold. Every view is required: bind throws if one is absent.
 */
public final class MlsEditFragmentStatusSoldBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that class. A layout whose top element
     * is another type throws ClassCastException there, after every child lookup has already
     * succeeded.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Each public field is final and assigned once by the private constructor. Because bind passes
     * only non-null lookups, none of these fields is ever null.
     */
    @NonNull
    public final android.widget.Spinner categorySpinner;

    /**
     * The scroll container sits in a field named content, so code that wants the scrolling view
     * reads this field rather than getRoot().
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView content;

    @NonNull
    public final android.widget.TextView countryLabel;

    @NonNull
    public final android.widget.TextView dateLabel;

    @NonNull
    public final android.widget.EditText inputField;

    /**
     * This field and the other four group fields are declared as View, so callers can only use
     * View methods on them without a cast.
     */
    @NonNull
    public final android.view.View leaseTermsGroup;

    @NonNull
    public final android.widget.TextView linkLabel;

    @NonNull
    public final android.widget.Spinner localeSpinner;

    @NonNull
    public final android.view.View nonMlsGroup;

    @NonNull
    public final android.widget.EditText priceText;

    /**
     * This group and repairPaidSellerText are two separate lookups. Either can be missing on its
     * own, and each is reported by its own id.
     */
    @NonNull
    public final android.view.View repairPaidSellerGroup;

    @NonNull
    public final android.widget.EditText repairPaidSellerText;

    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;

    @NonNull
    public final android.widget.EditText searchField;

    @NonNull
    public final android.view.View sellerClosingCostsGroup;

    @NonNull
    public final android.widget.EditText sellerClosingCostsText;

    @NonNull
    public final android.widget.Spinner stateSpinner;

    @NonNull
    public final android.widget.TextView statusLabel;

    @NonNull
    public final android.widget.TextView timeLabel;

    @NonNull
    public final android.view.View titlePaidByGroup;

    @NonNull
    public final android.widget.Spinner typeSpinner;

    @NonNull
    public final android.widget.Spinner unitSpinner;

    @NonNull
    public final android.widget.TextView regionLabel;

    /**
     * Private, so bind is the only path to an instance. The arguments are stored as given, since
     * bind has already refused any null.
     */
    private MlsEditFragmentStatusSoldBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Spinner categorySpinner, @NonNull androidx.core.widget.NestedScrollView content, @NonNull android.widget.TextView countryLabel, @NonNull android.widget.TextView dateLabel, @NonNull android.widget.EditText inputField, @NonNull android.view.View leaseTermsGroup, @NonNull android.widget.TextView linkLabel, @NonNull android.widget.Spinner localeSpinner, @NonNull android.view.View nonMlsGroup, @NonNull android.widget.EditText priceText, @NonNull android.view.View repairPaidSellerGroup, @NonNull android.widget.EditText repairPaidSellerText, @NonNull com.google.android.material.button.MaterialButton saveButton, @NonNull android.widget.EditText searchField, @NonNull android.view.View sellerClosingCostsGroup, @NonNull android.widget.EditText sellerClosingCostsText, @NonNull android.widget.Spinner stateSpinner, @NonNull android.widget.TextView statusLabel, @NonNull android.widget.TextView timeLabel, @NonNull android.view.View titlePaidByGroup, @NonNull android.widget.Spinner typeSpinner, @NonNull android.widget.Spinner unitSpinner, @NonNull android.widget.TextView regionLabel) {
        this.rootView = rootView;
        this.categorySpinner = categorySpinner;
        this.content = content;
        this.countryLabel = countryLabel;
        this.dateLabel = dateLabel;
        this.inputField = inputField;
        this.leaseTermsGroup = leaseTermsGroup;
        this.linkLabel = linkLabel;
        this.localeSpinner = localeSpinner;
        this.nonMlsGroup = nonMlsGroup;
        this.priceText = priceText;
        this.repairPaidSellerGroup = repairPaidSellerGroup;
        this.repairPaidSellerText = repairPaidSellerText;
        this.saveButton = saveButton;
        this.searchField = searchField;
        this.sellerClosingCostsGroup = sellerClosingCostsGroup;
        this.sellerClosingCostsText = sellerClosingCostsText;
        this.stateSpinner = stateSpinner;
        this.statusLabel = statusLabel;
        this.timeLabel = timeLabel;
        this.titlePaidByGroup = titlePaidByGroup;
        this.typeSpinner = typeSpinner;
        this.unitSpinner = unitSpinner;
        this.regionLabel = regionLabel;
    }

    /**
     * Returns the root as LinearLayout rather than View, so callers need no cast.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so the root has no parent-supplied layout parameters until
     * the caller adds getRoot() to a container.
     */
    @NonNull
    public static MlsEditFragmentStatusSoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or the addView call throws
     * NullPointerException.
     */
    @NonNull
    public static MlsEditFragmentStatusSoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachment off so the returned view is the layout root itself. A
        // non-null parent is still used to build matching layout parameters.
        View root = inflater.inflate(R.layout.mls_edit_fragment_status_sold, parent, false);
        if (attachToParent) {
            // Adding by hand after inflation keeps root pointing at the layout's own top view, the
            // one bind expects.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MlsEditFragmentStatusSoldBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Ids are checked in the order written here, so the first absent one decides the
            // message. If priceText and unitSpinner were both missing, the exception would name
            // priceText, because it comes earlier.
            id = R.id.categorySpinner;
            // A null result means no view under rootView has this id. A view with this id but
            // another class fails the implicit cast here with ClassCastException.
            android.widget.Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
            if (categorySpinner == null) {
                // Leaving the block jumps past every later lookup and the return, to the throw,
                // with id still holding R.id.categorySpinner.
                break missingId;
            }

            id = R.id.content;
            androidx.core.widget.NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.countryLabel;
            android.widget.TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
            if (countryLabel == null) {
                break missingId;
            }

            id = R.id.dateLabel;
            android.widget.TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }

            id = R.id.inputField;
            android.widget.EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.leaseTermsGroup;
            android.view.View leaseTermsGroup = ViewBindings.findChildViewById(rootView, id);
            if (leaseTermsGroup == null) {
                break missingId;
            }

            id = R.id.linkLabel;
            android.widget.TextView linkLabel = ViewBindings.findChildViewById(rootView, id);
            if (linkLabel == null) {
                break missingId;
            }

            id = R.id.localeSpinner;
            android.widget.Spinner localeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (localeSpinner == null) {
                break missingId;
            }

            id = R.id.nonMlsGroup;
            android.view.View nonMlsGroup = ViewBindings.findChildViewById(rootView, id);
            if (nonMlsGroup == null) {
                break missingId;
            }

            id = R.id.priceText;
            android.widget.EditText priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.repairPaidSellerGroup;
            android.view.View repairPaidSellerGroup = ViewBindings.findChildViewById(rootView, id);
            if (repairPaidSellerGroup == null) {
                break missingId;
            }

            id = R.id.repairPaidSellerText;
            android.widget.EditText repairPaidSellerText = ViewBindings.findChildViewById(rootView, id);
            if (repairPaidSellerText == null) {
                break missingId;
            }

            id = R.id.saveButton;
            com.google.android.material.button.MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.searchField;
            android.widget.EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = R.id.sellerClosingCostsGroup;
            android.view.View sellerClosingCostsGroup = ViewBindings.findChildViewById(rootView, id);
            if (sellerClosingCostsGroup == null) {
                break missingId;
            }

            id = R.id.sellerClosingCostsText;
            android.widget.EditText sellerClosingCostsText = ViewBindings.findChildViewById(rootView, id);
            if (sellerClosingCostsText == null) {
                break missingId;
            }

            id = R.id.stateSpinner;
            android.widget.Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
            if (stateSpinner == null) {
                break missingId;
            }

            id = R.id.statusLabel;
            android.widget.TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.timeLabel;
            android.widget.TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
            if (timeLabel == null) {
                break missingId;
            }

            id = R.id.titlePaidByGroup;
            android.view.View titlePaidByGroup = ViewBindings.findChildViewById(rootView, id);
            if (titlePaidByGroup == null) {
                break missingId;
            }

            id = R.id.typeSpinner;
            android.widget.Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (typeSpinner == null) {
                break missingId;
            }

            id = R.id.unitSpinner;
            android.widget.Spinner unitSpinner = ViewBindings.findChildViewById(rootView, id);
            if (unitSpinner == null) {
                break missingId;
            }

            // regionLabel is checked last, so with only this view absent, all twenty-two earlier
            // lookups still run before the throw.
            id = R.id.regionLabel;
            android.widget.TextView regionLabel = ViewBindings.findChildViewById(rootView, id);
            if (regionLabel == null) {
                break missingId;
            }

            // Runs only when all twenty-three lookups returned views. The final cast of rootView
            // is the one check left.
            return new MlsEditFragmentStatusSoldBinding((android.widget.LinearLayout) rootView, categorySpinner, content, countryLabel, dateLabel, inputField, leaseTermsGroup, linkLabel, localeSpinner, nonMlsGroup, priceText, repairPaidSellerGroup, repairPaidSellerText, saveButton, searchField, sellerClosingCostsGroup, sellerClosingCostsText, stateSpinner, statusLabel, timeLabel, titlePaidByGroup, typeSpinner, unitSpinner, regionLabel);
        }
        // getResourceName turns the int id into its full name, for example
        // com.melrerex.androidapp:id/regionLabel, so the message names the view instead of a bare
        // number. Java allows this String to share the label's name.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a missing view stops bind itself instead of leaving a null field to
        // be hit later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
