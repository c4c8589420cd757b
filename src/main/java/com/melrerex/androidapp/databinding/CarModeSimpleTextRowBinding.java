/*
 * Binds car_mode_simple_text_row, whose root is itself a TextView with no bound children, so bind
 * only casts and wraps it.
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
 * Holds the views of car_mode_simple_text_row. Every view is required: bind throws if one is absent.
 */
public final class CarModeSimpleTextRowBinding implements ViewBinding {
    /**
     * The sole view of this layout, reachable only through getRoot.
     */
    @NonNull
    private final android.widget.TextView rootView;

    private CarModeSimpleTextRowBinding(@NonNull android.widget.TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CarModeSimpleTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarModeSimpleTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attaching is done separately below and requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.car_mode_simple_text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarModeSimpleTextRowBinding bind(@NonNull View rootView) {
        // No lookup can fail here. The only failure is ClassCastException when the given view is
        // not a TextView.
        return new CarModeSimpleTextRowBinding((android.widget.TextView) rootView);
    }
}
