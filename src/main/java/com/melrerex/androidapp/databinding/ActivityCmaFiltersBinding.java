/*
 * Binds the activity_cma_filters screen. Either inflate overload builds the tree from
 * R.layout.activity_cma_filters and hands its root to bind, which resolves 33 ids in alphabetical
 * order. Twenty-six of them are plain views; the other seven (bedroomsRow, leasingPriceRow,
 * listingPriceRow, soldDateRow, squareFeetRow, storiesRow, yearBuiltRow) are found as views and
 * immediately passed to their own row binding's bind, and the holder it returns is stored instead
 * of the view. The first absent outer id ends bind with an exception, and anything a row's bind
 * throws propagates out unchanged, so later ids are not looked up.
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
 * Holds the views of activity_cma_filters. Every view is required: bind throws if one is absent.
 */
public final class ActivityCmaFiltersBinding implements ViewBinding {
    /**
     * Root of the screen; bind casts the given view to LinearLayout, so any other root type throws
     * ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton applyButton;

    /**
     * Not a view but a nested holder built by ActivityCmaFiltersBedroomsRowBinding.bind from the
     * view under R.id.bedroomsRow; that row's root and its currentValue and rangeText children are
     * reached through it.
     */
    @NonNull
    public final ActivityCmaFiltersBedroomsRowBinding bedroomsRow;

    /**
     * contentContainer and mapShapeContainer must be FrameLayout or a subclass for bind's cast to
     * pass.
     */
    @NonNull
    public final android.widget.FrameLayout contentContainer;

    @NonNull
    public final android.widget.TextView label;

    /**
     * Typed only as View, like listingPriceExtra, soldDateExtra, mapShapeRow and noPtIdRow, so
     * bind accepts any view class under these ids.
     */
    @NonNull
    public final android.view.View leasingPriceExtra;

    /**
     * Nested holder from ActivityCmaFiltersLeasingPriceRowBinding.bind, made right after the view
     * under this id is found and before listingPriceExtra is looked up.
     */
    @NonNull
    public final ActivityCmaFiltersLeasingPriceRowBinding leasingPriceRow;

    @NonNull
    public final android.view.View listingPriceExtra;

    @NonNull
    public final ActivityCmaFiltersListingPriceRowBinding listingPriceRow;

    /**
     * One of four MaterialCheckBox fields, locationOption1 to locationOption4; bind keeps them
     * apart only by id, so its type checks cannot catch swapped ids.
     */
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox locationOption1;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox locationOption2;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox locationOption3;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox locationOption4;

    @NonNull
    public final android.widget.FrameLayout mapShapeContainer;

    @NonNull
    public final android.widget.TextView mapShapeLabel;

    @NonNull
    public final android.view.View mapShapeRow;

    @NonNull
    public final android.view.View noPtIdRow;

    /**
     * privatePoolAny, privatePoolNo and privatePoolYes are separate MaterialCheckBox fields; bind
     * sets each from its own id and enforces no relation among their checked states.
     */
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox privatePoolAny;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox privatePoolNo;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox privatePoolYes;

    /**
     * Bound as an EditText, so bind throws ClassCastException unless the view under
     * R.id.radiusSpinner is an EditText or a subclass.
     */
    @NonNull
    public final android.widget.EditText radiusSpinner;

    /**
     * searchByListing and searchByRadius are both MaterialCheckBox fields set independently by
     * bind; nothing here ties one's checked state to the other's.
     */
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox searchByListing;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox searchByRadius;

    @NonNull
    public final android.view.View soldDateExtra;

    @NonNull
    public final ActivityCmaFiltersSoldDateRowBinding soldDateRow;

    /**
     * sourceLabel, subdivisionLabel, valueLabel, zipCodeLabel, label and mapShapeLabel are
     * TextView fields; bind checks only that each exists and is a TextView, not its text.
     */
    @NonNull
    public final android.widget.TextView sourceLabel;

    @NonNull
    public final ActivityCmaFiltersSquareFeetRowBinding squareFeetRow;

    /**
     * Nested holder from ActivityCmaFiltersStoriesRowBinding.bind; like the other six rows, it is
     * built during bind, before the outer holder exists.
     */
    @NonNull
    public final ActivityCmaFiltersStoriesRowBinding storiesRow;

    @NonNull
    public final android.widget.EditText subdivisionInput;

    @NonNull
    public final android.widget.TextView subdivisionLabel;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.TextView valueLabel;

    @NonNull
    public final ActivityCmaFiltersYearBuiltRowBinding yearBuiltRow;

    @NonNull
    public final android.widget.TextView zipCodeLabel;

    /**
     * Private, so holders come only from bind, which passes 34 references in field order; the
     * constructor stores them without checks and relies on bind's null checks.
     */
    private ActivityCmaFiltersBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton applyButton, @NonNull ActivityCmaFiltersBedroomsRowBinding bedroomsRow, @NonNull android.widget.FrameLayout contentContainer, @NonNull android.widget.TextView label, @NonNull android.view.View leasingPriceExtra, @NonNull ActivityCmaFiltersLeasingPriceRowBinding leasingPriceRow, @NonNull android.view.View listingPriceExtra, @NonNull ActivityCmaFiltersListingPriceRowBinding listingPriceRow, @NonNull com.google.android.material.checkbox.MaterialCheckBox locationOption1, @NonNull com.google.android.material.checkbox.MaterialCheckBox locationOption2, @NonNull com.google.android.material.checkbox.MaterialCheckBox locationOption3, @NonNull com.google.android.material.checkbox.MaterialCheckBox locationOption4, @NonNull android.widget.FrameLayout mapShapeContainer, @NonNull android.widget.TextView mapShapeLabel, @NonNull android.view.View mapShapeRow, @NonNull android.view.View noPtIdRow, @NonNull com.google.android.material.checkbox.MaterialCheckBox privatePoolAny, @NonNull com.google.android.material.checkbox.MaterialCheckBox privatePoolNo, @NonNull com.google.android.material.checkbox.MaterialCheckBox privatePoolYes, @NonNull android.widget.EditText radiusSpinner, @NonNull com.google.android.material.checkbox.MaterialCheckBox searchByListing, @NonNull com.google.android.material.checkbox.MaterialCheckBox searchByRadius, @NonNull android.view.View soldDateExtra, @NonNull ActivityCmaFiltersSoldDateRowBinding soldDateRow, @NonNull android.widget.TextView sourceLabel, @NonNull ActivityCmaFiltersSquareFeetRowBinding squareFeetRow, @NonNull ActivityCmaFiltersStoriesRowBinding storiesRow, @NonNull android.widget.EditText subdivisionInput, @NonNull android.widget.TextView subdivisionLabel, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.TextView valueLabel, @NonNull ActivityCmaFiltersYearBuiltRowBinding yearBuiltRow, @NonNull android.widget.TextView zipCodeLabel) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.bedroomsRow = bedroomsRow;
        this.contentContainer = contentContainer;
        this.label = label;
        this.leasingPriceExtra = leasingPriceExtra;
        this.leasingPriceRow = leasingPriceRow;
        this.listingPriceExtra = listingPriceExtra;
        this.listingPriceRow = listingPriceRow;
        this.locationOption1 = locationOption1;
        this.locationOption2 = locationOption2;
        this.locationOption3 = locationOption3;
        this.locationOption4 = locationOption4;
        this.mapShapeContainer = mapShapeContainer;
        this.mapShapeLabel = mapShapeLabel;
        this.mapShapeRow = mapShapeRow;
        this.noPtIdRow = noPtIdRow;
        this.privatePoolAny = privatePoolAny;
        this.privatePoolNo = privatePoolNo;
        this.privatePoolYes = privatePoolYes;
        this.radiusSpinner = radiusSpinner;
        this.searchByListing = searchByListing;
        this.searchByRadius = searchByRadius;
        this.soldDateExtra = soldDateExtra;
        this.soldDateRow = soldDateRow;
        this.sourceLabel = sourceLabel;
        this.squareFeetRow = squareFeetRow;
        this.storiesRow = storiesRow;
        this.subdivisionInput = subdivisionInput;
        this.subdivisionLabel = subdivisionLabel;
        this.toolbar = toolbar;
        this.valueLabel = valueLabel;
        this.yearBuiltRow = yearBuiltRow;
        this.zipCodeLabel = zipCodeLabel;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Returns the LinearLayout given to bind, the same object that was passed in.
        return rootView;
    }

    @NonNull
    public static ActivityCmaFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCmaFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; the parent only supplies layout params, and addView below
        // attaches when asked, which throws NullPointerException for a null parent.
        View root = inflater.inflate(R.layout.activity_cma_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCmaFiltersBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.applyButton;
            // The generic lookup result is cast to MaterialButton on assignment, so an id on
            // another view class throws ClassCastException instead of counting as missing.
            com.google.android.material.button.MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.bedroomsRow;
            // Kept as a plain View because the typed holder comes from the row binding below, not
            // from this lookup.
            View bedroomsRowView = ViewBindings.findChildViewById(rootView, id);
            if (bedroomsRowView == null) {
                break missingId;
            }
            // Runs before contentContainer is looked up: if this row's bind throws, for example
            // naming currentValue when the row lacks it, later outer ids are never checked and the
            // outer missing-id message is not produced.
            ActivityCmaFiltersBedroomsRowBinding bedroomsRow = ActivityCmaFiltersBedroomsRowBinding.bind(bedroomsRowView);

            id = R.id.contentContainer;
            android.widget.FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.leasingPriceExtra;
            android.view.View leasingPriceExtra = ViewBindings.findChildViewById(rootView, id);
            if (leasingPriceExtra == null) {
                break missingId;
            }

            id = R.id.leasingPriceRow;
            View leasingPriceRowView = ViewBindings.findChildViewById(rootView, id);
            if (leasingPriceRowView == null) {
                break missingId;
            }
            // Same pattern as bedroomsRow: the nested bind runs on the found view right away, and
            // whatever it throws propagates out of this bind unchanged.
            ActivityCmaFiltersLeasingPriceRowBinding leasingPriceRow = ActivityCmaFiltersLeasingPriceRowBinding.bind(leasingPriceRowView);

            id = R.id.listingPriceExtra;
            android.view.View listingPriceExtra = ViewBindings.findChildViewById(rootView, id);
            if (listingPriceExtra == null) {
                break missingId;
            }

            id = R.id.listingPriceRow;
            View listingPriceRowView = ViewBindings.findChildViewById(rootView, id);
            if (listingPriceRowView == null) {
                break missingId;
            }
            // Nested holder built from the listingPriceRow view; any exception from it surfaces
            // before locationOption1 is looked up.
            ActivityCmaFiltersListingPriceRowBinding listingPriceRow = ActivityCmaFiltersListingPriceRowBinding.bind(listingPriceRowView);

            id = R.id.locationOption1;
            com.google.android.material.checkbox.MaterialCheckBox locationOption1 = ViewBindings.findChildViewById(rootView, id);
            if (locationOption1 == null) {
                break missingId;
            }

            id = R.id.locationOption2;
            com.google.android.material.checkbox.MaterialCheckBox locationOption2 = ViewBindings.findChildViewById(rootView, id);
            if (locationOption2 == null) {
                break missingId;
            }

            id = R.id.locationOption3;
            com.google.android.material.checkbox.MaterialCheckBox locationOption3 = ViewBindings.findChildViewById(rootView, id);
            if (locationOption3 == null) {
                break missingId;
            }

            id = R.id.locationOption4;
            com.google.android.material.checkbox.MaterialCheckBox locationOption4 = ViewBindings.findChildViewById(rootView, id);
            if (locationOption4 == null) {
                break missingId;
            }

            id = R.id.mapShapeContainer;
            android.widget.FrameLayout mapShapeContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapShapeContainer == null) {
                break missingId;
            }

            id = R.id.mapShapeLabel;
            android.widget.TextView mapShapeLabel = ViewBindings.findChildViewById(rootView, id);
            if (mapShapeLabel == null) {
                break missingId;
            }

            id = R.id.mapShapeRow;
            android.view.View mapShapeRow = ViewBindings.findChildViewById(rootView, id);
            if (mapShapeRow == null) {
                break missingId;
            }

            id = R.id.noPtIdRow;
            android.view.View noPtIdRow = ViewBindings.findChildViewById(rootView, id);
            if (noPtIdRow == null) {
                break missingId;
            }

            id = R.id.privatePoolAny;
            com.google.android.material.checkbox.MaterialCheckBox privatePoolAny = ViewBindings.findChildViewById(rootView, id);
            if (privatePoolAny == null) {
                break missingId;
            }

            id = R.id.privatePoolNo;
            com.google.android.material.checkbox.MaterialCheckBox privatePoolNo = ViewBindings.findChildViewById(rootView, id);
            if (privatePoolNo == null) {
                break missingId;
            }

            id = R.id.privatePoolYes;
            com.google.android.material.checkbox.MaterialCheckBox privatePoolYes = ViewBindings.findChildViewById(rootView, id);
            if (privatePoolYes == null) {
                break missingId;
            }

            id = R.id.radiusSpinner;
            android.widget.EditText radiusSpinner = ViewBindings.findChildViewById(rootView, id);
            if (radiusSpinner == null) {
                break missingId;
            }

            id = R.id.searchByListing;
            com.google.android.material.checkbox.MaterialCheckBox searchByListing = ViewBindings.findChildViewById(rootView, id);
            if (searchByListing == null) {
                break missingId;
            }

            id = R.id.searchByRadius;
            com.google.android.material.checkbox.MaterialCheckBox searchByRadius = ViewBindings.findChildViewById(rootView, id);
            if (searchByRadius == null) {
                break missingId;
            }

            id = R.id.soldDateExtra;
            android.view.View soldDateExtra = ViewBindings.findChildViewById(rootView, id);
            if (soldDateExtra == null) {
                break missingId;
            }

            id = R.id.soldDateRow;
            View soldDateRowView = ViewBindings.findChildViewById(rootView, id);
            if (soldDateRowView == null) {
                break missingId;
            }
            // Built only after soldDateExtra is confirmed present, so a layout missing both
            // reports soldDateExtra first.
            ActivityCmaFiltersSoldDateRowBinding soldDateRow = ActivityCmaFiltersSoldDateRowBinding.bind(soldDateRowView);

            id = R.id.sourceLabel;
            android.widget.TextView sourceLabel = ViewBindings.findChildViewById(rootView, id);
            if (sourceLabel == null) {
                break missingId;
            }

            id = R.id.squareFeetRow;
            View squareFeetRowView = ViewBindings.findChildViewById(rootView, id);
            if (squareFeetRowView == null) {
                break missingId;
            }
            // squareFeetRow and storiesRow are bound back to back; an exception from the
            // squareFeetRow holder stops bind before storiesRow is searched.
            ActivityCmaFiltersSquareFeetRowBinding squareFeetRow = ActivityCmaFiltersSquareFeetRowBinding.bind(squareFeetRowView);

            id = R.id.storiesRow;
            View storiesRowView = ViewBindings.findChildViewById(rootView, id);
            if (storiesRowView == null) {
                break missingId;
            }
            ActivityCmaFiltersStoriesRowBinding storiesRow = ActivityCmaFiltersStoriesRowBinding.bind(storiesRowView);

            id = R.id.subdivisionInput;
            android.widget.EditText subdivisionInput = ViewBindings.findChildViewById(rootView, id);
            if (subdivisionInput == null) {
                break missingId;
            }

            id = R.id.subdivisionLabel;
            android.widget.TextView subdivisionLabel = ViewBindings.findChildViewById(rootView, id);
            if (subdivisionLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.valueLabel;
            android.widget.TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
            if (valueLabel == null) {
                break missingId;
            }

            id = R.id.yearBuiltRow;
            View yearBuiltRowView = ViewBindings.findChildViewById(rootView, id);
            if (yearBuiltRowView == null) {
                break missingId;
            }
            // Last nested holder; only zipCodeLabel is still unchecked when it is built.
            ActivityCmaFiltersYearBuiltRowBinding yearBuiltRow = ActivityCmaFiltersYearBuiltRowBinding.bind(yearBuiltRowView);

            id = R.id.zipCodeLabel;
            android.widget.TextView zipCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (zipCodeLabel == null) {
                break missingId;
            }

            // Reached only when all 33 lookups and the seven nested binds finished without
            // throwing; the root is cast to LinearLayout here, which throws ClassCastException for
            // any other root type.
            return new ActivityCmaFiltersBinding((android.widget.LinearLayout) rootView, applyButton, bedroomsRow, contentContainer, label, leasingPriceExtra, leasingPriceRow, listingPriceExtra, listingPriceRow, locationOption1, locationOption2, locationOption3, locationOption4, mapShapeContainer, mapShapeLabel, mapShapeRow, noPtIdRow, privatePoolAny, privatePoolNo, privatePoolYes, radiusSpinner, searchByListing, searchByRadius, soldDateExtra, soldDateRow, sourceLabel, squareFeetRow, storiesRow, subdivisionInput, subdivisionLabel, toolbar, valueLabel, yearBuiltRow, zipCodeLabel);
        }
        // Reached only through a break, so the message always names an outer id, and an exception
        // from a row's bind never reaches this line. For example, with zipCodeLabel absent and
        // everything else present, every other lookup runs first and the message ends in
        // :id/zipCodeLabel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
