/*
 * Wraps the image_text_pair layout so callers get its root ConstraintLayout and twenty-three child
 * views as typed final fields instead of repeated lookups. Control runs from inflate to bind.
 * inflate builds the view tree from R.layout.image_text_pair, optionally adds it to a parent and
 * hands the root to bind. bind looks up each id in a fixed order and either calls the private
 * constructor with every result or throws, naming the first id it could not find. Instances hold
 * no other state and cannot change which views they point at; because the constructor is private,
 * inflate and bind are the only ways to get one.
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
 * Holds the views of image_text_pair. Every view is required: bind throws if one is absent.
 */
public final class ImageTextPairBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Its ConstraintLayout type comes from the cast at
     * the end of bind, so a layout whose root is another class fails there and never reaches this
     * field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Each public field points at a view inside rootView's tree, found by the id of the same name.
     * The fields are final, so a binding never switches to other views, though the views' own
     * content stays mutable.
     */
    @NonNull
    public final android.widget.TextView actionText;

    @NonNull
    public final android.widget.TextView addressView;

    /**
     * Typed as plain View, so bind accepts any view class under this id; callers must cast before
     * using any type-specific API.
     */
    @NonNull
    public final android.view.View agentGroup;

    @NonNull
    public final android.widget.ImageView agentPhoto;

    @NonNull
    public final android.widget.TextView captionText;

    @NonNull
    public final android.view.View dateTimeGroup;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.LinearLayout endedLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton endedWatchButton;

    @NonNull
    public final android.view.View endedWatchButtonDivider;

    @NonNull
    public final android.widget.TextView footerView;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.view.View pendingGroup;

    @NonNull
    public final android.widget.TextView pendingWarningText;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final android.widget.TextView priceView;

    @NonNull
    public final android.view.View rightPanel;

    @NonNull
    public final android.view.View separator;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView valueText;

    /**
     * Does no checks of its own. bind has already confirmed every argument is non-null before
     * calling it, and no other code can call it.
     */
    private ImageTextPairBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView actionText, @NonNull android.widget.TextView addressView, @NonNull android.view.View agentGroup, @NonNull android.widget.ImageView agentPhoto, @NonNull android.widget.TextView captionText, @NonNull android.view.View dateTimeGroup, @NonNull android.view.View divider, @NonNull android.widget.LinearLayout endedLayout, @NonNull com.google.android.material.button.MaterialButton endedWatchButton, @NonNull android.view.View endedWatchButtonDivider, @NonNull android.widget.TextView footerView, @NonNull android.widget.ImageView iconView, @NonNull android.view.View pendingGroup, @NonNull android.widget.TextView pendingWarningText, @NonNull android.widget.ImageView photo, @NonNull android.widget.TextView priceView, @NonNull android.view.View rightPanel, @NonNull android.view.View separator, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView timeText, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView titleView, @NonNull android.widget.TextView valueText) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.addressView = addressView;
        this.agentGroup = agentGroup;
        this.agentPhoto = agentPhoto;
        this.captionText = captionText;
        this.dateTimeGroup = dateTimeGroup;
        this.divider = divider;
        this.endedLayout = endedLayout;
        this.endedWatchButton = endedWatchButton;
        this.endedWatchButtonDivider = endedWatchButtonDivider;
        this.footerView = footerView;
        this.iconView = iconView;
        this.pendingGroup = pendingGroup;
        this.pendingWarningText = pendingWarningText;
        this.photo = photo;
        this.priceView = priceView;
        this.rightPanel = rightPanel;
        this.separator = separator;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.titleView = titleView;
        this.valueText = valueText;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * ConstraintLayout methods without a cast.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach. The root's layout_* attributes are therefore dropped,
     * as LayoutInflater does when no parent is given.
     */
    @NonNull
    public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because it is dereferenced for
     * addView; with attachToParent false a null parent is accepted.
     */
    @NonNull
    public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, so that inflate returns the inflated root itself,
        // with layout params built from parent, rather than returning parent. bind needs that
        // root, and the attach is done separately below.
        View root = inflater.inflate(R.layout.image_text_pair, parent, false);
        if (attachToParent) {
            // Appends root as parent's last child, using the layout params inflate derived from
            // parent.
            parent.addView(root);
        }
        // bind runs after the attach, so a missing view throws while root is already inside
        // parent's hierarchy.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, such as a reused item view. rootView must be the
     * ConstraintLayout root of image_text_pair, or the final cast throws ClassCastException after
     * all lookups pass.
     */
    @NonNull
    public static ImageTextPairBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // The labeled block gives every failed lookup one shared error path. The block never ends
        // normally, only by break or return, so the code after it runs only on failure.
        missingId: {
            id = R.id.actionText;
            // findChildViewById is generic, so the declared type of the local decides the cast. A
            // view found under this id that is not a TextView throws ClassCastException here and
            // never reaches the missing-view message.
            android.widget.TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.addressView;
            android.widget.TextView addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }

            id = R.id.agentGroup;
            // Declared as View, so any view class satisfies this lookup and only absence fails it.
            android.view.View agentGroup = ViewBindings.findChildViewById(rootView, id);
            if (agentGroup == null) {
                break missingId;
            }

            id = R.id.agentPhoto;
            android.widget.ImageView agentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (agentPhoto == null) {
                break missingId;
            }

            id = R.id.captionText;
            android.widget.TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.dateTimeGroup;
            android.view.View dateTimeGroup = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeGroup == null) {
                break missingId;
            }

            id = R.id.divider;
            android.view.View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.endedLayout;
            android.widget.LinearLayout endedLayout = ViewBindings.findChildViewById(rootView, id);
            if (endedLayout == null) {
                break missingId;
            }

            id = R.id.endedWatchButton;
            // Must be a MaterialButton: a plain Button under this id fails with
            // ClassCastException, not with the missing-view error.
            com.google.android.material.button.MaterialButton endedWatchButton = ViewBindings.findChildViewById(rootView, id);
            if (endedWatchButton == null) {
                break missingId;
            }

            id = R.id.endedWatchButtonDivider;
            android.view.View endedWatchButtonDivider = ViewBindings.findChildViewById(rootView, id);
            if (endedWatchButtonDivider == null) {
                break missingId;
            }

            id = R.id.footerView;
            android.widget.TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.iconView;
            android.widget.ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.pendingGroup;
            android.view.View pendingGroup = ViewBindings.findChildViewById(rootView, id);
            if (pendingGroup == null) {
                break missingId;
            }

            id = R.id.pendingWarningText;
            android.widget.TextView pendingWarningText = ViewBindings.findChildViewById(rootView, id);
            if (pendingWarningText == null) {
                break missingId;
            }

            id = R.id.photo;
            // Lookups run in alphabetical order of id name, so when several views are absent the
            // message names only the earliest. For example, with photo and titleText both missing
            // it reports photo.
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.priceView;
            android.widget.TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.rightPanel;
            android.view.View rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.separator;
            android.view.View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.timeText;
            android.widget.TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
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

            id = R.id.valueText;
            android.widget.TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups returned non-null. The arguments must
            // follow the constructor's parameter order, which the compiler checks only by type, so
            // swapping two TextViews would still compile and bind the wrong views.
            return new ImageTextPairBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, actionText, addressView, agentGroup, agentPhoto, captionText, dateTimeGroup, divider, endedLayout, endedWatchButton, endedWatchButtonDivider, footerView, iconView, pendingGroup, pendingWarningText, photo, priceView, rightPanel, separator, subtitleText, timeText, titleText, titleView, valueText);
        }
        // getResourceName returns the package:type/entry form, for example one ending in id/photo.
        // If id is not a known resource it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a caller never holds a binding with a null field; no partial instance
        // is created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
