/*
 * Binds the info_window layout. inflate builds it and optionally attaches it to a parent. bind
 * then looks up four children (address, icon, photo, price) and stores them as final fields
 * alongside the LinearLayout root, or throws naming the first id it could not find.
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
 * Holds the views of info_window. Every view is required: bind throws if one is absent.
 */
public final class InfoWindowBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView address;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final android.widget.TextView price;

    /**
     * Private, so bind is the only path to an instance and every field arrives already checked
     * non-null.
     */
    private InfoWindowBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView address, @NonNull android.widget.ImageView icon, @NonNull android.widget.ImageView photo, @NonNull android.widget.TextView price) {
        this.rootView = rootView;
        this.address = address;
        this.icon = icon;
        this.photo = photo;
        this.price = price;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root's layout_* attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach set to false, inflate returns the inflated root rather than parent. parent
        // only supplies layout params, and addView below does the attaching, which needs parent to
        // be non-null.
        View root = inflater.inflate(R.layout.info_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoWindowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run in the order address, icon, photo, price. With icon and price both absent,
        // only icon is reported.
        missingId: {
            id = R.id.address;
            android.widget.TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.icon;
            android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.price;
            android.widget.TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a root that is not a LinearLayout fails with
            // ClassCastException only once every child has been found.
            return new InfoWindowBinding((android.widget.LinearLayout) rootView, address, icon, photo, price);
        }
        // The message carries the full resource name, for example one ending in id/price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
