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
 * Holds the views of edit_listings_options_fragment_matrix_card. Every view is required: bind throws if one is absent.
 */
public final class EditListingsOptionsFragmentMatrixCardBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.card.MaterialCardView bindCard;

    private EditListingsOptionsFragmentMatrixCardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.card.MaterialCardView bindCard) {
        this.rootView = rootView;
        this.bindCard = bindCard;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditListingsOptionsFragmentMatrixCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditListingsOptionsFragmentMatrixCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_listings_options_fragment_matrix_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditListingsOptionsFragmentMatrixCardBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.bindCard;
            com.google.android.material.card.MaterialCardView bindCard = ViewBindings.findChildViewById(rootView, id);
            if (bindCard == null) {
                break missingId;
            }

            return new EditListingsOptionsFragmentMatrixCardBinding((android.widget.LinearLayout) rootView, bindCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
