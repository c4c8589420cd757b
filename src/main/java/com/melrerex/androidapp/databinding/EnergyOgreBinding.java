/*
 * Maps the energy_ogre layout onto typed references: a LinearLayout root with fourteen child
 * views, namely an ImageView, two LinearLayouts, five MaterialButtons and six TextViews. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the fourteen ids
 * one by one in the order the fields are declared and stops at the first that is missing, so an
 * instance exists only when every child was found. The instance keeps no state beyond these final
 * references.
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
 * Holds the views of energy_ogre. Every view is required: bind throws if one is absent.
 */
public final class EnergyOgreBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView chevron;

    @NonNull
    public final android.widget.LinearLayout collapsedFoldersLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton emptyEditButton;

    @NonNull
    public final android.widget.LinearLayout foldersLayout;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView valueText;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionOneButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton detailsButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton selectButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionFourButton;

    @NonNull
    public final android.widget.TextView avgMarketCostText;

    @NonNull
    public final android.widget.TextView energyOgreCostText;

    @NonNull
    public final android.widget.TextView annualSavingsText;

    /**
     * Arguments are positional and several share a type (five MaterialButtons, six TextViews, two
     * LinearLayouts), so swapping two of the same type still compiles but wires the wrong view to
     * a field; the order must match the call at the end of bind.
     */
    private EnergyOgreBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView chevron, @NonNull android.widget.LinearLayout collapsedFoldersLayout, @NonNull com.google.android.material.button.MaterialButton emptyEditButton, @NonNull android.widget.LinearLayout foldersLayout, @NonNull android.widget.TextView label, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView valueText, @NonNull com.google.android.material.button.MaterialButton actionOneButton, @NonNull com.google.android.material.button.MaterialButton detailsButton, @NonNull com.google.android.material.button.MaterialButton selectButton, @NonNull com.google.android.material.button.MaterialButton actionFourButton, @NonNull android.widget.TextView avgMarketCostText, @NonNull android.widget.TextView energyOgreCostText, @NonNull android.widget.TextView annualSavingsText) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.collapsedFoldersLayout = collapsedFoldersLayout;
        this.emptyEditButton = emptyEditButton;
        this.foldersLayout = foldersLayout;
        this.label = label;
        this.titleText = titleText;
        this.valueText = valueText;
        this.actionOneButton = actionOneButton;
        this.detailsButton = detailsButton;
        this.selectButton = selectButton;
        this.actionFourButton = actionFourButton;
        this.avgMarketCostText = avgMarketCostText;
        this.energyOgreCostText = energyOgreCostText;
        this.annualSavingsText = annualSavingsText;
    }

    /**
     * Returns the root passed to bind, already cast to LinearLayout.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnergyOgreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no layout params and the
        // result is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnergyOgreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout's own root;
        // attaching, when asked, is done by addView below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.energy_ogre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnergyOgreBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Each lookup searches the descendants of rootView, not rootView itself; a root that
            // is not a ViewGroup makes this first lookup null.
            id = R.id.chevron;
            // The local's type decides the cast of findChildViewById's generic result, so a view
            // with id chevron that is not an ImageView throws ClassCastException.
            android.widget.ImageView chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.collapsedFoldersLayout;
            android.widget.LinearLayout collapsedFoldersLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsedFoldersLayout == null) {
                break missingId;
            }

            // Order decides the message: if emptyEditButton and label are both absent, the break
            // here leaves id at emptyEditButton, and label is never checked.
            id = R.id.emptyEditButton;
            com.google.android.material.button.MaterialButton emptyEditButton = ViewBindings.findChildViewById(rootView, id);
            if (emptyEditButton == null) {
                break missingId;
            }

            id = R.id.foldersLayout;
            android.widget.LinearLayout foldersLayout = ViewBindings.findChildViewById(rootView, id);
            if (foldersLayout == null) {
                break missingId;
            }

            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // R.id.titleText and R.id.label are also looked up by other bindings; the search is
            // limited to rootView's subtree, and if that subtree holds the id twice the first
            // match found is taken.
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

            id = R.id.actionOneButton;
            com.google.android.material.button.MaterialButton actionOneButton = ViewBindings.findChildViewById(rootView, id);
            if (actionOneButton == null) {
                break missingId;
            }

            id = R.id.detailsButton;
            com.google.android.material.button.MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
            if (detailsButton == null) {
                break missingId;
            }

            id = R.id.selectButton;
            com.google.android.material.button.MaterialButton selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.actionFourButton;
            com.google.android.material.button.MaterialButton actionFourButton = ViewBindings.findChildViewById(rootView, id);
            if (actionFourButton == null) {
                break missingId;
            }

            id = R.id.avgMarketCostText;
            android.widget.TextView avgMarketCostText = ViewBindings.findChildViewById(rootView, id);
            if (avgMarketCostText == null) {
                break missingId;
            }

            id = R.id.energyOgreCostText;
            android.widget.TextView energyOgreCostText = ViewBindings.findChildViewById(rootView, id);
            if (energyOgreCostText == null) {
                break missingId;
            }

            id = R.id.annualSavingsText;
            android.widget.TextView annualSavingsText = ViewBindings.findChildViewById(rootView, id);
            if (annualSavingsText == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeeded; the cast throws
            // ClassCastException if rootView is not a LinearLayout.
            return new EnergyOgreBinding((android.widget.LinearLayout) rootView, chevron, collapsedFoldersLayout, emptyEditButton, foldersLayout, label, titleText, valueText, actionOneButton, detailsButton, selectButton, actionFourButton, avgMarketCostText, energyOgreCostText, annualSavingsText);
        }
        // getResourceName returns the package:type/entry form, so with the case above the message
        // ends in ':id/emptyEditButton'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
