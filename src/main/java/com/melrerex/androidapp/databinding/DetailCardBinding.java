/*
 * Turns the layout detail_card into a typed object holding twelve child views under a
 * ConstraintLayout root. The inflate overloads build the root and pass it to bind. bind looks up
 * each id in a fixed order and stops at the first absent one, reporting it in a
 * NullPointerException. When every lookup succeeds, the views go to the private constructor in the
 * same order. The fields are final, so a binding stays tied to the views found when bind ran.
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
 * Holds the views of detail_card. Every view is required: bind throws if one is absent.
 */
public final class DetailCardBinding implements ViewBinding {
    /**
     * getRoot returns this with its ConstraintLayout type, so callers need no cast to use
     * ConstraintLayout methods on the root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Typed only as View; any class under this id passes bind.
     */
    @NonNull
    public final android.view.View bottomDivider;

    @NonNull
    public final android.widget.TextView captionText;

    @NonNull
    public final android.widget.TextView hostedText;

    /**
     * iconImage and statusImage are the only ImageView children; a non-ImageView with either id
     * fails the cast in bind.
     */
    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.ImageView statusImage;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView textThree;

    @NonNull
    public final android.widget.TextView textTwo;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView valueText;

    /**
     * Private; bind is the only caller. Ten of the twelve child parameters are TextViews, so
     * argument order is what keeps each field matched to its view.
     */
    private DetailCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View bottomDivider, @NonNull android.widget.TextView captionText, @NonNull android.widget.TextView hostedText, @NonNull android.widget.ImageView iconImage, @NonNull android.widget.TextView nameText, @NonNull android.widget.ImageView statusImage, @NonNull android.widget.TextView statusText, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView textThree, @NonNull android.widget.TextView textTwo, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView valueText) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.captionText = captionText;
        this.hostedText = hostedText;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the ConstraintLayout root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout parameters; attachment happens below, and attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.detail_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailCardBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Lookups follow this order, which decides the reported id. For example, if both
            // nameText and valueText are absent, bind breaks out at nameText and never looks for
            // valueText.
            id = R.id.bottomDivider;
            android.view.View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.captionText;
            android.widget.TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.hostedText;
            android.widget.TextView hostedText = ViewBindings.findChildViewById(rootView, id);
            if (hostedText == null) {
                break missingId;
            }

            id = R.id.iconImage;
            // The generic result is cast to ImageView on assignment, so a TextView with this id
            // would throw ClassCastException here rather than reach the missing-id path.
            android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.statusImage;
            android.widget.ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.statusText;
            android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // textThree is looked up before textTwo; the order here is independent of the names.
            id = R.id.textThree;
            android.widget.TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.textTwo;
            android.widget.TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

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

            // Reached only after all twelve lookups returned non-null; the root must be a
            // ConstraintLayout for the cast to pass.
            return new DetailCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bottomDivider, captionText, hostedText, iconImage, nameText, statusImage, statusText, subtitleText, textThree, textTwo, titleText, valueText);
        }
        // Reached only through a break, so id names the first lookup that failed, for example
        // com.melrerex.androidapp:id/statusText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
