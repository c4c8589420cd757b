/*
 * Binds the header of a listing details layout: address and price labels, a set of badge views and
 * four MaterialButtons, thirty-two views in all plus the LinearLayout root. inflate inflates the
 * layout and calls bind. bind resolves each id in alphabetical order and constructs the binding
 * only once every lookup has succeeded; the first id not found ends the search and is reported in
 * a NullPointerException. Many badges are typed as plain View, so callers get only the View API on
 * them. Labels are TextViews and the actions are MaterialButtons. References are final and set
 * once in the private constructor.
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
 * Holds the views of details_listing_header. Every view is required: bind throws if one is absent.
 */
public final class DetailsListingHeaderBinding implements ViewBinding {
    /**
     * getRoot returns this with its LinearLayout type. bind obtains it by casting the view it was
     * given.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView addressLabel;

    /**
     * Typed as View, so bind accepts whatever class carries this id and the cast on lookup cannot
     * fail. Callers that need more than the View API must cast themselves.
     */
    @NonNull
    public final android.view.View badgesFlow;

    @NonNull
    public final android.widget.TextView cityStateZipLabel;

    /**
     * One of four MaterialButton fields here, with mortgageCalculatorButton,
     * relatedListingButtonBadgeLabel and trackYourHomeValueButton. Each needs a view of that class
     * or a subclass under its id.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton directionsButton;

    @NonNull
    public final android.widget.TextView dohBadgeLabel;

    @NonNull
    public final android.widget.TextView featuresLabel;

    /**
     * floorPlanBadge and the other badges declared as View follow the same rule: any view type
     * passes the lookup, and only absence makes bind throw.
     */
    @NonNull
    public final android.view.View floorPlanBadge;

    @NonNull
    public final android.view.View foreclosureBadge;

    @NonNull
    public final android.view.View justListedBadge;

    /**
     * listPriceGroup is a plain View while listPriceLabel below is a TextView. Each is resolved by
     * its own id.
     */
    @NonNull
    public final android.view.View listPriceGroup;

    @NonNull
    public final android.widget.TextView listPriceLabel;

    @NonNull
    public final com.google.android.material.button.MaterialButton mortgageCalculatorButton;

    @NonNull
    public final android.view.View newConstructionBadge;

    @NonNull
    public final android.view.View openHouseBadge;

    @NonNull
    public final android.widget.TextView originalPriceLabel;

    /**
     * Despite the Badge suffix this field is a TextView, unlike the View-typed badges, so the view
     * under photosCountBadge must be a TextView or a subclass.
     */
    @NonNull
    public final android.widget.TextView photosCountBadge;

    @NonNull
    public final android.widget.TextView priceLabel;

    /**
     * priceReductionDateLabel, priceReductionLabel and priceReductionLayout are separate lookups.
     * bind does not require the labels to sit inside the layout, only that each id exists under
     * the root.
     */
    @NonNull
    public final android.widget.TextView priceReductionDateLabel;

    @NonNull
    public final android.widget.TextView priceReductionLabel;

    /**
     * The only LinearLayout among these children, so a different container type with this id fails
     * the cast in bind.
     */
    @NonNull
    public final android.widget.LinearLayout priceReductionLayout;

    @NonNull
    public final android.widget.TextView priceSubtitleLabel;

    /**
     * relatedListingButtonBadge is a View while relatedListingButtonBadgeLabel is a
     * MaterialButton. The two are separate ids, looked up one after the other.
     */
    @NonNull
    public final android.view.View relatedListingButtonBadge;

    /**
     * A TextView or plain Button with this id fails the MaterialButton cast, while a
     * MaterialButton subclass passes.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton relatedListingButtonBadgeLabel;

    /**
     * statusBadge is the only ImageView here. Its label and subtitle below are TextViews with
     * their own ids.
     */
    @NonNull
    public final android.widget.ImageView statusBadge;

    @NonNull
    public final android.widget.TextView statusBadgeLabel;

    @NonNull
    public final android.widget.TextView statusBadgeSubtitleLabel;

    @NonNull
    public final com.google.android.material.button.MaterialButton trackYourHomeValueButton;

    @NonNull
    public final android.view.View typeBadge;

    @NonNull
    public final android.widget.TextView typeBadgeLabel;

    /**
     * virtualOpenHouseBadge, virtualTour3dBadge and virtualTourBadge are three distinct ids, each
     * looked up and required on its own.
     */
    @NonNull
    public final android.view.View virtualOpenHouseBadge;

    @NonNull
    public final android.view.View virtualTour3dBadge;

    @NonNull
    public final android.view.View virtualTourBadge;

    /**
     * Thirty-three parameters: the root first, then the thirty-two children in field order. Many
     * neighbouring parameters share a type, such as the View badges and the TextView labels, so a
     * swapped argument in bind would compile and bind the wrong view.
     */
    private DetailsListingHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView addressLabel, @NonNull android.view.View badgesFlow, @NonNull android.widget.TextView cityStateZipLabel, @NonNull com.google.android.material.button.MaterialButton directionsButton, @NonNull android.widget.TextView dohBadgeLabel, @NonNull android.widget.TextView featuresLabel, @NonNull android.view.View floorPlanBadge, @NonNull android.view.View foreclosureBadge, @NonNull android.view.View justListedBadge, @NonNull android.view.View listPriceGroup, @NonNull android.widget.TextView listPriceLabel, @NonNull com.google.android.material.button.MaterialButton mortgageCalculatorButton, @NonNull android.view.View newConstructionBadge, @NonNull android.view.View openHouseBadge, @NonNull android.widget.TextView originalPriceLabel, @NonNull android.widget.TextView photosCountBadge, @NonNull android.widget.TextView priceLabel, @NonNull android.widget.TextView priceReductionDateLabel, @NonNull android.widget.TextView priceReductionLabel, @NonNull android.widget.LinearLayout priceReductionLayout, @NonNull android.widget.TextView priceSubtitleLabel, @NonNull android.view.View relatedListingButtonBadge, @NonNull com.google.android.material.button.MaterialButton relatedListingButtonBadgeLabel, @NonNull android.widget.ImageView statusBadge, @NonNull android.widget.TextView statusBadgeLabel, @NonNull android.widget.TextView statusBadgeSubtitleLabel, @NonNull com.google.android.material.button.MaterialButton trackYourHomeValueButton, @NonNull android.view.View typeBadge, @NonNull android.widget.TextView typeBadgeLabel, @NonNull android.view.View virtualOpenHouseBadge, @NonNull android.view.View virtualTour3dBadge, @NonNull android.view.View virtualTourBadge) {
        this.rootView = rootView;
        this.addressLabel = addressLabel;
        this.badgesFlow = badgesFlow;
        this.cityStateZipLabel = cityStateZipLabel;
        this.directionsButton = directionsButton;
        this.dohBadgeLabel = dohBadgeLabel;
        this.featuresLabel = featuresLabel;
        this.floorPlanBadge = floorPlanBadge;
        this.foreclosureBadge = foreclosureBadge;
        this.justListedBadge = justListedBadge;
        this.listPriceGroup = listPriceGroup;
        this.listPriceLabel = listPriceLabel;
        this.mortgageCalculatorButton = mortgageCalculatorButton;
        this.newConstructionBadge = newConstructionBadge;
        this.openHouseBadge = openHouseBadge;
        this.originalPriceLabel = originalPriceLabel;
        this.photosCountBadge = photosCountBadge;
        this.priceLabel = priceLabel;
        this.priceReductionDateLabel = priceReductionDateLabel;
        this.priceReductionLabel = priceReductionLabel;
        this.priceReductionLayout = priceReductionLayout;
        this.priceSubtitleLabel = priceSubtitleLabel;
        this.relatedListingButtonBadge = relatedListingButtonBadge;
        this.relatedListingButtonBadgeLabel = relatedListingButtonBadgeLabel;
        this.statusBadge = statusBadge;
        this.statusBadgeLabel = statusBadgeLabel;
        this.statusBadgeSubtitleLabel = statusBadgeSubtitleLabel;
        this.trackYourHomeValueButton = trackYourHomeValueButton;
        this.typeBadge = typeBadge;
        this.typeBadgeLabel = typeBadgeLabel;
        this.virtualOpenHouseBadge = virtualOpenHouseBadge;
        this.virtualTour3dBadge = virtualTour3dBadge;
        this.virtualTourBadge = virtualTourBadge;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the inflated root unattached. LayoutParams from the XML root are not applied because
     * there is no parent to create them.
     */
    @NonNull
    public static DetailsListingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is needed whenever attachToParent is true. If bind then throws, the view
     * has already been added to parent.
     */
    @NonNull
    public static DetailsListingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so the returned view is the layout root rather than parent.
        // bind must receive that root for its lookups and its cast.
        View root = inflater.inflate(R.layout.details_listing_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes a view already inflated from details_listing_header, for instance by another inflater,
     * and resolves its children without inflating anything.
     */
    @NonNull
    public static DetailsListingHeaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // All thirty-two checks run before any object is created, so a failed bind leaves no
        // partial binding behind. A complete layout makes each call walk every lookup.
        missingId: {
            id = R.id.addressLabel;
            // findChildViewById is generic, and the assignment to TextView inserts a cast. A view
            // with this id but of another class throws ClassCastException here instead of reaching
            // the null check.
            android.widget.TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
            if (addressLabel == null) {
                break missingId;
            }

            id = R.id.badgesFlow;
            android.view.View badgesFlow = ViewBindings.findChildViewById(rootView, id);
            if (badgesFlow == null) {
                break missingId;
            }

            id = R.id.cityStateZipLabel;
            android.widget.TextView cityStateZipLabel = ViewBindings.findChildViewById(rootView, id);
            if (cityStateZipLabel == null) {
                break missingId;
            }

            id = R.id.directionsButton;
            com.google.android.material.button.MaterialButton directionsButton = ViewBindings.findChildViewById(rootView, id);
            if (directionsButton == null) {
                break missingId;
            }

            // Example of the order: if dohBadgeLabel and virtualTourBadge are both absent, bind
            // stops here after four successful lookups and reports dohBadgeLabel. The later
            // absence is not detected.
            id = R.id.dohBadgeLabel;
            android.widget.TextView dohBadgeLabel = ViewBindings.findChildViewById(rootView, id);
            if (dohBadgeLabel == null) {
                break missingId;
            }

            id = R.id.featuresLabel;
            android.widget.TextView featuresLabel = ViewBindings.findChildViewById(rootView, id);
            if (featuresLabel == null) {
                break missingId;
            }

            id = R.id.floorPlanBadge;
            android.view.View floorPlanBadge = ViewBindings.findChildViewById(rootView, id);
            if (floorPlanBadge == null) {
                break missingId;
            }

            id = R.id.foreclosureBadge;
            android.view.View foreclosureBadge = ViewBindings.findChildViewById(rootView, id);
            if (foreclosureBadge == null) {
                break missingId;
            }

            id = R.id.justListedBadge;
            android.view.View justListedBadge = ViewBindings.findChildViewById(rootView, id);
            if (justListedBadge == null) {
                break missingId;
            }

            // Resolved as View, so this lookup can fail only by absence.
            id = R.id.listPriceGroup;
            android.view.View listPriceGroup = ViewBindings.findChildViewById(rootView, id);
            if (listPriceGroup == null) {
                break missingId;
            }

            id = R.id.listPriceLabel;
            android.widget.TextView listPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (listPriceLabel == null) {
                break missingId;
            }

            // mortgageCalculatorButton comes after listPriceLabel in the order, so with both
            // absent the message names listPriceLabel.
            id = R.id.mortgageCalculatorButton;
            com.google.android.material.button.MaterialButton mortgageCalculatorButton = ViewBindings.findChildViewById(rootView, id);
            if (mortgageCalculatorButton == null) {
                break missingId;
            }

            id = R.id.newConstructionBadge;
            android.view.View newConstructionBadge = ViewBindings.findChildViewById(rootView, id);
            if (newConstructionBadge == null) {
                break missingId;
            }

            id = R.id.openHouseBadge;
            android.view.View openHouseBadge = ViewBindings.findChildViewById(rootView, id);
            if (openHouseBadge == null) {
                break missingId;
            }

            id = R.id.originalPriceLabel;
            android.widget.TextView originalPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceLabel == null) {
                break missingId;
            }

            id = R.id.photosCountBadge;
            android.widget.TextView photosCountBadge = ViewBindings.findChildViewById(rootView, id);
            if (photosCountBadge == null) {
                break missingId;
            }

            id = R.id.priceLabel;
            android.widget.TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }

            id = R.id.priceReductionDateLabel;
            android.widget.TextView priceReductionDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceReductionDateLabel == null) {
                break missingId;
            }

            id = R.id.priceReductionLabel;
            android.widget.TextView priceReductionLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceReductionLabel == null) {
                break missingId;
            }

            id = R.id.priceReductionLayout;
            android.widget.LinearLayout priceReductionLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceReductionLayout == null) {
                break missingId;
            }

            id = R.id.priceSubtitleLabel;
            android.widget.TextView priceSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceSubtitleLabel == null) {
                break missingId;
            }

            id = R.id.relatedListingButtonBadge;
            android.view.View relatedListingButtonBadge = ViewBindings.findChildViewById(rootView, id);
            if (relatedListingButtonBadge == null) {
                break missingId;
            }

            id = R.id.relatedListingButtonBadgeLabel;
            com.google.android.material.button.MaterialButton relatedListingButtonBadgeLabel = ViewBindings.findChildViewById(rootView, id);
            if (relatedListingButtonBadgeLabel == null) {
                break missingId;
            }

            // Looked up as ImageView. ImageButton extends ImageView, so it would also pass this
            // cast.
            id = R.id.statusBadge;
            android.widget.ImageView statusBadge = ViewBindings.findChildViewById(rootView, id);
            if (statusBadge == null) {
                break missingId;
            }

            id = R.id.statusBadgeLabel;
            android.widget.TextView statusBadgeLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusBadgeLabel == null) {
                break missingId;
            }

            id = R.id.statusBadgeSubtitleLabel;
            android.widget.TextView statusBadgeSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusBadgeSubtitleLabel == null) {
                break missingId;
            }

            id = R.id.trackYourHomeValueButton;
            com.google.android.material.button.MaterialButton trackYourHomeValueButton = ViewBindings.findChildViewById(rootView, id);
            if (trackYourHomeValueButton == null) {
                break missingId;
            }

            id = R.id.typeBadge;
            android.view.View typeBadge = ViewBindings.findChildViewById(rootView, id);
            if (typeBadge == null) {
                break missingId;
            }

            id = R.id.typeBadgeLabel;
            android.widget.TextView typeBadgeLabel = ViewBindings.findChildViewById(rootView, id);
            if (typeBadgeLabel == null) {
                break missingId;
            }

            id = R.id.virtualOpenHouseBadge;
            android.view.View virtualOpenHouseBadge = ViewBindings.findChildViewById(rootView, id);
            if (virtualOpenHouseBadge == null) {
                break missingId;
            }

            id = R.id.virtualTour3dBadge;
            android.view.View virtualTour3dBadge = ViewBindings.findChildViewById(rootView, id);
            if (virtualTour3dBadge == null) {
                break missingId;
            }

            // Last of the thirty-two lookups. The constructor below runs only when this one also
            // succeeds.
            id = R.id.virtualTourBadge;
            android.view.View virtualTourBadge = ViewBindings.findChildViewById(rootView, id);
            if (virtualTourBadge == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all lookups succeed. A root of the wrong
            // type with every child present therefore fails here with ClassCastException rather
            // than with the missing-view message.
            return new DetailsListingHeaderBinding((android.widget.LinearLayout) rootView, addressLabel, badgesFlow, cityStateZipLabel, directionsButton, dohBadgeLabel, featuresLabel, floorPlanBadge, foreclosureBadge, justListedBadge, listPriceGroup, listPriceLabel, mortgageCalculatorButton, newConstructionBadge, openHouseBadge, originalPriceLabel, photosCountBadge, priceLabel, priceReductionDateLabel, priceReductionLabel, priceReductionLayout, priceSubtitleLabel, relatedListingButtonBadge, relatedListingButtonBadgeLabel, statusBadge, statusBadgeLabel, statusBadgeSubtitleLabel, trackYourHomeValueButton, typeBadge, typeBadgeLabel, virtualOpenHouseBadge, virtualTour3dBadge, virtualTourBadge);
        }
        // getResourceName maps the id to a package:id/entry string. With virtualTourBadge absent
        // and everything else present, the message ends in id/virtualTourBadge.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
