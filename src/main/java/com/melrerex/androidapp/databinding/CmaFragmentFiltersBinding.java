/*
 * Turns the cma_fragment_filters layout, rooted at a LinearLayout, into thirty typed view
 * references. Among them are text views, dividers, checkboxes, four CmaCheckableButton views, a
 * Spinner, an EditText and seven nested bindings for included layouts: six StatsRowBinding and one
 * CmaFragmentFiltersDateIncludeBinding. inflate creates the tree and passes its root to bind,
 * which resolves every id below that root and builds the nested bindings as it goes. bind ends
 * either in one constructor call or in an exception naming the first missing id. The resulting
 * object only holds references and sets no listeners, text or state on any view.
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
 * Holds the views of cma_fragment_filters. Every view is required: bind throws if one is absent.
 */
public final class CmaFragmentFiltersBinding implements ViewBinding {
    /**
     * The LinearLayout returned by getRoot. It is the view bind was called with, not one found by
     * id.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton applyButton;

    /**
     * Six fields share the StatsRowBinding type. bind creates each one from a different found
     * view, so each instance refers to its own subtree.
     */
    @NonNull
    public final StatsRowBinding bedroomsLayout;

    @NonNull
    public final android.widget.TextView countText;

    /**
     * A nested binding for an included layout, built by its own bind on the view found under
     * R.id.dateInclude.
     */
    @NonNull
    public final CmaFragmentFiltersDateIncludeBinding dateInclude;

    @NonNull
    public final android.widget.TextView emptyText;

    /**
     * The three dividers are held as plain View, so only View methods apply to them without a
     * cast.
     */
    @NonNull
    public final android.view.View leasingPriceDivider;

    @NonNull
    public final StatsRowBinding leasingPriceLayout;

    @NonNull
    public final android.view.View listingPriceDivider;

    @NonNull
    public final StatsRowBinding listingPriceLayout;

    @NonNull
    public final android.widget.LinearLayout mapShapeLayout;

    /**
     * The three private pool checkboxes, like the two property type ones below, are separate
     * MaterialCheckBox references. This class links them in no way and applies no rule between
     * their checked states.
     */
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox privatePoolAnyButton;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox privatePoolNoButton;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox privatePoolYesButton;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox propertyTypeLeaseButton;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox propertyTypeSaleButton;

    /**
     * Held as found; this class sets no adapter or selection on it.
     */
    @NonNull
    public final android.widget.Spinner radiusSpinner;

    @NonNull
    public final android.widget.EditText searchInput;

    /**
     * The four search type buttons are of the app's own CmaCheckableButton class. bind checks only
     * their class, not their state.
     */
    @NonNull
    public final com.melrerex.ui.cma.new_cma.CmaCheckableButton searchTypeRadiusButton;

    @NonNull
    public final com.melrerex.ui.cma.new_cma.CmaCheckableButton searchTypeShapeButton;

    @NonNull
    public final com.melrerex.ui.cma.new_cma.CmaCheckableButton searchTypeSubdivisionButton;

    @NonNull
    public final com.melrerex.ui.cma.new_cma.CmaCheckableButton searchTypeZipcodeButton;

    @NonNull
    public final android.view.View soldDateDivider;

    @NonNull
    public final StatsRowBinding sqftLayout;

    @NonNull
    public final StatsRowBinding storiesLayout;

    @NonNull
    public final android.widget.LinearLayout subdivisionEditLayout;

    @NonNull
    public final android.widget.TextView subdivisionText;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final StatsRowBinding yearLayout;

    @NonNull
    public final android.widget.TextView zipcodeText;

    /**
     * Parameters follow the field order. Many share a type (six StatsRowBinding, several TextView,
     * View and MaterialCheckBox), so swapping two of the same type in the call from bind would
     * still compile and assign the wrong view to a field.
     */
    private CmaFragmentFiltersBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull com.google.android.material.button.MaterialButton applyButton, @NonNull StatsRowBinding bedroomsLayout, @NonNull android.widget.TextView countText, @NonNull CmaFragmentFiltersDateIncludeBinding dateInclude, @NonNull android.widget.TextView emptyText, @NonNull android.view.View leasingPriceDivider, @NonNull StatsRowBinding leasingPriceLayout, @NonNull android.view.View listingPriceDivider, @NonNull StatsRowBinding listingPriceLayout, @NonNull android.widget.LinearLayout mapShapeLayout, @NonNull com.google.android.material.checkbox.MaterialCheckBox privatePoolAnyButton, @NonNull com.google.android.material.checkbox.MaterialCheckBox privatePoolNoButton, @NonNull com.google.android.material.checkbox.MaterialCheckBox privatePoolYesButton, @NonNull com.google.android.material.checkbox.MaterialCheckBox propertyTypeLeaseButton, @NonNull com.google.android.material.checkbox.MaterialCheckBox propertyTypeSaleButton, @NonNull android.widget.Spinner radiusSpinner, @NonNull android.widget.EditText searchInput, @NonNull com.melrerex.ui.cma.new_cma.CmaCheckableButton searchTypeRadiusButton, @NonNull com.melrerex.ui.cma.new_cma.CmaCheckableButton searchTypeShapeButton, @NonNull com.melrerex.ui.cma.new_cma.CmaCheckableButton searchTypeSubdivisionButton, @NonNull com.melrerex.ui.cma.new_cma.CmaCheckableButton searchTypeZipcodeButton, @NonNull android.view.View soldDateDivider, @NonNull StatsRowBinding sqftLayout, @NonNull StatsRowBinding storiesLayout, @NonNull android.widget.LinearLayout subdivisionEditLayout, @NonNull android.widget.TextView subdivisionText, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull StatsRowBinding yearLayout, @NonNull android.widget.TextView zipcodeText) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.applyButton = applyButton;
        this.bedroomsLayout = bedroomsLayout;
        this.countText = countText;
        this.dateInclude = dateInclude;
        this.emptyText = emptyText;
        this.leasingPriceDivider = leasingPriceDivider;
        this.leasingPriceLayout = leasingPriceLayout;
        this.listingPriceDivider = listingPriceDivider;
        this.listingPriceLayout = listingPriceLayout;
        this.mapShapeLayout = mapShapeLayout;
        this.privatePoolAnyButton = privatePoolAnyButton;
        this.privatePoolNoButton = privatePoolNoButton;
        this.privatePoolYesButton = privatePoolYesButton;
        this.propertyTypeLeaseButton = propertyTypeLeaseButton;
        this.propertyTypeSaleButton = propertyTypeSaleButton;
        this.radiusSpinner = radiusSpinner;
        this.searchInput = searchInput;
        this.searchTypeRadiusButton = searchTypeRadiusButton;
        this.searchTypeShapeButton = searchTypeShapeButton;
        this.searchTypeSubdivisionButton = searchTypeSubdivisionButton;
        this.searchTypeZipcodeButton = searchTypeZipcodeButton;
        this.soldDateDivider = soldDateDivider;
        this.sqftLayout = sqftLayout;
        this.storiesLayout = storiesLayout;
        this.subdivisionEditLayout = subdivisionEditLayout;
        this.subdivisionText = subdivisionText;
        this.toolbar = toolbar;
        this.yearLayout = yearLayout;
        this.zipcodeText = zipcodeText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaFragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaFragmentFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the layout's root, not parent, is returned and bound;
        // parent only supplies layout params. With attachToParent true, a null parent fails at
        // addView before bind runs.
        View root = inflater.inflate(R.layout.cma_fragment_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Thirty lookups run in alphabetical order of field name, and the first absent id ends the
     * block. For example, a tree missing both radiusSpinner and zipcodeText reports radiusSpinner,
     * because it is checked earlier.
     */
    @NonNull
    public static CmaFragmentFiltersBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            // The generic result is cast to the local's type on assignment. A view with this id
            // but another class throws ClassCastException instead of reaching the null check.
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.applyButton;
            com.google.android.material.button.MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.bedroomsLayout;
            // An included layout is first found as a plain View. The null check sends an absent
            // include down the missing-id path instead of passing it on to StatsRowBinding.bind.
            View bedroomsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (bedroomsLayoutView == null) {
                break missingId;
            }
            // StatsRowBinding.bind runs at once, before the remaining lookups. Anything it throws
            // leaves this method before later ids are checked.
            StatsRowBinding bedroomsLayout = StatsRowBinding.bind(bedroomsLayoutView);

            id = R.id.countText;
            // countText and emptyText are both required. This class sets no text or visibility on
            // either.
            android.widget.TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.dateInclude;
            View dateIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (dateIncludeView == null) {
                break missingId;
            }
            // This method catches nothing, so anything the nested bind throws propagates
            // unchanged.
            CmaFragmentFiltersDateIncludeBinding dateInclude = CmaFragmentFiltersDateIncludeBinding.bind(dateIncludeView);

            id = R.id.emptyText;
            android.widget.TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // Dividers are looked up like any other view, so each one is required even though it
            // is held only as a View.
            id = R.id.leasingPriceDivider;
            android.view.View leasingPriceDivider = ViewBindings.findChildViewById(rootView, id);
            if (leasingPriceDivider == null) {
                break missingId;
            }

            id = R.id.leasingPriceLayout;
            View leasingPriceLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (leasingPriceLayoutView == null) {
                break missingId;
            }
            StatsRowBinding leasingPriceLayout = StatsRowBinding.bind(leasingPriceLayoutView);

            id = R.id.listingPriceDivider;
            android.view.View listingPriceDivider = ViewBindings.findChildViewById(rootView, id);
            if (listingPriceDivider == null) {
                break missingId;
            }

            id = R.id.listingPriceLayout;
            View listingPriceLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (listingPriceLayoutView == null) {
                break missingId;
            }
            StatsRowBinding listingPriceLayout = StatsRowBinding.bind(listingPriceLayoutView);

            id = R.id.mapShapeLayout;
            // mapShapeLayout must be a LinearLayout, not just any ViewGroup, or the assignment
            // throws ClassCastException.
            android.widget.LinearLayout mapShapeLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapShapeLayout == null) {
                break missingId;
            }

            // The three pool checkboxes are looked up in name order: any, no, yes. With several
            // absent, the any button is reported first.
            id = R.id.privatePoolAnyButton;
            com.google.android.material.checkbox.MaterialCheckBox privatePoolAnyButton = ViewBindings.findChildViewById(rootView, id);
            if (privatePoolAnyButton == null) {
                break missingId;
            }

            id = R.id.privatePoolNoButton;
            com.google.android.material.checkbox.MaterialCheckBox privatePoolNoButton = ViewBindings.findChildViewById(rootView, id);
            if (privatePoolNoButton == null) {
                break missingId;
            }

            id = R.id.privatePoolYesButton;
            com.google.android.material.checkbox.MaterialCheckBox privatePoolYesButton = ViewBindings.findChildViewById(rootView, id);
            if (privatePoolYesButton == null) {
                break missingId;
            }

            id = R.id.propertyTypeLeaseButton;
            com.google.android.material.checkbox.MaterialCheckBox propertyTypeLeaseButton = ViewBindings.findChildViewById(rootView, id);
            if (propertyTypeLeaseButton == null) {
                break missingId;
            }

            id = R.id.propertyTypeSaleButton;
            com.google.android.material.checkbox.MaterialCheckBox propertyTypeSaleButton = ViewBindings.findChildViewById(rootView, id);
            if (propertyTypeSaleButton == null) {
                break missingId;
            }

            id = R.id.radiusSpinner;
            android.widget.Spinner radiusSpinner = ViewBindings.findChildViewById(rootView, id);
            if (radiusSpinner == null) {
                break missingId;
            }

            // The EditText is checked by class only; the binding reads and sets no text.
            id = R.id.searchInput;
            android.widget.EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.searchTypeRadiusButton;
            // The assignment requires an instance of CmaCheckableButton. A view of any other class
            // with this id throws ClassCastException.
            com.melrerex.ui.cma.new_cma.CmaCheckableButton searchTypeRadiusButton = ViewBindings.findChildViewById(rootView, id);
            if (searchTypeRadiusButton == null) {
                break missingId;
            }

            id = R.id.searchTypeShapeButton;
            com.melrerex.ui.cma.new_cma.CmaCheckableButton searchTypeShapeButton = ViewBindings.findChildViewById(rootView, id);
            if (searchTypeShapeButton == null) {
                break missingId;
            }

            id = R.id.searchTypeSubdivisionButton;
            com.melrerex.ui.cma.new_cma.CmaCheckableButton searchTypeSubdivisionButton = ViewBindings.findChildViewById(rootView, id);
            if (searchTypeSubdivisionButton == null) {
                break missingId;
            }

            id = R.id.searchTypeZipcodeButton;
            com.melrerex.ui.cma.new_cma.CmaCheckableButton searchTypeZipcodeButton = ViewBindings.findChildViewById(rootView, id);
            if (searchTypeZipcodeButton == null) {
                break missingId;
            }

            id = R.id.soldDateDivider;
            android.view.View soldDateDivider = ViewBindings.findChildViewById(rootView, id);
            if (soldDateDivider == null) {
                break missingId;
            }

            id = R.id.sqftLayout;
            View sqftLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (sqftLayoutView == null) {
                break missingId;
            }
            StatsRowBinding sqftLayout = StatsRowBinding.bind(sqftLayoutView);

            id = R.id.storiesLayout;
            View storiesLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (storiesLayoutView == null) {
                break missingId;
            }
            StatsRowBinding storiesLayout = StatsRowBinding.bind(storiesLayoutView);

            id = R.id.subdivisionEditLayout;
            android.widget.LinearLayout subdivisionEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (subdivisionEditLayout == null) {
                break missingId;
            }

            id = R.id.subdivisionText;
            android.widget.TextView subdivisionText = ViewBindings.findChildViewById(rootView, id);
            if (subdivisionText == null) {
                break missingId;
            }

            // toolbar and appBarLayout are separate lookups. A toolbar found anywhere below
            // rootView satisfies this one, whether or not it sits inside the app bar.
            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.yearLayout;
            View yearLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (yearLayoutView == null) {
                break missingId;
            }
            StatsRowBinding yearLayout = StatsRowBinding.bind(yearLayoutView);

            // zipcodeText is the last lookup, so it is named only when every other view is
            // present.
            id = R.id.zipcodeText;
            android.widget.TextView zipcodeText = ViewBindings.findChildViewById(rootView, id);
            if (zipcodeText == null) {
                break missingId;
            }

            // Reached only when all thirty views were found. The cast of rootView to LinearLayout
            // is the last check and throws ClassCastException if the root is of another class.
            return new CmaFragmentFiltersBinding((android.widget.LinearLayout) rootView, appBarLayout, applyButton, bedroomsLayout, countText, dateInclude, emptyText, leasingPriceDivider, leasingPriceLayout, listingPriceDivider, listingPriceLayout, mapShapeLayout, privatePoolAnyButton, privatePoolNoButton, privatePoolYesButton, propertyTypeLeaseButton, propertyTypeSaleButton, radiusSpinner, searchInput, searchTypeRadiusButton, searchTypeShapeButton, searchTypeSubdivisionButton, searchTypeZipcodeButton, soldDateDivider, sqftLayout, storiesLayout, subdivisionEditLayout, subdivisionText, toolbar, yearLayout, zipcodeText);
        }
        // getResourceName expands the recorded id to package:type/entry form. For example, an
        // absent applyButton gives a message ending in id/applyButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
