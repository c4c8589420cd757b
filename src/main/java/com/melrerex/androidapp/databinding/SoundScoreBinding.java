/*
 * Gives typed access to the sound_score layout: a heading label, a ConstraintLayout, a score bar
 * and gradient, score label and value texts, and three indicator-and-label pairs named airport,
 * local and traffic. inflate builds the tree and delegates to bind. bind resolves all twelve ids
 * in alphabetical order and returns the binding only when every one is found. Callers read and
 * write these views directly; the binding keeps no state beyond the references.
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
 * Holds the views of sound_score. Every view is required: bind throws if one is absent.
 */
public final class SoundScoreBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * The three indicator fields are plain View, so the lookup accepts any widget type under these
     * ids.
     */
    @NonNull
    public final android.view.View airportIndicator;

    @NonNull
    public final android.widget.TextView airportLabel;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.view.View localIndicator;

    @NonNull
    public final android.widget.TextView localLabel;

    /**
     * scoreBar and scoreGradient are also plain View. Any view type satisfies them, and only View
     * methods are available without a cast.
     */
    @NonNull
    public final android.view.View scoreBar;

    @NonNull
    public final android.view.View scoreGradient;

    @NonNull
    public final android.widget.TextView scoreLabelText;

    /**
     * This view is found from the root like every other id, so the binding works the same whether
     * the score views sit inside this ConstraintLayout or beside it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout scoreLayout;

    @NonNull
    public final android.widget.TextView scoreValueText;

    @NonNull
    public final android.view.View trafficIndicator;

    @NonNull
    public final android.widget.TextView trafficLabel;

    private SoundScoreBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View airportIndicator, @NonNull android.widget.TextView airportLabel, @NonNull android.widget.TextView labelText, @NonNull android.view.View localIndicator, @NonNull android.widget.TextView localLabel, @NonNull android.view.View scoreBar, @NonNull android.view.View scoreGradient, @NonNull android.widget.TextView scoreLabelText, @NonNull androidx.constraintlayout.widget.ConstraintLayout scoreLayout, @NonNull android.widget.TextView scoreValueText, @NonNull android.view.View trafficIndicator, @NonNull android.widget.TextView trafficLabel) {
        this.rootView = rootView;
        this.airportIndicator = airportIndicator;
        this.airportLabel = airportLabel;
        this.labelText = labelText;
        this.localIndicator = localIndicator;
        this.localLabel = localLabel;
        this.scoreBar = scoreBar;
        this.scoreGradient = scoreGradient;
        this.scoreLabelText = scoreLabelText;
        this.scoreLayout = scoreLayout;
        this.scoreValueText = scoreValueText;
        this.trafficIndicator = trafficIndicator;
        this.trafficLabel = trafficLabel;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoundScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if given, only supplies layout params during inflation. The root comes back as
     * this layout's own LinearLayout and is attached with addView only when attachToParent is
     * true, which needs a non-null parent.
     */
    @NonNull
    public static SoundScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sound_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoundScoreBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Ids are checked alphabetically, not by screen position. A layout lacking both scoreBar
        // and airportLabel reports airportLabel, the second lookup, and the remaining ten are
        // never tried.
        missingId: {
            id = R.id.airportIndicator;
            android.view.View airportIndicator = ViewBindings.findChildViewById(rootView, id);
            if (airportIndicator == null) {
                break missingId;
            }

            id = R.id.airportLabel;
            android.widget.TextView airportLabel = ViewBindings.findChildViewById(rootView, id);
            if (airportLabel == null) {
                break missingId;
            }

            id = R.id.labelText;
            android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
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

            id = R.id.scoreBar;
            android.view.View scoreBar = ViewBindings.findChildViewById(rootView, id);
            if (scoreBar == null) {
                break missingId;
            }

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
            // The generic result is cast to ConstraintLayout here. A view of another type under
            // this id throws ClassCastException rather than reaching the missing-id message.
            androidx.constraintlayout.widget.ConstraintLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (scoreLayout == null) {
                break missingId;
            }

            id = R.id.scoreValueText;
            android.widget.TextView scoreValueText = ViewBindings.findChildViewById(rootView, id);
            if (scoreValueText == null) {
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

            // Reached only after all twelve lookups succeed; the root must still be a LinearLayout
            // or this cast throws.
            return new SoundScoreBinding((android.widget.LinearLayout) rootView, airportIndicator, airportLabel, labelText, localIndicator, localLabel, scoreBar, scoreGradient, scoreLabelText, scoreLayout, scoreValueText, trafficIndicator, trafficLabel);
        }
        // The int id is converted to its resource name for the message, so a missing trafficLabel
        // gives a message ending in id/trafficLabel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
