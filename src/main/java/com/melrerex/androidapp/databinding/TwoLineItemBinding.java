/*
 * Exposes the four TextViews of a two_line_item layout (label, subtitle, textView and title) as
 * final fields on one object. The inflate overloads inflate R.layout.two_line_item and pass the
 * root to bind. bind resolves all four ids and builds the instance through the private
 * constructor. It can also wrap a tree inflated by other code if that tree's root is a
 * LinearLayout.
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
 * Holds the views of two_line_item. Every view is required: bind throws if one is absent.
 */
public final class TwoLineItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final android.widget.TextView title;

    /**
     * All four parameters are TextView and bind passes them by position, so swapping two arguments
     * compiles and quietly mismatches fields and views.
     */
    private TwoLineItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView label, @NonNull android.widget.TextView subtitle, @NonNull android.widget.TextView textView, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.label = label;
        this.subtitle = subtitle;
        this.textView = textView;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attachment happens through
        // addView, so a true flag needs a non-null parent, and bind runs only after the add.
        View root = inflater.inflate(R.layout.two_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLineItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.subtitle;
            android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.textView;
            android.widget.TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new TwoLineItemBinding((android.widget.LinearLayout) rootView, label, subtitle, textView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
