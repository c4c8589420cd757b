/*
 * Wraps the sound_score_item_score_description layout, whose LinearLayout root must contain one
 * ListingCardView with id resources. SoundScoreItemBinding.bind also calls this class's bind for
 * its scoreDescription child, so a tree inflated here and one nested in that item go through the
 * same check.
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
 * Holds the views of sound_score_item_score_description. Every view is required: bind throws if one is absent.
 */
public final class SoundScoreItemScoreDescriptionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * The one required child; its absence makes bind throw naming resources.
     */
    @NonNull
    public final com.melrerex.ui.listings.ListingCardView resources;

    private SoundScoreItemScoreDescriptionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.listings.ListingCardView resources) {
        this.rootView = rootView;
        this.resources = resources;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoundScoreItemScoreDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout params to the inflater; attachToParent true with a null parent
     * fails when the root is added.
     */
    @NonNull
    public static SoundScoreItemScoreDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sound_score_item_score_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Makes a single lookup: if resources is absent, id still holds its id for the message. A root
     * that is not a LinearLayout fails the cast only after the child is found.
     */
    @NonNull
    public static SoundScoreItemScoreDescriptionBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.resources;
            com.melrerex.ui.listings.ListingCardView resources = ViewBindings.findChildViewById(rootView, id);
            if (resources == null) {
                break missingId;
            }

            return new SoundScoreItemScoreDescriptionBinding((android.widget.LinearLayout) rootView, resources);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
