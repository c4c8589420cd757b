/*
 * Wraps the chip layout, whose root is itself a Chip, so there are no child views to look up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of chip. Every view is required: bind throws if one is absent.
 */
public final class ChipBinding implements ViewBinding {
    @NonNull
    private final com.google.android.material.chip.Chip rootView;

    private ChipBinding(@NonNull com.google.android.material.chip.Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public com.google.android.material.chip.Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the Chip itself, not parent, is returned and passed to bind.
        View root = inflater.inflate(R.layout.chip, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipBinding bind(@NonNull View rootView) {
        // The cast is the only check: a non-Chip root throws ClassCastException, and there is no
        // missing-view NullPointerException path.
        return new ChipBinding((com.google.android.material.chip.Chip) rootView);
    }
}
