/*
 * Binds one row layout, find_a_pro_fragment_claim_profile_item, to its image, title and subtitle
 * under a LinearLayout root. FindAProFragmentClaimProfileBinding calls bind on four separate row
 * roots, so each instance covers one row, and bind throws at the first of the three ids it cannot
 * find below the given root.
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
 * Holds the views of find_a_pro_fragment_claim_profile_item: one benefit row of the claim-profile screen. Every view is required: bind throws if one is absent.
 */
public final class FindAProFragmentClaimProfileItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView subtitle;

    /**
     * Private, so an instance exists only after bind has found all three views.
     */
    private FindAProFragmentClaimProfileItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView image, @NonNull android.widget.TextView title, @NonNull android.widget.TextView subtitle) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindAProFragmentClaimProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindAProFragmentClaimProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating a row this way gives a standalone binding not tied to any claim-profile
        // screen; attaching waits until after this call.
        View root = inflater.inflate(R.layout.find_a_pro_fragment_claim_profile_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindAProFragmentClaimProfileItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Order is image, title, subtitle; a row missing both title and subtitle is reported as
        // title.
        missingId: {
            id = R.id.image;
            android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // Cast to LinearLayout: a row root of any other type throws ClassCastException, and so
            // does the claim-profile bind that called it.
            return new FindAProFragmentClaimProfileItemBinding((android.widget.LinearLayout) rootView, image, title, subtitle);
        }
        // The name comes from the row's own view, for example one ending in id/subtitle, and does
        // not say which of the four rows failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
