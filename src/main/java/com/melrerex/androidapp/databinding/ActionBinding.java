/*
 * Binds the views of the action layout to typed final fields: fourteen TextViews, a RecyclerView,
 * a MaterialButton and twelve views typed only as View. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up the twenty-eight child ids in a fixed order
 * and hands them, with the root, to the private constructor. bind can also wrap a root inflated
 * elsewhere. The first absent id ends the lookups in a NullPointerException naming it, so a
 * returned binding never holds a null field.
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
 * Holds the views of action. Every view is required: bind throws if one is absent.
 */
public final class ActionBinding implements ViewBinding {
    /**
     * The inflated root; bind casts the given root to LinearLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * This field and eleven others are typed as plain View, so without a cast only View methods
     * such as setVisibility or setOnClickListener are at hand; casting to a class the view is not
     * throws ClassCastException.
     */
    @NonNull
    public final android.view.View action;

    @NonNull
    public final android.view.View appointmentNumberGroup;

    @NonNull
    public final android.view.View appointmentSourceGroup;

    @NonNull
    public final android.view.View btnAddAppointment;

    @NonNull
    public final android.view.View btnFindAgentShowing;

    @NonNull
    public final android.view.View btnMoreInfo;

    @NonNull
    public final android.view.View buttonsDivider;

    @NonNull
    public final android.widget.TextView buyerLabel;

    @NonNull
    public final android.widget.TextView buyerText;

    /**
     * Typed MaterialButton, so the layout must give this id to a MaterialButton or a subclass;
     * otherwise the assignment in bind fails with ClassCastException rather than with the
     * missing-view error.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton editListingButton;

    @NonNull
    public final android.view.View ivTool;

    @NonNull
    public final android.view.View principalBar;

    @NonNull
    public final android.view.View requestButtonGroup;

    /**
     * Typed RecyclerView; as with the MaterialButton, a view of another class under this id fails
     * at its assignment in bind.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvItems;

    @NonNull
    public final android.widget.TextView sellerLabel;

    @NonNull
    public final android.widget.TextView sellerText;

    @NonNull
    public final android.view.View showingInstructionsGroup;

    @NonNull
    public final android.view.View taxBar;

    @NonNull
    public final android.widget.TextView tvAppointmentNumber;

    @NonNull
    public final android.widget.TextView tvAppointmentSource;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvHomeOwners;

    @NonNull
    public final android.widget.TextView tvInstructionsSource;

    @NonNull
    public final android.widget.TextView tvMonthlyPrincipalInterest;

    @NonNull
    public final android.widget.TextView tvMonthlyTax;

    @NonNull
    public final android.widget.TextView tvMonthlyTotal;

    @NonNull
    public final android.widget.TextView tvRate;

    @NonNull
    public final android.widget.TextView tvYearlyPayments;

    /**
     * Private, so bind is the only source of instances. Many parameters share a type (twelve View,
     * fourteen TextView), so reordering them without changing the call in bind still compiles but
     * silently stores views in the wrong fields.
     */
    private ActionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View action, @NonNull android.view.View appointmentNumberGroup, @NonNull android.view.View appointmentSourceGroup, @NonNull android.view.View btnAddAppointment, @NonNull android.view.View btnFindAgentShowing, @NonNull android.view.View btnMoreInfo, @NonNull android.view.View buttonsDivider, @NonNull android.widget.TextView buyerLabel, @NonNull android.widget.TextView buyerText, @NonNull com.google.android.material.button.MaterialButton editListingButton, @NonNull android.view.View ivTool, @NonNull android.view.View principalBar, @NonNull android.view.View requestButtonGroup, @NonNull androidx.recyclerview.widget.RecyclerView rvItems, @NonNull android.widget.TextView sellerLabel, @NonNull android.widget.TextView sellerText, @NonNull android.view.View showingInstructionsGroup, @NonNull android.view.View taxBar, @NonNull android.widget.TextView tvAppointmentNumber, @NonNull android.widget.TextView tvAppointmentSource, @NonNull android.widget.TextView tvDate, @NonNull android.widget.TextView tvHomeOwners, @NonNull android.widget.TextView tvInstructionsSource, @NonNull android.widget.TextView tvMonthlyPrincipalInterest, @NonNull android.widget.TextView tvMonthlyTax, @NonNull android.widget.TextView tvMonthlyTotal, @NonNull android.widget.TextView tvRate, @NonNull android.widget.TextView tvYearlyPayments) {
        this.rootView = rootView;
        this.action = action;
        this.appointmentNumberGroup = appointmentNumberGroup;
        this.appointmentSourceGroup = appointmentSourceGroup;
        this.btnAddAppointment = btnAddAppointment;
        this.btnFindAgentShowing = btnFindAgentShowing;
        this.btnMoreInfo = btnMoreInfo;
        this.buttonsDivider = buttonsDivider;
        this.buyerLabel = buyerLabel;
        this.buyerText = buyerText;
        this.editListingButton = editListingButton;
        this.ivTool = ivTool;
        this.principalBar = principalBar;
        this.requestButtonGroup = requestButtonGroup;
        this.rvItems = rvItems;
        this.sellerLabel = sellerLabel;
        this.sellerText = sellerText;
        this.showingInstructionsGroup = showingInstructionsGroup;
        this.taxBar = taxBar;
        this.tvAppointmentNumber = tvAppointmentNumber;
        this.tvAppointmentSource = tvAppointmentSource;
        this.tvDate = tvDate;
        this.tvHomeOwners = tvHomeOwners;
        this.tvInstructionsSource = tvInstructionsSource;
        this.tvMonthlyPrincipalInterest = tvMonthlyPrincipalInterest;
        this.tvMonthlyTax = tvMonthlyTax;
        this.tvMonthlyTotal = tvMonthlyTotal;
        this.tvRate = tvRate;
        this.tvYearlyPayments = tvYearlyPayments;
    }

    /**
     * Returns the root bind received; after inflating with attachToParent false the caller has to
     * place it in a hierarchy itself.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores layout_ attributes on the layout's root element,
        // having no ViewGroup to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, because with true LayoutInflater would return
        // parent instead of the new root and bind would search the wrong view; parent is still
        // used to build the root's layout params.
        View root = inflater.inflate(R.layout.action, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after the attach means a missing view leaves the root already inside parent when
        // the exception is thrown.
        return bind(root);
    }

    /**
     * Also usable on a root that was inflated elsewhere; every one of the twenty-eight ids has to
     * be found among that root's descendants, and the root must be a LinearLayout.
     */
    @NonNull
    public static ActionBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Each successful path returns inside this block; the lines after it run only after a
        // break, with id naming the first view not found.
        missingId: {
            // Lookups stop at the first gap, so the order here decides what is reported: if tvDate
            // and tvRate are both absent, tvDate is checked first and only it is named.
            id = R.id.action;
            // For fields typed View the generic result needs no narrowing, so the only way such a
            // lookup fails is a missing id.
            android.view.View action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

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

            id = R.id.btnAddAppointment;
            android.view.View btnAddAppointment = ViewBindings.findChildViewById(rootView, id);
            if (btnAddAppointment == null) {
                break missingId;
            }

            id = R.id.btnFindAgentShowing;
            android.view.View btnFindAgentShowing = ViewBindings.findChildViewById(rootView, id);
            if (btnFindAgentShowing == null) {
                break missingId;
            }

            id = R.id.btnMoreInfo;
            android.view.View btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreInfo == null) {
                break missingId;
            }

            id = R.id.buttonsDivider;
            android.view.View buttonsDivider = ViewBindings.findChildViewById(rootView, id);
            if (buttonsDivider == null) {
                break missingId;
            }

            id = R.id.buyerLabel;
            // For TextView fields, a view of another class under the id throws ClassCastException
            // at this assignment; a button still fits, since Button extends TextView.
            android.widget.TextView buyerLabel = ViewBindings.findChildViewById(rootView, id);
            if (buyerLabel == null) {
                break missingId;
            }

            id = R.id.buyerText;
            android.widget.TextView buyerText = ViewBindings.findChildViewById(rootView, id);
            if (buyerText == null) {
                break missingId;
            }

            id = R.id.editListingButton;
            com.google.android.material.button.MaterialButton editListingButton = ViewBindings.findChildViewById(rootView, id);
            if (editListingButton == null) {
                break missingId;
            }

            id = R.id.ivTool;
            android.view.View ivTool = ViewBindings.findChildViewById(rootView, id);
            if (ivTool == null) {
                break missingId;
            }

            id = R.id.principalBar;
            android.view.View principalBar = ViewBindings.findChildViewById(rootView, id);
            if (principalBar == null) {
                break missingId;
            }

            id = R.id.requestButtonGroup;
            android.view.View requestButtonGroup = ViewBindings.findChildViewById(rootView, id);
            if (requestButtonGroup == null) {
                break missingId;
            }

            id = R.id.rvItems;
            androidx.recyclerview.widget.RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
            if (rvItems == null) {
                break missingId;
            }

            id = R.id.sellerLabel;
            android.widget.TextView sellerLabel = ViewBindings.findChildViewById(rootView, id);
            if (sellerLabel == null) {
                break missingId;
            }

            id = R.id.sellerText;
            android.widget.TextView sellerText = ViewBindings.findChildViewById(rootView, id);
            if (sellerText == null) {
                break missingId;
            }

            id = R.id.showingInstructionsGroup;
            android.view.View showingInstructionsGroup = ViewBindings.findChildViewById(rootView, id);
            if (showingInstructionsGroup == null) {
                break missingId;
            }

            id = R.id.taxBar;
            android.view.View taxBar = ViewBindings.findChildViewById(rootView, id);
            if (taxBar == null) {
                break missingId;
            }

            id = R.id.tvAppointmentNumber;
            android.widget.TextView tvAppointmentNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAppointmentNumber == null) {
                break missingId;
            }

            id = R.id.tvAppointmentSource;
            android.widget.TextView tvAppointmentSource = ViewBindings.findChildViewById(rootView, id);
            if (tvAppointmentSource == null) {
                break missingId;
            }

            id = R.id.tvDate;
            android.widget.TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvHomeOwners;
            android.widget.TextView tvHomeOwners = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeOwners == null) {
                break missingId;
            }

            id = R.id.tvInstructionsSource;
            android.widget.TextView tvInstructionsSource = ViewBindings.findChildViewById(rootView, id);
            if (tvInstructionsSource == null) {
                break missingId;
            }

            id = R.id.tvMonthlyPrincipalInterest;
            android.widget.TextView tvMonthlyPrincipalInterest = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyPrincipalInterest == null) {
                break missingId;
            }

            id = R.id.tvMonthlyTax;
            android.widget.TextView tvMonthlyTax = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyTax == null) {
                break missingId;
            }

            id = R.id.tvMonthlyTotal;
            android.widget.TextView tvMonthlyTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyTotal == null) {
                break missingId;
            }

            id = R.id.tvRate;
            android.widget.TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.tvYearlyPayments;
            android.widget.TextView tvYearlyPayments = ViewBindings.findChildViewById(rootView, id);
            if (tvYearlyPayments == null) {
                break missingId;
            }

            // Twenty-nine arguments, root first, in the constructor's order. The cast runs only
            // after every lookup succeeds, so a root that is not a LinearLayout gets past them and
            // fails here with ClassCastException.
            return new ActionBinding((android.widget.LinearLayout) rootView, action, appointmentNumberGroup, appointmentSourceGroup, btnAddAppointment, btnFindAgentShowing, btnMoreInfo, buttonsDivider, buyerLabel, buyerText, editListingButton, ivTool, principalBar, requestButtonGroup, rvItems, sellerLabel, sellerText, showingInstructionsGroup, taxBar, tvAppointmentNumber, tvAppointmentSource, tvDate, tvHomeOwners, tvInstructionsSource, tvMonthlyPrincipalInterest, tvMonthlyTax, tvMonthlyTotal, tvRate, tvYearlyPayments);
        }
        // getResourceName returns the package:type/entry form, so a missing tvRate gives a message
        // ending in id/tvRate.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, which keeps the @NonNull promise on bind's result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
