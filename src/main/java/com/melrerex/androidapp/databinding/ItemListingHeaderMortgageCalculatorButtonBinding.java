/*
 * Turns the item_listing_header_mortgage_calculator_button layout into a typed holder. Either
 * inflate overload builds the views from the resource and hands the root to bind. bind looks up
 * the single child by id and passes it, with the root, to the private constructor. Instances come
 * only from bind and their fields are final, so a holder always points at the views it was built
 * from.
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
 * Holds the views of item_listing_header_mortgage_calculator_button. Every view is required: bind throws if one is absent.
 */
public final class ItemListingHeaderMortgageCalculatorButtonBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.view.View compoundDrawablesRelative;

    private ItemListingHeaderMortgageCalculatorButtonBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View compoundDrawablesRelative) {
        this.rootView = rootView;
        this.compoundDrawablesRelative = compoundDrawablesRelative;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListingHeaderMortgageCalculatorButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListingHeaderMortgageCalculatorButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false. A non-null parent is passed only so the
        // inflater builds layout params for it; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_listing_header_mortgage_calculator_button, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; the one-argument inflate
            // avoids this by passing false with a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListingHeaderMortgageCalculatorButtonBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.compoundDrawablesRelative;
            android.view.View compoundDrawablesRelative = ViewBindings.findChildViewById(rootView, id);
            if (compoundDrawablesRelative == null) {
                break missingId;
            }

            return new ItemListingHeaderMortgageCalculatorButtonBinding((android.widget.LinearLayout) rootView, compoundDrawablesRelative);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
