/*
 * Wraps one inflated profile_card tree and exposes 48 of its descendant views, plus the
 * ConstraintLayout root, as final fields, so callers do not repeat their own lookups. Both inflate
 * overloads build the tree from R.layout.profile_card and pass its root to bind. bind looks up
 * each id in a fixed order and hands every result to the private constructor, so bind is the only
 * way an instance gets made. The first id that cannot be found ends the lookups, and bind throws a
 * NullPointerException that names that id.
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
 * Holds the views of profile_card. Every view is required: bind throws if one is absent.
 */
public final class ProfileCardBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the very view bind received, cast to
     * ConstraintLayout, and not one of the views looked up beneath it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView actionText;

    @NonNull
    public final android.widget.TextView addressView;

    /**
     * Typed as plain View, as are the other group, divider, separator, panel and qrCode fields, so
     * callers get only View members such as visibility and listeners unless they cast.
     */
    @NonNull
    public final android.view.View agentGroup;

    @NonNull
    public final android.widget.ImageView agentPhoto;

    /**
     * Only the view reference is bound here. Nothing in this class sets its adapter or layout
     * manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView agentsRecyclerView;

    @NonNull
    public final android.widget.ImageView background;

    @NonNull
    public final android.widget.TextView badge;

    @NonNull
    public final android.widget.TextView bioText;

    @NonNull
    public final android.view.View borderView;

    @NonNull
    public final android.widget.ImageView brokerLogo;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final com.google.android.material.button.MaterialButton callButton;

    @NonNull
    public final android.widget.TextView caption;

    @NonNull
    public final android.widget.TextView captionText;

    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final android.view.View dateTimeGroup;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final com.google.android.material.button.MaterialButton editPhotoButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton emailButton;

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
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.view.View locationGroup;

    @NonNull
    public final android.widget.ImageView logo;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.view.View pendingGroup;

    @NonNull
    public final android.widget.TextView pendingWarningText;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final android.widget.TextView priceView;

    @NonNull
    public final android.view.View qrCode;

    @NonNull
    public final android.view.View qrCodeTooltipGroup;

    @NonNull
    public final android.view.View rightPanel;

    /**
     * A LinearLayout found under the root by its id. It is a different object from the
     * ConstraintLayout that getRoot returns, because the lookups never match the root itself.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.ImageView secondaryIcon;

    @NonNull
    public final android.view.View separator;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView valueText;

    @NonNull
    public final com.google.android.material.button.MaterialButton websiteButton;

    /**
     * Private and called only from bind, after every argument has been checked for null; it stores
     * references and does no lookups of its own. Many parameters share a type, so a swapped pair
     * would still compile. The parameter order must therefore stay in step with the argument order
     * in bind's final call.
     */
    private ProfileCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView actionText, @NonNull android.widget.TextView addressView, @NonNull android.view.View agentGroup, @NonNull android.widget.ImageView agentPhoto, @NonNull androidx.recyclerview.widget.RecyclerView agentsRecyclerView, @NonNull android.widget.ImageView background, @NonNull android.widget.TextView badge, @NonNull android.widget.TextView bioText, @NonNull android.view.View borderView, @NonNull android.widget.ImageView brokerLogo, @NonNull com.google.android.material.button.MaterialButton button, @NonNull com.google.android.material.button.MaterialButton callButton, @NonNull android.widget.TextView caption, @NonNull android.widget.TextView captionText, @NonNull android.widget.FrameLayout container, @NonNull android.view.View dateTimeGroup, @NonNull android.view.View divider, @NonNull com.google.android.material.button.MaterialButton editPhotoButton, @NonNull com.google.android.material.button.MaterialButton emailButton, @NonNull android.widget.LinearLayout endedLayout, @NonNull com.google.android.material.button.MaterialButton endedWatchButton, @NonNull android.view.View endedWatchButtonDivider, @NonNull android.widget.TextView footerView, @NonNull android.widget.ImageView iconView, @NonNull android.widget.ImageView image, @NonNull android.widget.TextView label, @NonNull android.widget.TextView labelText, @NonNull android.view.View locationGroup, @NonNull android.widget.ImageView logo, @NonNull android.widget.TextView nameText, @NonNull android.view.View pendingGroup, @NonNull android.widget.TextView pendingWarningText, @NonNull android.widget.ImageView photo, @NonNull android.widget.TextView priceView, @NonNull android.view.View qrCode, @NonNull android.view.View qrCodeTooltipGroup, @NonNull android.view.View rightPanel, @NonNull android.widget.LinearLayout rootLayout, @NonNull android.widget.ImageView secondaryIcon, @NonNull android.view.View separator, @NonNull android.widget.TextView subtitle, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView timeText, @NonNull android.widget.TextView title, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView titleView, @NonNull android.widget.TextView valueText, @NonNull com.google.android.material.button.MaterialButton websiteButton) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.addressView = addressView;
        this.agentGroup = agentGroup;
        this.agentPhoto = agentPhoto;
        this.agentsRecyclerView = agentsRecyclerView;
        this.background = background;
        this.badge = badge;
        this.bioText = bioText;
        this.borderView = borderView;
        this.brokerLogo = brokerLogo;
        this.button = button;
        this.callButton = callButton;
        this.caption = caption;
        this.captionText = captionText;
        this.container = container;
        this.dateTimeGroup = dateTimeGroup;
        this.divider = divider;
        this.editPhotoButton = editPhotoButton;
        this.emailButton = emailButton;
        this.endedLayout = endedLayout;
        this.endedWatchButton = endedWatchButton;
        this.endedWatchButtonDivider = endedWatchButtonDivider;
        this.footerView = footerView;
        this.iconView = iconView;
        this.image = image;
        this.label = label;
        this.labelText = labelText;
        this.locationGroup = locationGroup;
        this.logo = logo;
        this.nameText = nameText;
        this.pendingGroup = pendingGroup;
        this.pendingWarningText = pendingWarningText;
        this.photo = photo;
        this.priceView = priceView;
        this.qrCode = qrCode;
        this.qrCodeTooltipGroup = qrCodeTooltipGroup;
        this.rightPanel = rightPanel;
        this.rootLayout = rootLayout;
        this.secondaryIcon = secondaryIcon;
        this.separator = separator;
        this.subtitle = subtitle;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.title = title;
        this.titleText = titleText;
        this.titleView = titleView;
        this.valueText = valueText;
        this.websiteButton = websiteButton;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * layout-specific members without a cast.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent, the inflater does not turn the
     * root's layout_ attributes into layout params, so whoever adds the root somewhere supplies
     * them.
     */
    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToRoot false, and attachment happens by hand. That
     * way the view handed to bind is the layout's own root, not parent, which LayoutInflater
     * returns when it attaches.
     */
    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is still passed so that the inflater can build layout params of the parent's type
        // from the root's layout_ attributes.
        View root = inflater.inflate(R.layout.profile_card, parent, false);
        // Passing attachToParent as true requires a non-null parent; with null, addView is called
        // on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after addView, so if a required view is missing, the exception comes after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the profile_card ids, not only one produced by inflate.
     * The view passed in must itself be a ConstraintLayout; otherwise the cast in the final call
     * throws ClassCastException, and only after every lookup has succeeded.
     */
    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Each break jumps past the return and lands on the throw after the block. Falling off the
        // end of the block cannot happen, because its last statement returns.
        missingId: {
            // Lookups run in the fixed order below. When several views are absent, only the first
            // one in this order is reported.
            id = R.id.actionText;
            // findChildViewById searches the views under rootView and skips rootView itself. Its
            // generic result is cast to the declared local type, so a view with this id but a
            // different class throws ClassCastException instead of giving null.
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
            android.view.View agentGroup = ViewBindings.findChildViewById(rootView, id);
            if (agentGroup == null) {
                break missingId;
            }

            id = R.id.agentPhoto;
            android.widget.ImageView agentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (agentPhoto == null) {
                break missingId;
            }

            id = R.id.agentsRecyclerView;
            androidx.recyclerview.widget.RecyclerView agentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (agentsRecyclerView == null) {
                break missingId;
            }

            id = R.id.background;
            android.widget.ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.badge;
            android.widget.TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            // Suppose badge and bioText are both missing: this lookup is never reached. The break
            // at badge left id as R.id.badge, so the message names badge alone.
            id = R.id.bioText;
            android.widget.TextView bioText = ViewBindings.findChildViewById(rootView, id);
            if (bioText == null) {
                break missingId;
            }

            id = R.id.borderView;
            android.view.View borderView = ViewBindings.findChildViewById(rootView, id);
            if (borderView == null) {
                break missingId;
            }

            id = R.id.brokerLogo;
            android.widget.ImageView brokerLogo = ViewBindings.findChildViewById(rootView, id);
            if (brokerLogo == null) {
                break missingId;
            }

            // A view with this id that is not a MaterialButton fails the cast here, even if it is
            // some other kind of button.
            id = R.id.button;
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.callButton;
            com.google.android.material.button.MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.caption;
            android.widget.TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.captionText;
            android.widget.TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.container;
            android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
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

            id = R.id.editPhotoButton;
            com.google.android.material.button.MaterialButton editPhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (editPhotoButton == null) {
                break missingId;
            }

            id = R.id.emailButton;
            com.google.android.material.button.MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }

            id = R.id.endedLayout;
            android.widget.LinearLayout endedLayout = ViewBindings.findChildViewById(rootView, id);
            if (endedLayout == null) {
                break missingId;
            }

            id = R.id.endedWatchButton;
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

            id = R.id.image;
            android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.labelText;
            android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.locationGroup;
            android.view.View locationGroup = ViewBindings.findChildViewById(rootView, id);
            if (locationGroup == null) {
                break missingId;
            }

            id = R.id.logo;
            android.widget.ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.nameText;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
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
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.priceView;
            android.widget.TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.qrCode;
            android.view.View qrCode = ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.qrCodeTooltipGroup;
            android.view.View qrCodeTooltipGroup = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeTooltipGroup == null) {
                break missingId;
            }

            id = R.id.rightPanel;
            android.view.View rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            // Only descendants are searched, so this lookup cannot return the ConstraintLayout
            // root, even though the name suggests a root.
            id = R.id.rootLayout;
            android.widget.LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.secondaryIcon;
            android.widget.ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondaryIcon == null) {
                break missingId;
            }

            id = R.id.separator;
            android.view.View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.subtitle;
            android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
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

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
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

            // This is the last lookup. Getting past it means all 48 locals are non-null, which is
            // what the @NonNull parameters of the constructor rely on.
            id = R.id.websiteButton;
            com.google.android.material.button.MaterialButton websiteButton = ViewBindings.findChildViewById(rootView, id);
            if (websiteButton == null) {
                break missingId;
            }

            // The arguments mirror the constructor's parameter list one for one. The cast on
            // rootView is the only check made of the root's own type.
            return new ProfileCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, actionText, addressView, agentGroup, agentPhoto, agentsRecyclerView, background, badge, bioText, borderView, brokerLogo, button, callButton, caption, captionText, container, dateTimeGroup, divider, editPhotoButton, emailButton, endedLayout, endedWatchButton, endedWatchButtonDivider, footerView, iconView, image, label, labelText, locationGroup, logo, nameText, pendingGroup, pendingWarningText, photo, priceView, qrCode, qrCodeTooltipGroup, rightPanel, rootLayout, secondaryIcon, separator, subtitle, subtitleText, timeText, title, titleText, titleView, valueText, websiteButton);
        }
        // Reached only through a break, with id holding the first absent view's id.
        // getResourceName gives it in package:type/entry form, so a missing badge produces a name
        // ending in id/badge. getResourceName itself throws Resources.NotFoundException if
        // rootView's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind and inflate need no try/catch; nothing in
        // this class catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
