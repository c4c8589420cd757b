/*
 * Binds car_mode_relative_row, a LinearLayout holding a photo and four text views. Unlike the
 * labelled-block pattern in the other bindings, bind only casts the root. The constructor performs
 * the five lookups, each wrapped in Objects.requireNonNull, so construction itself throws on the
 * first missing view.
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
 * Holds the views of car_mode_relative_row. Every view is required: bind throws if one is absent.
 */
public final class CarModeRelativeRowBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView hint;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.TextView value;

    /**
     * Lookups run in the order photo, title, hint, label, value. The NullPointerException message
     * uses the short name written here rather than the resource name; for example, it ends in "ID:
     * hint" when only hint is absent.
     */
    private CarModeRelativeRowBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.photo),
                "Missing required view with ID: photo");
        this.title = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title),
                "Missing required view with ID: title");
        this.hint = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.hint),
                "Missing required view with ID: hint");
        this.label = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.label),
                "Missing required view with ID: label");
        this.value = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.value),
                "Missing required view with ID: value");
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarModeRelativeRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarModeRelativeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.car_mode_relative_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarModeRelativeRowBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException even if all five children exist.
        return new CarModeRelativeRowBinding((android.widget.LinearLayout) rootView);
    }
}
