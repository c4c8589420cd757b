/*
 * Binds the item_recommendation layout to twenty-three final view fields. Either inflate overload
 * builds the views from the resource and passes the root to bind. bind looks each id up in the
 * order the fields are declared, from description to title, and stops at the first one that is
 * absent. Only when every lookup has returned a view does bind call the private constructor, so a
 * holder never has a partly filled set of fields. A layout missing both label and schoolName is
 * thus reported as missing label.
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
 * Holds the views of item_recommendation. Every view is required: bind throws if one is absent.
 */
public final class ItemRecommendationBinding implements ViewBinding {
    /**
     * The view handed to bind, kept after the LinearLayout cast and returned unchanged by getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView description;

    @NonNull
    public final android.widget.TextView detailsLabel;

    /**
     * gradeStars and ratingStars are bound as LinearLayout containers; anything inside them is not
     * exposed by this holder.
     */
    @NonNull
    public final android.widget.LinearLayout gradeStars;

    /**
     * interestedBadge, notInterestedBadge and scheduledBadge are typed as plain View, so bind
     * accepts any view class under their ids and fails only when an id is absent.
     */
    @NonNull
    public final android.view.View interestedBadge;

    /**
     * The seven MaterialButton fields require views of that class or a subclass; a plain Button
     * under one of their ids throws ClassCastException in bind.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton interestedChangeButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton interestedShowingButton;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.view.View notInterestedBadge;

    @NonNull
    public final com.google.android.material.button.MaterialButton notInterestedChangeButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton openInterestedButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton openNotInterestedButton;

    /**
     * Unlike the three View-typed badges, ratingBadge must be a TextView.
     */
    @NonNull
    public final android.widget.TextView ratingBadge;

    @NonNull
    public final android.widget.LinearLayout ratingStars;

    @NonNull
    public final android.widget.TextView ratingText;

    @NonNull
    public final android.view.View scheduledBadge;

    @NonNull
    public final com.google.android.material.button.MaterialButton scheduledCancelButton;

    /**
     * Four separate TextViews, each with its own required id, so a layout that shows only one date
     * must still contain all four views.
     */
    @NonNull
    public final android.widget.TextView scheduledDate1ConfirmedLabel;

    @NonNull
    public final android.widget.TextView scheduledDate1Text;

    @NonNull
    public final android.widget.TextView scheduledDate2ConfirmedLabel;

    @NonNull
    public final android.widget.TextView scheduledDate2Text;

    @NonNull
    public final android.widget.TextView schoolName;

    @NonNull
    public final com.google.android.material.button.MaterialButton sellYourHomeButton;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Private and reached only from bind, so its twenty-three view arguments have each passed a
     * null check. Their order must match the field order used in the call at the end of bind.
     */
    private ItemRecommendationBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView description, @NonNull android.widget.TextView detailsLabel, @NonNull android.widget.LinearLayout gradeStars, @NonNull android.view.View interestedBadge, @NonNull com.google.android.material.button.MaterialButton interestedChangeButton, @NonNull com.google.android.material.button.MaterialButton interestedShowingButton, @NonNull android.widget.TextView label, @NonNull android.view.View notInterestedBadge, @NonNull com.google.android.material.button.MaterialButton notInterestedChangeButton, @NonNull com.google.android.material.button.MaterialButton openInterestedButton, @NonNull com.google.android.material.button.MaterialButton openNotInterestedButton, @NonNull android.widget.TextView ratingBadge, @NonNull android.widget.LinearLayout ratingStars, @NonNull android.widget.TextView ratingText, @NonNull android.view.View scheduledBadge, @NonNull com.google.android.material.button.MaterialButton scheduledCancelButton, @NonNull android.widget.TextView scheduledDate1ConfirmedLabel, @NonNull android.widget.TextView scheduledDate1Text, @NonNull android.widget.TextView scheduledDate2ConfirmedLabel, @NonNull android.widget.TextView scheduledDate2Text, @NonNull android.widget.TextView schoolName, @NonNull com.google.android.material.button.MaterialButton sellYourHomeButton, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.detailsLabel = detailsLabel;
        this.gradeStars = gradeStars;
        this.interestedBadge = interestedBadge;
        this.interestedChangeButton = interestedChangeButton;
        this.interestedShowingButton = interestedShowingButton;
        this.label = label;
        this.notInterestedBadge = notInterestedBadge;
        this.notInterestedChangeButton = notInterestedChangeButton;
        this.openInterestedButton = openInterestedButton;
        this.openNotInterestedButton = openNotInterestedButton;
        this.ratingBadge = ratingBadge;
        this.ratingStars = ratingStars;
        this.ratingText = ratingText;
        this.scheduledBadge = scheduledBadge;
        this.scheduledCancelButton = scheduledCancelButton;
        this.scheduledDate1ConfirmedLabel = scheduledDate1ConfirmedLabel;
        this.scheduledDate1Text = scheduledDate1Text;
        this.scheduledDate2ConfirmedLabel = scheduledDate2ConfirmedLabel;
        this.scheduledDate2Text = scheduledDate2Text;
        this.schoolName = schoolName;
        this.sellYourHomeButton = sellYourHomeButton;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Always the root that bind was given, never a parent from inflate, since inflate passes
        // the inflated view to bind rather than the parent.
        return rootView;
    }

    @NonNull
    public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is inflated without layout params; the caller assigns them
        // when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout's own root. With
        // true, the inflater would return parent and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.item_recommendation, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; the one-argument inflate avoids this branch by passing
            // false.
            parent.addView(root);
        }
        // Both inflate paths end here, so inflated views go through the same checks as views a
        // caller binds directly.
        return bind(root);
    }

    @NonNull
    public static ItemRecommendationBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.description;
            // findChildViewById returns null when rootView is not a ViewGroup or when no
            // descendant carries this id; either way description is the id reported.
            android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.detailsLabel;
            android.widget.TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailsLabel == null) {
                break missingId;
            }

            id = R.id.gradeStars;
            android.widget.LinearLayout gradeStars = ViewBindings.findChildViewById(rootView, id);
            if (gradeStars == null) {
                break missingId;
            }

            id = R.id.interestedBadge;
            // The result is assigned to a View local, so no class check applies to this badge,
            // only the null check.
            android.view.View interestedBadge = ViewBindings.findChildViewById(rootView, id);
            if (interestedBadge == null) {
                break missingId;
            }

            id = R.id.interestedChangeButton;
            // Assigning to a MaterialButton local inserts a cast, so a view of another class under
            // this id throws ClassCastException before the null check.
            com.google.android.material.button.MaterialButton interestedChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (interestedChangeButton == null) {
                break missingId;
            }

            id = R.id.interestedShowingButton;
            com.google.android.material.button.MaterialButton interestedShowingButton = ViewBindings.findChildViewById(rootView, id);
            if (interestedShowingButton == null) {
                break missingId;
            }

            id = R.id.label;
            // If a layout holds more than one view with id label, the first found in child order
            // is bound.
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.notInterestedBadge;
            android.view.View notInterestedBadge = ViewBindings.findChildViewById(rootView, id);
            if (notInterestedBadge == null) {
                break missingId;
            }

            id = R.id.notInterestedChangeButton;
            com.google.android.material.button.MaterialButton notInterestedChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (notInterestedChangeButton == null) {
                break missingId;
            }

            id = R.id.openInterestedButton;
            com.google.android.material.button.MaterialButton openInterestedButton = ViewBindings.findChildViewById(rootView, id);
            if (openInterestedButton == null) {
                break missingId;
            }

            id = R.id.openNotInterestedButton;
            com.google.android.material.button.MaterialButton openNotInterestedButton = ViewBindings.findChildViewById(rootView, id);
            if (openNotInterestedButton == null) {
                break missingId;
            }

            id = R.id.ratingBadge;
            android.widget.TextView ratingBadge = ViewBindings.findChildViewById(rootView, id);
            if (ratingBadge == null) {
                break missingId;
            }

            id = R.id.ratingStars;
            // Looked up after ratingBadge, so when both are missing only ratingBadge is named in
            // the exception.
            android.widget.LinearLayout ratingStars = ViewBindings.findChildViewById(rootView, id);
            if (ratingStars == null) {
                break missingId;
            }

            id = R.id.ratingText;
            android.widget.TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.scheduledBadge;
            android.view.View scheduledBadge = ViewBindings.findChildViewById(rootView, id);
            if (scheduledBadge == null) {
                break missingId;
            }

            id = R.id.scheduledCancelButton;
            com.google.android.material.button.MaterialButton scheduledCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (scheduledCancelButton == null) {
                break missingId;
            }

            id = R.id.scheduledDate1ConfirmedLabel;
            // scheduledDate1ConfirmedLabel comes before scheduledDate1Text because lookups follow
            // field order, whatever order the views have in the layout.
            android.widget.TextView scheduledDate1ConfirmedLabel = ViewBindings.findChildViewById(rootView, id);
            if (scheduledDate1ConfirmedLabel == null) {
                break missingId;
            }

            id = R.id.scheduledDate1Text;
            android.widget.TextView scheduledDate1Text = ViewBindings.findChildViewById(rootView, id);
            if (scheduledDate1Text == null) {
                break missingId;
            }

            id = R.id.scheduledDate2ConfirmedLabel;
            android.widget.TextView scheduledDate2ConfirmedLabel = ViewBindings.findChildViewById(rootView, id);
            if (scheduledDate2ConfirmedLabel == null) {
                break missingId;
            }

            id = R.id.scheduledDate2Text;
            android.widget.TextView scheduledDate2Text = ViewBindings.findChildViewById(rootView, id);
            if (scheduledDate2Text == null) {
                break missingId;
            }

            id = R.id.schoolName;
            android.widget.TextView schoolName = ViewBindings.findChildViewById(rootView, id);
            if (schoolName == null) {
                break missingId;
            }

            id = R.id.sellYourHomeButton;
            com.google.android.material.button.MaterialButton sellYourHomeButton = ViewBindings.findChildViewById(rootView, id);
            if (sellYourHomeButton == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only once all twenty-three lookups returned views. The LinearLayout cast on
            // rootView throws ClassCastException for any other root class.
            return new ItemRecommendationBinding((android.widget.LinearLayout) rootView, description, detailsLabel, gradeStars, interestedBadge, interestedChangeButton, interestedShowingButton, label, notInterestedBadge, notInterestedChangeButton, openInterestedButton, openNotInterestedButton, ratingBadge, ratingStars, ratingText, scheduledBadge, scheduledCancelButton, scheduledDate1ConfirmedLabel, scheduledDate1Text, scheduledDate2ConfirmedLabel, scheduledDate2Text, schoolName, sellYourHomeButton, title);
        }
        // getResourceName renders the id of the failed lookup as package:type/entry, so the
        // message ends in id/sellYourHomeButton when that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException with that name appended, so handlers for
        // this case must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
