/*
 * Wraps an inflated LinearLayout and exposes two MaterialButtons, a FrameLayout and an inner
 * LinearLayout as final fields. Both inflate overloads call bind, which looks the four ids up in a
 * fixed order under the root. It stops at the first one absent and throws naming it; otherwise it
 * builds the binding.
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
 * Holds the views of find_a_pro_fragment_tab_brokers. Every view is required: bind throws if one is absent.
 */
public final class FindAProFragmentTabBrokersBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view bind received, cast to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final android.widget.FrameLayout contentFrame;

    @NonNull
    public final com.google.android.material.button.MaterialButton footerButton;

    /**
     * A second LinearLayout below the root, distinct from rootView. It is found by its own id, not
     * by the cast.
     */
    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    /**
     * Private: only bind calls it, after all four lookups succeed, so every field is non-null.
     */
    private FindAProFragmentTabBrokersBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull android.widget.FrameLayout contentFrame, @NonNull com.google.android.material.button.MaterialButton footerButton, @NonNull android.widget.LinearLayout scrollViewLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.footerButton = footerButton;
        this.scrollViewLayout = scrollViewLayout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindAProFragmentTabBrokersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindAProFragmentTabBrokersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false and done by hand below, because LayoutInflater.inflate returns the
        // parent, not the new view, when it attaches, and bind needs the new view. parent still
        // supplies layout params. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.find_a_pro_fragment_tab_brokers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindAProFragmentTabBrokersBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Order is actionButton, contentFrame, footerButton, scrollViewLayout. For example, if
        // contentFrame and scrollViewLayout are both absent, id holds contentFrame when the block
        // is left, and only that one is named.
        missingId: {
            id = R.id.actionButton;
            com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.contentFrame;
            android.widget.FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.footerButton;
            com.google.android.material.button.MaterialButton footerButton = ViewBindings.findChildViewById(rootView, id);
            if (footerButton == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            android.widget.LinearLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root isn't a LinearLayout, even when all four
            // children exist.
            return new FindAProFragmentTabBrokersBinding((android.widget.LinearLayout) rootView, actionButton, contentFrame, footerButton, scrollViewLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
