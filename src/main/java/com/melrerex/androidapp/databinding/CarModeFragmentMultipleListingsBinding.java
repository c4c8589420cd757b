/*
 * Binds car_mode_fragment_multiple_listings, whose only required child is a ListView under a
 * LinearLayout root. inflate builds the tree, optionally attaches it, and passes it to bind, which
 * looks up the list and wraps both views.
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
 * Holds the views of car_mode_fragment_multiple_listings. Every view is required: bind throws if one is absent.
 */
public final class CarModeFragmentMultipleListingsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * The one list this layout exposes; no adapter is set on it here.
     */
    @NonNull
    public final android.widget.ListView list;

    private CarModeFragmentMultipleListingsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ListView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarModeFragmentMultipleListingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarModeFragmentMultipleListingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as the layout's own root, which bind casts to
        // LinearLayout. parent, if given, only contributes layout params.
        View root = inflater.inflate(R.layout.car_mode_fragment_multiple_listings, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarModeFragmentMultipleListingsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.list;
            android.widget.ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new CarModeFragmentMultipleListingsBinding((android.widget.LinearLayout) rootView, list);
        }
        // R.id.list is the only lookup, so reaching this line means the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
