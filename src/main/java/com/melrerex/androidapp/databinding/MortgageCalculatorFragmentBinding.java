/*
 * Binds R.layout.mortgage_calculator_fragment, a LinearLayout root with forty descendants found by
 * id. They are eight EditTexts, fourteen TextViews, five plain Views, eight LinearLayouts, two
 * MaterialButtons, an AppBarLayout, a NestedScrollView and a MaterialToolbar. Both inflate
 * overloads end in bind, which performs the forty lookups in alphabetical order of id, stops at
 * the first miss and throws a NullPointerException naming it. bind casts the root only after all
 * lookups succeed. The private constructor copies each view into a final field, so a returned
 * binding never holds null. No value is computed, formatted or shown here; all of that is left to
 * whoever holds the binding.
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
 * Holds the views of mortgage_calculator_fragment. Every view is required: bind throws if one is absent.
 */
public final class MortgageCalculatorFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton amortizationButton;

    /**
     * appBarLayout and toolbar are separate lookups from the root, so finding the toolbar does not
     * depend on where it sits relative to the app bar.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * The eight EditText fields expose their text as Editable through getText. bind attaches no
     * TextWatcher, so typing in one changes no other view unless the caller adds a listener.
     */
    @NonNull
    public final android.widget.EditText downPaymentPercentText;

    @NonNull
    public final android.widget.EditText downPaymentText;

    @NonNull
    public final com.google.android.material.button.MaterialButton helpButton;

    /**
     * hoaBar, hoiBar, pmiBar, principalBar and taxesBar are declared as TextView, so only TextView
     * methods are reachable on them without a cast, and the layout may use any TextView subclass
     * for these ids.
     */
    @NonNull
    public final android.widget.TextView hoaBar;

    /**
     * The five circle fields are declared only as View; the layout may use any View subclass for
     * them, and the binding exposes nothing beyond View methods.
     */
    @NonNull
    public final android.view.View hoaFeesCircle;

    /**
     * The LinearLayout fields are found the same way as the leaf views: every search starts from
     * the root, so a bound view nested inside another bound view is still found directly.
     */
    @NonNull
    public final android.widget.LinearLayout hoaFeesLayout;

    @NonNull
    public final android.widget.TextView hoaFeesText;

    @NonNull
    public final android.widget.TextView hoiBar;

    @NonNull
    public final android.view.View hoiCircle;

    @NonNull
    public final android.widget.LinearLayout hoiLayout;

    @NonNull
    public final android.widget.TextView hoiText;

    @NonNull
    public final android.widget.EditText interestRateText;

    @NonNull
    public final android.widget.LinearLayout legendsLayout;

    @NonNull
    public final android.widget.EditText listPriceText;

    @NonNull
    public final android.widget.EditText loanTermText;

    @NonNull
    public final android.widget.EditText monthlyHoaText;

    @NonNull
    public final android.widget.EditText monthlyHoiText;

    @NonNull
    public final android.widget.TextView monthlyPaymentText;

    @NonNull
    public final android.widget.EditText monthlyPmiText;

    @NonNull
    public final android.widget.TextView monthlyTaxText;

    @NonNull
    public final android.widget.TextView pmiBar;

    @NonNull
    public final android.view.View pmiCircle;

    @NonNull
    public final android.widget.LinearLayout pmiLayout;

    @NonNull
    public final android.widget.TextView pmiText;

    @NonNull
    public final android.view.View principalAndInterestCircle;

    @NonNull
    public final android.widget.LinearLayout principalAndInterestLayout;

    @NonNull
    public final android.widget.TextView principalAndInterestText;

    @NonNull
    public final android.widget.TextView principalBar;

    @NonNull
    public final android.widget.LinearLayout progressBarLayout;

    /**
     * scrollView and scrollViewLayout are looked up independently from rootView, and views placed
     * inside the NestedScrollView are found like any other descendant.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    @NonNull
    public final android.widget.TextView taxesBar;

    @NonNull
    public final android.view.View taxesCircle;

    @NonNull
    public final android.widget.LinearLayout taxesLayout;

    @NonNull
    public final android.widget.TextView taxesText;

    /**
     * The toolbar id is also used in mls_fragment_listings and mop_search_fragment. Since each
     * bind searches only its own root, the shared id causes no clash.
     */
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.TextView totalMonthlyCostText;

    @NonNull
    public final android.widget.TextView totalMonthsText;

    /**
     * The constructor takes forty-one parameters, and many of them share a type, such as the
     * fourteen TextViews. The compiler cannot catch two of them swapped in the call from bind, so
     * the argument order there must match this parameter order.
     */
    private MortgageCalculatorFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton amortizationButton, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull android.widget.EditText downPaymentPercentText, @NonNull android.widget.EditText downPaymentText, @NonNull com.google.android.material.button.MaterialButton helpButton, @NonNull android.widget.TextView hoaBar, @NonNull android.view.View hoaFeesCircle, @NonNull android.widget.LinearLayout hoaFeesLayout, @NonNull android.widget.TextView hoaFeesText, @NonNull android.widget.TextView hoiBar, @NonNull android.view.View hoiCircle, @NonNull android.widget.LinearLayout hoiLayout, @NonNull android.widget.TextView hoiText, @NonNull android.widget.EditText interestRateText, @NonNull android.widget.LinearLayout legendsLayout, @NonNull android.widget.EditText listPriceText, @NonNull android.widget.EditText loanTermText, @NonNull android.widget.EditText monthlyHoaText, @NonNull android.widget.EditText monthlyHoiText, @NonNull android.widget.TextView monthlyPaymentText, @NonNull android.widget.EditText monthlyPmiText, @NonNull android.widget.TextView monthlyTaxText, @NonNull android.widget.TextView pmiBar, @NonNull android.view.View pmiCircle, @NonNull android.widget.LinearLayout pmiLayout, @NonNull android.widget.TextView pmiText, @NonNull android.view.View principalAndInterestCircle, @NonNull android.widget.LinearLayout principalAndInterestLayout, @NonNull android.widget.TextView principalAndInterestText, @NonNull android.widget.TextView principalBar, @NonNull android.widget.LinearLayout progressBarLayout, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.LinearLayout scrollViewLayout, @NonNull android.widget.TextView taxesBar, @NonNull android.view.View taxesCircle, @NonNull android.widget.LinearLayout taxesLayout, @NonNull android.widget.TextView taxesText, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.TextView totalMonthlyCostText, @NonNull android.widget.TextView totalMonthsText) {
        this.rootView = rootView;
        this.amortizationButton = amortizationButton;
        this.appBarLayout = appBarLayout;
        this.downPaymentPercentText = downPaymentPercentText;
        this.downPaymentText = downPaymentText;
        this.helpButton = helpButton;
        this.hoaBar = hoaBar;
        this.hoaFeesCircle = hoaFeesCircle;
        this.hoaFeesLayout = hoaFeesLayout;
        this.hoaFeesText = hoaFeesText;
        this.hoiBar = hoiBar;
        this.hoiCircle = hoiCircle;
        this.hoiLayout = hoiLayout;
        this.hoiText = hoiText;
        this.interestRateText = interestRateText;
        this.legendsLayout = legendsLayout;
        this.listPriceText = listPriceText;
        this.loanTermText = loanTermText;
        this.monthlyHoaText = monthlyHoaText;
        this.monthlyHoiText = monthlyHoiText;
        this.monthlyPaymentText = monthlyPaymentText;
        this.monthlyPmiText = monthlyPmiText;
        this.monthlyTaxText = monthlyTaxText;
        this.pmiBar = pmiBar;
        this.pmiCircle = pmiCircle;
        this.pmiLayout = pmiLayout;
        this.pmiText = pmiText;
        this.principalAndInterestCircle = principalAndInterestCircle;
        this.principalAndInterestLayout = principalAndInterestLayout;
        this.principalAndInterestText = principalAndInterestText;
        this.principalBar = principalBar;
        this.progressBarLayout = progressBarLayout;
        this.scrollView = scrollView;
        this.scrollViewLayout = scrollViewLayout;
        this.taxesBar = taxesBar;
        this.taxesCircle = taxesCircle;
        this.taxesLayout = taxesLayout;
        this.taxesText = taxesText;
        this.toolbar = toolbar;
        this.totalMonthlyCostText = totalMonthlyCostText;
        this.totalMonthsText = totalMonthsText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Returns the root as LinearLayout, so callers can use LinearLayout methods on it without
        // a cast.
        return rootView;
    }

    @NonNull
    public static MortgageCalculatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams come from a parent, so the root's layout_width and
        // layout_height in mortgage_calculator_fragment are dropped. The three-argument form keeps
        // them when the parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MortgageCalculatorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToRoot false so that the returned value is the
        // layout's root, which bind must receive. Attaching happens afterwards, and only when
        // requested.
        View root = inflater.inflate(R.layout.mortgage_calculator_fragment, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MortgageCalculatorFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // The forty lookups run one after another, each walking the tree under rootView. The block
        // is left by break at the first null, so once one id is missing the later ids are never
        // searched.
        missingId: {
            id = R.id.amortizationButton;
            // The variable's type decides the cast applied to the found view, so a view with this
            // id that is not a MaterialButton throws ClassCastException here instead of reaching
            // the null check.
            com.google.android.material.button.MaterialButton amortizationButton = ViewBindings.findChildViewById(rootView, id);
            if (amortizationButton == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.downPaymentPercentText;
            android.widget.EditText downPaymentPercentText = ViewBindings.findChildViewById(rootView, id);
            if (downPaymentPercentText == null) {
                break missingId;
            }

            id = R.id.downPaymentText;
            android.widget.EditText downPaymentText = ViewBindings.findChildViewById(rootView, id);
            if (downPaymentText == null) {
                break missingId;
            }

            id = R.id.helpButton;
            com.google.android.material.button.MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = R.id.hoaBar;
            android.widget.TextView hoaBar = ViewBindings.findChildViewById(rootView, id);
            if (hoaBar == null) {
                break missingId;
            }

            id = R.id.hoaFeesCircle;
            android.view.View hoaFeesCircle = ViewBindings.findChildViewById(rootView, id);
            if (hoaFeesCircle == null) {
                break missingId;
            }

            id = R.id.hoaFeesLayout;
            android.widget.LinearLayout hoaFeesLayout = ViewBindings.findChildViewById(rootView, id);
            if (hoaFeesLayout == null) {
                break missingId;
            }

            id = R.id.hoaFeesText;
            android.widget.TextView hoaFeesText = ViewBindings.findChildViewById(rootView, id);
            if (hoaFeesText == null) {
                break missingId;
            }

            id = R.id.hoiBar;
            android.widget.TextView hoiBar = ViewBindings.findChildViewById(rootView, id);
            if (hoiBar == null) {
                break missingId;
            }

            id = R.id.hoiCircle;
            android.view.View hoiCircle = ViewBindings.findChildViewById(rootView, id);
            if (hoiCircle == null) {
                break missingId;
            }

            id = R.id.hoiLayout;
            android.widget.LinearLayout hoiLayout = ViewBindings.findChildViewById(rootView, id);
            if (hoiLayout == null) {
                break missingId;
            }

            id = R.id.hoiText;
            android.widget.TextView hoiText = ViewBindings.findChildViewById(rootView, id);
            if (hoiText == null) {
                break missingId;
            }

            id = R.id.interestRateText;
            android.widget.EditText interestRateText = ViewBindings.findChildViewById(rootView, id);
            if (interestRateText == null) {
                break missingId;
            }

            id = R.id.legendsLayout;
            android.widget.LinearLayout legendsLayout = ViewBindings.findChildViewById(rootView, id);
            if (legendsLayout == null) {
                break missingId;
            }

            id = R.id.listPriceText;
            android.widget.EditText listPriceText = ViewBindings.findChildViewById(rootView, id);
            if (listPriceText == null) {
                break missingId;
            }

            id = R.id.loanTermText;
            android.widget.EditText loanTermText = ViewBindings.findChildViewById(rootView, id);
            if (loanTermText == null) {
                break missingId;
            }

            id = R.id.monthlyHoaText;
            android.widget.EditText monthlyHoaText = ViewBindings.findChildViewById(rootView, id);
            if (monthlyHoaText == null) {
                break missingId;
            }

            id = R.id.monthlyHoiText;
            android.widget.EditText monthlyHoiText = ViewBindings.findChildViewById(rootView, id);
            if (monthlyHoiText == null) {
                break missingId;
            }

            // monthlyPaymentText and monthlyTaxText are declared as TextView, while
            // monthlyHoaText, monthlyHoiText and monthlyPmiText are EditText. Only the latter
            // expose an Editable through their declared type.
            id = R.id.monthlyPaymentText;
            android.widget.TextView monthlyPaymentText = ViewBindings.findChildViewById(rootView, id);
            if (monthlyPaymentText == null) {
                break missingId;
            }

            id = R.id.monthlyPmiText;
            android.widget.EditText monthlyPmiText = ViewBindings.findChildViewById(rootView, id);
            if (monthlyPmiText == null) {
                break missingId;
            }

            id = R.id.monthlyTaxText;
            android.widget.TextView monthlyTaxText = ViewBindings.findChildViewById(rootView, id);
            if (monthlyTaxText == null) {
                break missingId;
            }

            id = R.id.pmiBar;
            android.widget.TextView pmiBar = ViewBindings.findChildViewById(rootView, id);
            if (pmiBar == null) {
                break missingId;
            }

            id = R.id.pmiCircle;
            android.view.View pmiCircle = ViewBindings.findChildViewById(rootView, id);
            if (pmiCircle == null) {
                break missingId;
            }

            id = R.id.pmiLayout;
            android.widget.LinearLayout pmiLayout = ViewBindings.findChildViewById(rootView, id);
            if (pmiLayout == null) {
                break missingId;
            }

            id = R.id.pmiText;
            android.widget.TextView pmiText = ViewBindings.findChildViewById(rootView, id);
            if (pmiText == null) {
                break missingId;
            }

            id = R.id.principalAndInterestCircle;
            android.view.View principalAndInterestCircle = ViewBindings.findChildViewById(rootView, id);
            if (principalAndInterestCircle == null) {
                break missingId;
            }

            id = R.id.principalAndInterestLayout;
            android.widget.LinearLayout principalAndInterestLayout = ViewBindings.findChildViewById(rootView, id);
            if (principalAndInterestLayout == null) {
                break missingId;
            }

            id = R.id.principalAndInterestText;
            android.widget.TextView principalAndInterestText = ViewBindings.findChildViewById(rootView, id);
            if (principalAndInterestText == null) {
                break missingId;
            }

            // principalBar is looked up after principalAndInterestText because ids are taken in
            // alphabetical order, with principalA before principalB, not in the order the views
            // appear in the layout.
            id = R.id.principalBar;
            android.widget.TextView principalBar = ViewBindings.findChildViewById(rootView, id);
            if (principalBar == null) {
                break missingId;
            }

            // progressBarLayout is declared as a LinearLayout, not a ProgressBar, so the binding
            // offers only LinearLayout methods on it.
            id = R.id.progressBarLayout;
            android.widget.LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            android.widget.LinearLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = R.id.taxesBar;
            android.widget.TextView taxesBar = ViewBindings.findChildViewById(rootView, id);
            if (taxesBar == null) {
                break missingId;
            }

            id = R.id.taxesCircle;
            android.view.View taxesCircle = ViewBindings.findChildViewById(rootView, id);
            if (taxesCircle == null) {
                break missingId;
            }

            id = R.id.taxesLayout;
            android.widget.LinearLayout taxesLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxesLayout == null) {
                break missingId;
            }

            id = R.id.taxesText;
            android.widget.TextView taxesText = ViewBindings.findChildViewById(rootView, id);
            if (taxesText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.totalMonthlyCostText;
            android.widget.TextView totalMonthlyCostText = ViewBindings.findChildViewById(rootView, id);
            if (totalMonthlyCostText == null) {
                break missingId;
            }

            // totalMonthsText is the last lookup, so reaching the return below means each of the
            // forty ids was found.
            id = R.id.totalMonthsText;
            android.widget.TextView totalMonthsText = ViewBindings.findChildViewById(rootView, id);
            if (totalMonthsText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups. A layout with both a
            // missing id and a different root type therefore reports the missing id.
            return new MortgageCalculatorFragmentBinding((android.widget.LinearLayout) rootView, amortizationButton, appBarLayout, downPaymentPercentText, downPaymentText, helpButton, hoaBar, hoaFeesCircle, hoaFeesLayout, hoaFeesText, hoiBar, hoiCircle, hoiLayout, hoiText, interestRateText, legendsLayout, listPriceText, loanTermText, monthlyHoaText, monthlyHoiText, monthlyPaymentText, monthlyPmiText, monthlyTaxText, pmiBar, pmiCircle, pmiLayout, pmiText, principalAndInterestCircle, principalAndInterestLayout, principalAndInterestText, principalBar, progressBarLayout, scrollView, scrollViewLayout, taxesBar, taxesCircle, taxesLayout, taxesText, toolbar, totalMonthlyCostText, totalMonthsText);
        }
        // getResourceName gives the id in package:type/entry form. For example, if monthlyHoiText
        // and taxesText are both absent, id stops at R.id.monthlyHoiText, the nineteenth lookup,
        // and the message ends in id/monthlyHoiText.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception propagates out of bind and both inflate overloads. When attachToParent was
        // true, the root has already been added to the parent, because addView runs before bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
