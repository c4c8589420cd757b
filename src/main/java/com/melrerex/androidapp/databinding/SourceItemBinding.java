/*
 * Wraps the view tree of the source_item layout, with fields for its twenty required children, in
 * the same order and of the same classes as SoundScoreItemBinding. The nested description binding
 * here is SourceItemScoreDescriptionBinding. inflate builds the tree and calls bind, which checks
 * the children in declaration order and throws at the first absent one. Otherwise bind passes them
 * all to the private constructor. The nested binding is created during that pass, so a missing
 * inner child aborts the whole bind.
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
 * Holds the views of source_item. Every view is required: bind throws if one is absent.
 */
public final class SourceItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the top view to LinearLayout, so this
     * type is a requirement of the layout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.view.View airportIndicator;

    @NonNull
    public final android.widget.TextView airportLabel;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.view.View chevron;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.view.View listingLink;

    @NonNull
    public final android.view.View localIndicator;

    @NonNull
    public final android.widget.TextView localLabel;

    @NonNull
    public final android.widget.ImageView logo;

    /**
     * This class holds the reference only and forwards no lifecycle calls to the map view; the
     * code that shows the item must do so.
     */
    @NonNull
    public final com.google.android.gms.maps.MapView mapView;

    /**
     * A nested binding, not a view: the wrapped child's inner view is reached as
     * scoreDescription.resources.
     */
    @NonNull
    public final SourceItemScoreDescriptionBinding scoreDescription;

    @NonNull
    public final android.view.View scoreGradient;

    @NonNull
    public final android.widget.TextView scoreLabelText;

    @NonNull
    public final android.widget.LinearLayout scoreLayout;

    @NonNull
    public final android.view.View scoreMarker;

    @NonNull
    public final android.widget.TextView scoreValueText;

    @NonNull
    public final android.widget.TextView sourceName;

    @NonNull
    public final com.google.android.material.button.MaterialButton subdivisionButton;

    @NonNull
    public final android.view.View trafficIndicator;

    @NonNull
    public final android.widget.TextView trafficLabel;

    /**
     * Private and reached only from bind, after each argument has been found non-null; every field
     * is set exactly once.
     */
    private SourceItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View airportIndicator, @NonNull android.widget.TextView airportLabel, @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.view.View chevron, @NonNull android.widget.TextView descriptionText, @NonNull android.view.View listingLink, @NonNull android.view.View localIndicator, @NonNull android.widget.TextView localLabel, @NonNull android.widget.ImageView logo, @NonNull com.google.android.gms.maps.MapView mapView, @NonNull SourceItemScoreDescriptionBinding scoreDescription, @NonNull android.view.View scoreGradient, @NonNull android.widget.TextView scoreLabelText, @NonNull android.widget.LinearLayout scoreLayout, @NonNull android.view.View scoreMarker, @NonNull android.widget.TextView scoreValueText, @NonNull android.widget.TextView sourceName, @NonNull com.google.android.material.button.MaterialButton subdivisionButton, @NonNull android.view.View trafficIndicator, @NonNull android.widget.TextView trafficLabel) {
        this.rootView = rootView;
        this.airportIndicator = airportIndicator;
        this.airportLabel = airportLabel;
        this.button = button;
        this.chevron = chevron;
        this.descriptionText = descriptionText;
        this.listingLink = listingLink;
        this.localIndicator = localIndicator;
        this.localLabel = localLabel;
        this.logo = logo;
        this.mapView = mapView;
        this.scoreDescription = scoreDescription;
        this.scoreGradient = scoreGradient;
        this.scoreLabelText = scoreLabelText;
        this.scoreLayout = scoreLayout;
        this.scoreMarker = scoreMarker;
        this.scoreValueText = scoreValueText;
        this.sourceName = sourceName;
        this.subdivisionButton = subdivisionButton;
        this.trafficIndicator = trafficIndicator;
        this.trafficLabel = trafficLabel;
    }

    /**
     * Returns the root LinearLayout, under which all the fields' views sit.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SourceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent only lends layout params, then calls addView on
     * parent when attachToParent is true; that case needs parent to be non-null.
     */
    @NonNull
    public static SourceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.source_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root added just before stays in parent.
        return bind(root);
    }

    /**
     * Example: with the first nine children present and mapView missing, the block is left with id
     * holding the mapView id, the last ten lookups are skipped, and the message names mapView.
     */
    @NonNull
    public static SourceItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.airportIndicator;
            // findChildViewById looks only among the descendants of rootView and yields null for a
            // root that is not a ViewGroup, so such a root always fails on airportIndicator. A
            // found view of another class throws ClassCastException on assignment.
            android.view.View airportIndicator = ViewBindings.findChildViewById(rootView, id);
            if (airportIndicator == null) {
                break missingId;
            }

            id = R.id.airportLabel;
            android.widget.TextView airportLabel = ViewBindings.findChildViewById(rootView, id);
            if (airportLabel == null) {
                break missingId;
            }

            id = R.id.button;
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.chevron;
            android.view.View chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.listingLink;
            android.view.View listingLink = ViewBindings.findChildViewById(rootView, id);
            if (listingLink == null) {
                break missingId;
            }

            id = R.id.localIndicator;
            android.view.View localIndicator = ViewBindings.findChildViewById(rootView, id);
            if (localIndicator == null) {
                break missingId;
            }

            id = R.id.localLabel;
            android.widget.TextView localLabel = ViewBindings.findChildViewById(rootView, id);
            if (localLabel == null) {
                break missingId;
            }

            id = R.id.logo;
            android.widget.ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.mapView;
            com.google.android.gms.maps.MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.scoreDescription;
            // The presence check covers only the wrapper; SourceItemScoreDescriptionBinding.bind
            // then requires its resources child and, if it is absent, throws naming resources, so
            // the error does not mention scoreDescription.
            View scoreDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (scoreDescriptionView == null) {
                break missingId;
            }
            SourceItemScoreDescriptionBinding scoreDescription = SourceItemScoreDescriptionBinding.bind(scoreDescriptionView);

            id = R.id.scoreGradient;
            android.view.View scoreGradient = ViewBindings.findChildViewById(rootView, id);
            if (scoreGradient == null) {
                break missingId;
            }

            id = R.id.scoreLabelText;
            android.widget.TextView scoreLabelText = ViewBindings.findChildViewById(rootView, id);
            if (scoreLabelText == null) {
                break missingId;
            }

            id = R.id.scoreLayout;
            android.widget.LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (scoreLayout == null) {
                break missingId;
            }

            id = R.id.scoreMarker;
            android.view.View scoreMarker = ViewBindings.findChildViewById(rootView, id);
            if (scoreMarker == null) {
                break missingId;
            }

            id = R.id.scoreValueText;
            android.widget.TextView scoreValueText = ViewBindings.findChildViewById(rootView, id);
            if (scoreValueText == null) {
                break missingId;
            }

            id = R.id.sourceName;
            android.widget.TextView sourceName = ViewBindings.findChildViewById(rootView, id);
            if (sourceName == null) {
                break missingId;
            }

            id = R.id.subdivisionButton;
            com.google.android.material.button.MaterialButton subdivisionButton = ViewBindings.findChildViewById(rootView, id);
            if (subdivisionButton == null) {
                break missingId;
            }

            id = R.id.trafficIndicator;
            android.view.View trafficIndicator = ViewBindings.findChildViewById(rootView, id);
            if (trafficIndicator == null) {
                break missingId;
            }

            id = R.id.trafficLabel;
            android.widget.TextView trafficLabel = ViewBindings.findChildViewById(rootView, id);
            if (trafficLabel == null) {
                break missingId;
            }

            // The root cast runs only after all twenty lookups succeed, so a non-LinearLayout root
            // fails here with a ClassCastException.
            return new SourceItemBinding((android.widget.LinearLayout) rootView, airportIndicator, airportLabel, button, chevron, descriptionText, listingLink, localIndicator, localLabel, logo, mapView, scoreDescription, scoreGradient, scoreLabelText, scoreLayout, scoreMarker, scoreValueText, sourceName, subdivisionButton, trafficIndicator, trafficLabel);
        }
        // The full resource name, in package:type/entry form, makes the message end in id/ plus
        // the missing view's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
