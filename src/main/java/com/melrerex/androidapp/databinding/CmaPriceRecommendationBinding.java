/*
 * Gives typed access to the cma_price_recommendation layout: an app bar with toolbar, a scroll
 * view, an adjustments container, several row views, a value range text and three buttons. inflate
 * builds the tree and passes the root to bind. bind looks up all fourteen children in a fixed
 * order, and the first one missing ends the search with a NullPointerException naming its id. Only
 * a complete set yields a binding, so every public field of a returned instance is non-null. The
 * root must be a LinearLayout, or bind's final cast fails.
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
 * Holds the views of cma_price_recommendation. Every view is required: bind throws if one is absent.
 */
public final class CmaPriceRecommendationBinding implements ViewBinding {
    /**
     * Filled only by bind's cast of the inflated root; getRoot returns this same object, so the
     * binding and its caller share one view tree.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton addAdjustmentButton;

    @NonNull
    public final android.widget.LinearLayout adjustmentsContainer;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    /**
     * The row fields here and below (averageSalePriceRow, averageSqftRow, bottomBar,
     * estimatedValueRow, subjectSqftRow) are typed as plain View, so callers get only View methods
     * unless they cast.
     */
    @NonNull
    public final android.view.View averagePricePerSqftRow;

    @NonNull
    public final android.view.View averageSalePriceRow;

    @NonNull
    public final android.view.View averageSqftRow;

    @NonNull
    public final android.view.View bottomBar;

    @NonNull
    public final android.view.View estimatedValueRow;

    @NonNull
    public final com.google.android.material.button.MaterialButton previewButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.view.View subjectSqftRow;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.TextView valueRangeText;

    /**
     * Private so that instances come only from bind, which has already null-checked each argument.
     */
    private CmaPriceRecommendationBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton addAdjustmentButton, @NonNull android.widget.LinearLayout adjustmentsContainer, @NonNull com.google.android.material.appbar.AppBarLayout appBar, @NonNull android.view.View averagePricePerSqftRow, @NonNull android.view.View averageSalePriceRow, @NonNull android.view.View averageSqftRow, @NonNull android.view.View bottomBar, @NonNull android.view.View estimatedValueRow, @NonNull com.google.android.material.button.MaterialButton previewButton, @NonNull com.google.android.material.button.MaterialButton saveButton, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.view.View subjectSqftRow, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.TextView valueRangeText) {
        this.rootView = rootView;
        this.addAdjustmentButton = addAdjustmentButton;
        this.adjustmentsContainer = adjustmentsContainer;
        this.appBar = appBar;
        this.averagePricePerSqftRow = averagePricePerSqftRow;
        this.averageSalePriceRow = averageSalePriceRow;
        this.averageSqftRow = averageSqftRow;
        this.bottomBar = bottomBar;
        this.estimatedValueRow = estimatedValueRow;
        this.previewButton = previewButton;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.subjectSqftRow = subjectSqftRow;
        this.toolbar = toolbar;
        this.valueRangeText = valueRangeText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaPriceRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is returned detached,
        // without LayoutParams from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaPriceRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps the inflater from attaching, so the explicit addView below is
        // the only attach; with attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.cma_price_recommendation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaPriceRecommendationBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // The labelled block exits by break on the first null lookup or by return when all
        // succeed, so the lines after it are reached only when a view is missing.
        missingId: {
            id = R.id.addAdjustmentButton;
            // Children are checked in the order they are assigned below; if saveButton (tenth) and
            // toolbar (thirteenth) are both absent, the exception names saveButton and toolbar is
            // never searched.
            com.google.android.material.button.MaterialButton addAdjustmentButton = ViewBindings.findChildViewById(rootView, id);
            if (addAdjustmentButton == null) {
                break missingId;
            }

            id = R.id.adjustmentsContainer;
            android.widget.LinearLayout adjustmentsContainer = ViewBindings.findChildViewById(rootView, id);
            if (adjustmentsContainer == null) {
                break missingId;
            }

            id = R.id.appBar;
            com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.averagePricePerSqftRow;
            // Requested as a plain View, so any view carrying this id passes, whatever its class.
            android.view.View averagePricePerSqftRow = ViewBindings.findChildViewById(rootView, id);
            if (averagePricePerSqftRow == null) {
                break missingId;
            }

            id = R.id.averageSalePriceRow;
            android.view.View averageSalePriceRow = ViewBindings.findChildViewById(rootView, id);
            if (averageSalePriceRow == null) {
                break missingId;
            }

            id = R.id.averageSqftRow;
            android.view.View averageSqftRow = ViewBindings.findChildViewById(rootView, id);
            if (averageSqftRow == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            android.view.View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.estimatedValueRow;
            android.view.View estimatedValueRow = ViewBindings.findChildViewById(rootView, id);
            if (estimatedValueRow == null) {
                break missingId;
            }

            id = R.id.previewButton;
            com.google.android.material.button.MaterialButton previewButton = ViewBindings.findChildViewById(rootView, id);
            if (previewButton == null) {
                break missingId;
            }

            id = R.id.saveButton;
            com.google.android.material.button.MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.scrollView;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.subjectSqftRow;
            android.view.View subjectSqftRow = ViewBindings.findChildViewById(rootView, id);
            if (subjectSqftRow == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.valueRangeText;
            android.widget.TextView valueRangeText = ViewBindings.findChildViewById(rootView, id);
            if (valueRangeText == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null; the cast to LinearLayout
            // throws ClassCastException for any other root type.
            return new CmaPriceRecommendationBinding((android.widget.LinearLayout) rootView, addAdjustmentButton, adjustmentsContainer, appBar, averagePricePerSqftRow, averageSalePriceRow, averageSqftRow, bottomBar, estimatedValueRow, previewButton, saveButton, scrollView, subjectSqftRow, toolbar, valueRangeText);
        }
        // id still holds the value set just before the failed lookup, so the resolved name ends in
        // id/ plus that entry, e.g. id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
