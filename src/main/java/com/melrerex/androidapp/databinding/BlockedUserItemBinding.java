/*
 * Binds a list row layout rooted at a LinearLayout and exposes six of its child views as final
 * public fields. The inflate methods inflate the layout and pass the result to bind; bind looks
 * each id up in alphabetical field order and throws at the first one it cannot find, and otherwise
 * builds the binding through the private constructor.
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
 * Holds the views of blocked_user_item. Every view is required: bind throws if one is absent.
 */
public final class BlockedUserItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView nameText;

    /**
     * Typed as RadioButton, so the found view must be a RadioButton or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final android.widget.RadioButton radioButton;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.ImageView thumbnailImage;

    /**
     * Reached only from bind, after every lookup returned non-null.
     */
    private BlockedUserItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView dateText, @NonNull android.widget.ImageView iconView, @NonNull android.widget.TextView nameText, @NonNull android.widget.RadioButton radioButton, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.ImageView thumbnailImage) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.iconView = iconView;
        this.nameText = nameText;
        this.radioButton = radioButton;
        this.subtitleText = subtitleText;
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockedUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent only when attachToParent is true, and then parent must be
     * non-null, since addView is called on it; otherwise parent serves only for layout params.
     */
    @NonNull
    public static BlockedUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.blocked_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockedUserItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Example: with iconView and radioButton both absent, the break happens at iconView, so
        // the message names iconView and the later ids are not searched.
        missingId: {
            id = R.id.dateText;
            android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.iconView;
            android.widget.ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.nameText;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.radioButton;
            android.widget.RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.thumbnailImage;
            android.widget.ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            // The cast of rootView runs after the six lookups, so a root that is not a
            // LinearLayout throws ClassCastException only once all children were found.
            return new BlockedUserItemBinding((android.widget.LinearLayout) rootView, dateText, iconView, nameText, radioButton, subtitleText, thumbnailImage);
        }
        // Produces the full resource name, in package:type/entry form, for the message thrown
        // next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
