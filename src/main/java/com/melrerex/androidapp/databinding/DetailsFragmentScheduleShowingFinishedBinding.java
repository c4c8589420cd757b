/*
 * Gives typed access to a screen's views, one of which is itself a nested binding. inflate creates
 * the tree from a layout resource and passes its root to bind, which finds the content subtree and
 * binds it through that subtree's own binding class. bind then finds the remaining views in
 * alphabetical id order and passes all of them to the private constructor. The first missing id
 * ends the search and is reported by name, and getRoot returns the top view.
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
 * Holds the views of details_fragment_schedule_showing_finished. Every view is required: bind throws if one is absent.
 */
public final class DetailsFragmentScheduleShowingFinishedBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * A nested binding, not a view: views of the included subtree are reached as content plus that
     * binding's fields, and only its root is found under R.id.content here.
     */
    @NonNull
    public final DetailsFragmentScheduleShowingFinishedContentBinding content;

    @NonNull
    public final android.widget.LinearLayout linearLayout;

    @NonNull
    public final android.widget.ImageView premiumAgentPhoto;

    @NonNull
    public final com.google.android.material.card.MaterialCardView premiumCard;

    /**
     * Typed plain View, so bind requires only that this id exist, not any particular class.
     */
    @NonNull
    public final android.view.View premiumListCollaboration;

    @NonNull
    public final android.view.View premiumListNotifications;

    @NonNull
    public final android.widget.TextView premiumListSoldPrice;

    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private DetailsFragmentScheduleShowingFinishedBinding(@NonNull android.widget.LinearLayout rootView, @NonNull DetailsFragmentScheduleShowingFinishedContentBinding content, @NonNull android.widget.LinearLayout linearLayout, @NonNull android.widget.ImageView premiumAgentPhoto, @NonNull com.google.android.material.card.MaterialCardView premiumCard, @NonNull android.view.View premiumListCollaboration, @NonNull android.view.View premiumListNotifications, @NonNull android.widget.TextView premiumListSoldPrice, @NonNull com.google.android.material.button.MaterialButton secondaryButton, @NonNull android.widget.TextView title, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.linearLayout = linearLayout;
        this.premiumAgentPhoto = premiumAgentPhoto;
        this.premiumCard = premiumCard;
        this.premiumListCollaboration = premiumListCollaboration;
        this.premiumListNotifications = premiumListNotifications;
        this.premiumListSoldPrice = premiumListSoldPrice;
        this.secondaryButton = secondaryButton;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsFragmentScheduleShowingFinishedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so nothing is attached and the caller must place getRoot into a
        // view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsFragmentScheduleShowingFinishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so LayoutInflater returns the layout's own root, which bind
        // casts; attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.details_fragment_schedule_showing_finished, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsFragmentScheduleShowingFinishedBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.content;
            // The content root is fetched as a plain View so its own absence is reported as
            // R.id.content before its inner views are examined.
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            // Delegation happens before linearLayout is looked up, so anything that bind raises
            // for the nested layout surfaces first, ahead of a missing view later in this method.
            DetailsFragmentScheduleShowingFinishedContentBinding content = DetailsFragmentScheduleShowingFinishedContentBinding.bind(contentView);

            id = R.id.linearLayout;
            android.widget.LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.premiumAgentPhoto;
            android.widget.ImageView premiumAgentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (premiumAgentPhoto == null) {
                break missingId;
            }

            id = R.id.premiumCard;
            // Cast to MaterialCardView, so a plain CardView under this id throws
            // ClassCastException rather than the missing-view exception.
            com.google.android.material.card.MaterialCardView premiumCard = ViewBindings.findChildViewById(rootView, id);
            if (premiumCard == null) {
                break missingId;
            }

            id = R.id.premiumListCollaboration;
            android.view.View premiumListCollaboration = ViewBindings.findChildViewById(rootView, id);
            if (premiumListCollaboration == null) {
                break missingId;
            }

            id = R.id.premiumListNotifications;
            android.view.View premiumListNotifications = ViewBindings.findChildViewById(rootView, id);
            if (premiumListNotifications == null) {
                break missingId;
            }

            id = R.id.premiumListSoldPrice;
            android.widget.TextView premiumListSoldPrice = ViewBindings.findChildViewById(rootView, id);
            if (premiumListSoldPrice == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            com.google.android.material.button.MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when content and all nine later lookups succeed; the root cast runs
            // last, after every child check.
            return new DetailsFragmentScheduleShowingFinishedBinding((android.widget.LinearLayout) rootView, content, linearLayout, premiumAgentPhoto, premiumCard, premiumListCollaboration, premiumListNotifications, premiumListSoldPrice, secondaryButton, title, toolbar);
        }
        // Example: with title and toolbar both absent, the break follows the title lookup, so the
        // message names id/title and toolbar is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
