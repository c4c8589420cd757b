/*
 * Binds the recycler_screen layout. inflate builds the view tree from R.layout.recycler_screen and
 * passes its root to bind. bind looks up thirty-six child views by id, in the order listed
 * (alphabetical by id), and stores them with the root LinearLayout in final fields. The lookups
 * stop at the first absent view, and that view's resource name goes into the thrown exception. The
 * constructor is private, so every instance comes from bind and every field has passed a null
 * check.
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
 * Holds the views of recycler_screen. Every view is required: bind throws if one is absent.
 */
public final class RecyclerScreenBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. It is the same view handed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed as plain View, so any view class under this id binds. Callers must cast to reach
     * subtype methods. The same holds for the other badge fields, driveTimeChipGroup, overlayOne,
     * the dividers and schoolsChipGroup.
     */
    @NonNull
    public final android.view.View activeBadge;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;

    /**
     * Unlike driveTimeChipGroup and schoolsChipGroup, this field is typed ChipGroup. The view
     * under chipGroup must be a ChipGroup or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final com.google.android.material.chip.ChipGroup chipGroup;

    @NonNull
    public final android.view.View comingSoonBadge;

    @NonNull
    public final com.google.android.material.button.MaterialButton driveTimeButton;

    @NonNull
    public final android.view.View driveTimeChipGroup;

    @NonNull
    public final android.view.View expiredBadge;

    @NonNull
    public final android.widget.TextView filterSelection;

    /**
     * An app-defined view class. The view under this id must be a FilterSelectionView or a
     * subclass, or bind fails with ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final com.melrerex.ui.dashboard.search.filters.FilterSelectionView filterSelectionView;

    @NonNull
    public final android.widget.TextView firstSelection;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.view.View overlayOne;

    @NonNull
    public final android.view.View pendingBadge;

    @NonNull
    public final android.widget.TextView photoCount;

    @NonNull
    public final android.view.View primaryDivider;

    @NonNull
    public final android.widget.ImageView primaryIcon;

    @NonNull
    public final android.widget.TextView primaryText;

    /**
     * Only the RecyclerView reference is held. Nothing here sets an adapter or layout manager on
     * it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.button.MaterialButton schoolsButton;

    @NonNull
    public final android.view.View schoolsChipGroup;

    @NonNull
    public final android.widget.TextView secondSelection;

    @NonNull
    public final android.view.View secondaryDivider;

    @NonNull
    public final android.widget.ImageView secondaryIcon;

    @NonNull
    public final android.widget.TextView secondaryText;

    @NonNull
    public final android.view.View soldBadge;

    @NonNull
    public final android.view.View terminatedBadge;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final com.google.android.material.button.MaterialButton typeAddressButton;

    /**
     * The toggle group and its three type buttons are looked up separately by their own ids. The
     * binding records no link between them.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup typeButtonGroup;

    @NonNull
    public final com.google.android.material.button.MaterialButton typeCitiesButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton typeZipcodesButton;

    @NonNull
    public final android.widget.TextView value;

    /**
     * value1 and value2 must be EditText, while value only needs to be a TextView. An EditText
     * under value binds, because EditText extends TextView. A plain TextView under value1 throws
     * ClassCastException.
     */
    @NonNull
    public final android.widget.EditText value1;

    @NonNull
    public final android.widget.EditText value2;

    @NonNull
    public final android.view.View withdrawnBadge;

    private RecyclerScreenBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View activeBadge, @NonNull com.google.android.material.checkbox.MaterialCheckBox checkBox, @NonNull com.google.android.material.chip.ChipGroup chipGroup, @NonNull android.view.View comingSoonBadge, @NonNull com.google.android.material.button.MaterialButton driveTimeButton, @NonNull android.view.View driveTimeChipGroup, @NonNull android.view.View expiredBadge, @NonNull android.widget.TextView filterSelection, @NonNull com.melrerex.ui.dashboard.search.filters.FilterSelectionView filterSelectionView, @NonNull android.widget.TextView firstSelection, @NonNull android.widget.TextView label, @NonNull android.view.View overlayOne, @NonNull android.view.View pendingBadge, @NonNull android.widget.TextView photoCount, @NonNull android.view.View primaryDivider, @NonNull android.widget.ImageView primaryIcon, @NonNull android.widget.TextView primaryText, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.google.android.material.button.MaterialButton schoolsButton, @NonNull android.view.View schoolsChipGroup, @NonNull android.widget.TextView secondSelection, @NonNull android.view.View secondaryDivider, @NonNull android.widget.ImageView secondaryIcon, @NonNull android.widget.TextView secondaryText, @NonNull android.view.View soldBadge, @NonNull android.view.View terminatedBadge, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView titleView, @NonNull com.google.android.material.button.MaterialButton typeAddressButton, @NonNull com.google.android.material.button.MaterialButtonToggleGroup typeButtonGroup, @NonNull com.google.android.material.button.MaterialButton typeCitiesButton, @NonNull com.google.android.material.button.MaterialButton typeZipcodesButton, @NonNull android.widget.TextView value, @NonNull android.widget.EditText value1, @NonNull android.widget.EditText value2, @NonNull android.view.View withdrawnBadge) {
        this.rootView = rootView;
        this.activeBadge = activeBadge;
        this.checkBox = checkBox;
        this.chipGroup = chipGroup;
        this.comingSoonBadge = comingSoonBadge;
        this.driveTimeButton = driveTimeButton;
        this.driveTimeChipGroup = driveTimeChipGroup;
        this.expiredBadge = expiredBadge;
        this.filterSelection = filterSelection;
        this.filterSelectionView = filterSelectionView;
        this.firstSelection = firstSelection;
        this.label = label;
        this.overlayOne = overlayOne;
        this.pendingBadge = pendingBadge;
        this.photoCount = photoCount;
        this.primaryDivider = primaryDivider;
        this.primaryIcon = primaryIcon;
        this.primaryText = primaryText;
        this.recyclerView = recyclerView;
        this.schoolsButton = schoolsButton;
        this.schoolsChipGroup = schoolsChipGroup;
        this.secondSelection = secondSelection;
        this.secondaryDivider = secondaryDivider;
        this.secondaryIcon = secondaryIcon;
        this.secondaryText = secondaryText;
        this.soldBadge = soldBadge;
        this.terminatedBadge = terminatedBadge;
        this.titleText = titleText;
        this.titleView = titleView;
        this.typeAddressButton = typeAddressButton;
        this.typeButtonGroup = typeButtonGroup;
        this.typeCitiesButton = typeCitiesButton;
        this.typeZipcodesButton = typeZipcodesButton;
        this.value = value;
        this.value1 = value1;
        this.value2 = value2;
        this.withdrawnBadge = withdrawnBadge;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and stays detached. The
        // caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's root rather than the parent, which is
        // what bind expects. A non-null parent still provides layout params.
        View root = inflater.inflate(R.layout.recycler_screen, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException. The root is attached before bind runs, so if bind then throws,
            // the root stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerScreenBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Each failed null check breaks out of this block to the code below it. Only a run where
        // all thirty-six lookups succeed reaches the return inside.
        missingId: {
            id = R.id.activeBadge;
            // ViewBindings.findChildViewById searches the views beneath rootView for the id and
            // returns null when none matches.
            android.view.View activeBadge = ViewBindings.findChildViewById(rootView, id);
            if (activeBadge == null) {
                break missingId;
            }

            id = R.id.checkBox;
            // The lookup is generic, so its result is cast to the declared type at this
            // assignment. A view of another class under checkBox throws ClassCastException here
            // rather than returning null.
            com.google.android.material.checkbox.MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.chipGroup;
            com.google.android.material.chip.ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.comingSoonBadge;
            android.view.View comingSoonBadge = ViewBindings.findChildViewById(rootView, id);
            if (comingSoonBadge == null) {
                break missingId;
            }

            id = R.id.driveTimeButton;
            com.google.android.material.button.MaterialButton driveTimeButton = ViewBindings.findChildViewById(rootView, id);
            if (driveTimeButton == null) {
                break missingId;
            }

            id = R.id.driveTimeChipGroup;
            android.view.View driveTimeChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (driveTimeChipGroup == null) {
                break missingId;
            }

            id = R.id.expiredBadge;
            android.view.View expiredBadge = ViewBindings.findChildViewById(rootView, id);
            if (expiredBadge == null) {
                break missingId;
            }

            id = R.id.filterSelection;
            android.widget.TextView filterSelection = ViewBindings.findChildViewById(rootView, id);
            if (filterSelection == null) {
                break missingId;
            }

            id = R.id.filterSelectionView;
            // If this view exists but is not a FilterSelectionView, the exception is
            // ClassCastException, not the NullPointerException built below.
            com.melrerex.ui.dashboard.search.filters.FilterSelectionView filterSelectionView = ViewBindings.findChildViewById(rootView, id);
            if (filterSelectionView == null) {
                break missingId;
            }

            id = R.id.firstSelection;
            android.widget.TextView firstSelection = ViewBindings.findChildViewById(rootView, id);
            if (firstSelection == null) {
                break missingId;
            }

            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.overlayOne;
            android.view.View overlayOne = ViewBindings.findChildViewById(rootView, id);
            if (overlayOne == null) {
                break missingId;
            }

            id = R.id.pendingBadge;
            android.view.View pendingBadge = ViewBindings.findChildViewById(rootView, id);
            if (pendingBadge == null) {
                break missingId;
            }

            id = R.id.photoCount;
            android.widget.TextView photoCount = ViewBindings.findChildViewById(rootView, id);
            if (photoCount == null) {
                break missingId;
            }

            id = R.id.primaryDivider;
            android.view.View primaryDivider = ViewBindings.findChildViewById(rootView, id);
            if (primaryDivider == null) {
                break missingId;
            }

            id = R.id.primaryIcon;
            android.widget.ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (primaryIcon == null) {
                break missingId;
            }

            id = R.id.primaryText;
            android.widget.TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The RecyclerView is found by id like any other view. A nested RecyclerView anywhere
            // beneath the root matches, since the search covers all descendants.
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.schoolsButton;
            com.google.android.material.button.MaterialButton schoolsButton = ViewBindings.findChildViewById(rootView, id);
            if (schoolsButton == null) {
                break missingId;
            }

            id = R.id.schoolsChipGroup;
            android.view.View schoolsChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (schoolsChipGroup == null) {
                break missingId;
            }

            id = R.id.secondSelection;
            android.widget.TextView secondSelection = ViewBindings.findChildViewById(rootView, id);
            if (secondSelection == null) {
                break missingId;
            }

            id = R.id.secondaryDivider;
            android.view.View secondaryDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondaryDivider == null) {
                break missingId;
            }

            id = R.id.secondaryIcon;
            android.widget.ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondaryIcon == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            android.widget.TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.soldBadge;
            android.view.View soldBadge = ViewBindings.findChildViewById(rootView, id);
            if (soldBadge == null) {
                break missingId;
            }

            id = R.id.terminatedBadge;
            android.view.View terminatedBadge = ViewBindings.findChildViewById(rootView, id);
            if (terminatedBadge == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.titleView;
            android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.typeAddressButton;
            com.google.android.material.button.MaterialButton typeAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (typeAddressButton == null) {
                break missingId;
            }

            id = R.id.typeButtonGroup;
            // The group is checked before its buttons typeCitiesButton and typeZipcodesButton, but
            // after typeAddressButton, because the order is alphabetical by id, not by nesting.
            com.google.android.material.button.MaterialButtonToggleGroup typeButtonGroup = ViewBindings.findChildViewById(rootView, id);
            if (typeButtonGroup == null) {
                break missingId;
            }

            id = R.id.typeCitiesButton;
            com.google.android.material.button.MaterialButton typeCitiesButton = ViewBindings.findChildViewById(rootView, id);
            if (typeCitiesButton == null) {
                break missingId;
            }

            id = R.id.typeZipcodesButton;
            com.google.android.material.button.MaterialButton typeZipcodesButton = ViewBindings.findChildViewById(rootView, id);
            if (typeZipcodesButton == null) {
                break missingId;
            }

            id = R.id.value;
            android.widget.TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = R.id.value1;
            // An EditText is required here. A TextView with id value1 would fail the cast even
            // though value, looked up just before, accepts TextView.
            android.widget.EditText value1 = ViewBindings.findChildViewById(rootView, id);
            if (value1 == null) {
                break missingId;
            }

            id = R.id.value2;
            android.widget.EditText value2 = ViewBindings.findChildViewById(rootView, id);
            if (value2 == null) {
                break missingId;
            }

            id = R.id.withdrawnBadge;
            // Checked last, so it is reached only if all thirty-five earlier views exist. A layout
            // missing both titleText and withdrawnBadge reports only titleText.
            android.view.View withdrawnBadge = ViewBindings.findChildViewById(rootView, id);
            if (withdrawnBadge == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found. A root of another
            // type throws ClassCastException here even when all children are present. The
            // arguments follow the constructor's parameter order.
            return new RecyclerScreenBinding((android.widget.LinearLayout) rootView, activeBadge, checkBox, chipGroup, comingSoonBadge, driveTimeButton, driveTimeChipGroup, expiredBadge, filterSelection, filterSelectionView, firstSelection, label, overlayOne, pendingBadge, photoCount, primaryDivider, primaryIcon, primaryText, recyclerView, schoolsButton, schoolsChipGroup, secondSelection, secondaryDivider, secondaryIcon, secondaryText, soldBadge, terminatedBadge, titleText, titleView, typeAddressButton, typeButtonGroup, typeCitiesButton, typeZipcodesButton, value, value1, value2, withdrawnBadge);
        }
        // getResourceName returns the full "package:type/entry" name. For example, when titleText
        // is absent the name ends in "id/titleText".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, so a caller that wants to handle a missing view
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
