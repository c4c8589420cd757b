/*
 * Binds R.layout.mortgage: a LinearLayout root with nine descendants, four typed only as View and
 * five as TextView. Both inflate overloads end in bind, which looks them up in alphabetical order
 * of id and throws a NullPointerException naming the first one absent. The root is cast only after
 * all nine are found. The fields are final and set once in the private constructor, so a binding
 * always holds every view. The binding writes no text and changes no view; filling or adjusting
 * them is up to the caller.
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
 * Holds the views of mortgage. Every view is required: bind throws if one is absent.
 */
public final class MortgageBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * btnMoreInfo, ivTool, principalBar and taxBar are declared as View, so the layout may use any
     * View subclass for them, and anything beyond View methods needs a cast.
     */
    @NonNull
    public final android.view.View btnMoreInfo;

    @NonNull
    public final android.view.View ivTool;

    @NonNull
    public final android.view.View principalBar;

    @NonNull
    public final android.view.View taxBar;

    /**
     * The five tv fields are TextView, so an EditText or a Button with one of these ids also
     * passes bind, since both extend TextView.
     */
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
     * The constructor is private and checks nothing. Because five parameters share the TextView
     * type, swapping two of them in the call from bind would still compile and put views in the
     * wrong fields.
     */
    private MortgageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View btnMoreInfo, @NonNull android.view.View ivTool, @NonNull android.view.View principalBar, @NonNull android.view.View taxBar, @NonNull android.widget.TextView tvMonthlyPrincipalInterest, @NonNull android.widget.TextView tvMonthlyTax, @NonNull android.widget.TextView tvMonthlyTotal, @NonNull android.widget.TextView tvRate, @NonNull android.widget.TextView tvYearlyPayments) {
        this.rootView = rootView;
        this.btnMoreInfo = btnMoreInfo;
        this.ivTool = ivTool;
        this.principalBar = principalBar;
        this.taxBar = taxBar;
        this.tvMonthlyPrincipalInterest = tvMonthlyPrincipalInterest;
        this.tvMonthlyTax = tvMonthlyTax;
        this.tvMonthlyTotal = tvMonthlyTotal;
        this.tvRate = tvRate;
        this.tvYearlyPayments = tvYearlyPayments;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MortgageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MortgageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached, so bind gets the root of mortgage. Passing the parent
        // still lets it provide LayoutParams.
        View root = inflater.inflate(R.layout.mortgage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MortgageBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Each step breaks out at the first null, so each call reports at most one missing id.
        missingId: {
            id = R.id.btnMoreInfo;
            android.view.View btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreInfo == null) {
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

            id = R.id.taxBar;
            android.view.View taxBar = ViewBindings.findChildViewById(rootView, id);
            if (taxBar == null) {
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

            return new MortgageBinding((android.widget.LinearLayout) rootView, btnMoreInfo, ivTool, principalBar, taxBar, tvMonthlyPrincipalInterest, tvMonthlyTax, tvMonthlyTotal, tvRate, tvYearlyPayments);
        }
        // For example, if ivTool and taxBar are both missing, id holds R.id.ivTool, the second
        // lookup, and only ivTool appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
