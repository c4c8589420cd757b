/*
 * Wraps the listing_additional_information_disclaimer layout, whose root is a single TextView with
 * no bound children. inflate builds the view, optionally attaches it, and passes it to bind, which
 * casts and stores it for getRoot.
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
 * Holds the views of listing_additional_information_disclaimer. Every view is required: bind throws if one is absent.
 */
public final class ListingAdditionalInformationDisclaimerBinding implements ViewBinding {
    @NonNull
    private final android.widget.TextView rootView;

    private ListingAdditionalInformationDisclaimerBinding(@NonNull android.widget.TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingAdditionalInformationDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingAdditionalInformationDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root, not the parent; addView
        // below does the attaching, and needs a non-null parent.
        View root = inflater.inflate(R.layout.listing_additional_information_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingAdditionalInformationDisclaimerBinding bind(@NonNull View rootView) {
        // The only check is this cast; a root of another type throws ClassCastException.
        return new ListingAdditionalInformationDisclaimerBinding((android.widget.TextView) rootView);
    }
}
