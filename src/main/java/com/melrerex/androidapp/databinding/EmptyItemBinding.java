/*
 * Wraps the root of the empty_item layout, which has no id-bound child views. Both inflate paths
 * end in bind, which only checks for null and casts the root to LinearLayout.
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
 * Holds the root of empty_item: a divider between the details' sections.
 */
public final class EmptyItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    private EmptyItemBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent only for layout params; attachToParent true requires a non-null parent for
     * addView.
     */
    @NonNull
    public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyItemBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this explicit check turns a null argument into a
        // NullPointerException with message "rootView". A null would otherwise pass the cast below
        // silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if rootView is not a LinearLayout.
        return new EmptyItemBinding((android.widget.LinearLayout) rootView);
    }
}
