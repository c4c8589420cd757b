/*
 * Binds only the root LinearLayout of the button_2 layout and no child views. bind therefore makes
 * no id lookups and has no missing-view case to fail on.
 */
package com.melrerex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

/**
 * Holds the root of button_2: a details button's row, into which the adapter inflates the button's own layout.
 */
public final class ButtonBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    private ButtonBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. Attaching to it happens separately below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.button_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        // This explicit null check is the only test bind makes before wrapping the view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view is not a LinearLayout. Any LinearLayout is
        // accepted, whichever layout it came from.
        return new ButtonBinding((android.widget.LinearLayout) rootView);
    }
}
