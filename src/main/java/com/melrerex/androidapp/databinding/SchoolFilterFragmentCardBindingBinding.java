/*
 * Wraps an inflated school_filter_fragment_card_binding layout, exposing its root LinearLayout, an
 * AutoCompleteTextView, a TextView label and an ImageButton as fields. Both inflate overloads end
 * in bind, which looks the three views up in a fixed order and only then builds the instance
 * through the private constructor. The first view not found aborts binding, so an instance never
 * holds a null field.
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
 * Holds the views of school_filter_fragment_card_binding. Every view is required: bind throws if one is absent.
 */
public final class SchoolFilterFragmentCardBindingBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.AutoCompleteTextView autoCompleteTextview;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.ImageButton clearButton;

    private SchoolFilterFragmentCardBindingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.AutoCompleteTextView autoCompleteTextview, @NonNull android.widget.TextView label, @NonNull android.widget.ImageButton clearButton) {
        this.rootView = rootView;
        this.autoCompleteTextview = autoCompleteTextview;
        this.label = label;
        this.clearButton = clearButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is not attached;
     * the caller places getRoot() itself.
     */
    @NonNull
    public static SchoolFilterFragmentCardBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolFilterFragmentCardBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate hands back the layout's root, not parent, which the
        // cast in bind relies on; a non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.school_filter_fragment_card_binding, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolFilterFragmentCardBindingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Lookups run autoCompleteTextview, label, clearButton and stop at the first miss, so
            // if both label and clearButton are absent the error names only label.
            id = R.id.autoCompleteTextview;
            android.widget.AutoCompleteTextView autoCompleteTextview = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteTextview == null) {
                break missingId;
            }

            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.clearButton;
            android.widget.ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; another root type throws
            // ClassCastException instead of the missing-view error.
            return new SchoolFilterFragmentCardBindingBinding((android.widget.LinearLayout) rootView, autoCompleteTextview, label, clearButton);
        }
        // Only reached after a break; getResourceName gives the id's package:type/entry name, so
        // the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
