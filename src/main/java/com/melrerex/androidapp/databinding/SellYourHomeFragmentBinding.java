/*
 * Gives typed access to a LinearLayout-rooted layout with a toolbar, a main LinearLayout and a
 * bottom FrameLayout. inflate builds the tree and delegates to bind, which checks bottomFrame,
 * mainLayout and toolbar in that order. bind throws on the first one that is absent. All fields
 * are final and set once, so a binding always points at the views of the tree it was built from.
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
 * Holds the views of sell_your_home_fragment. Every view is required: bind throws if one is absent.
 */
public final class SellYourHomeFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.FrameLayout bottomFrame;

    @NonNull
    public final android.widget.LinearLayout mainLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private SellYourHomeFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout bottomFrame, @NonNull android.widget.LinearLayout mainLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bottomFrame = bottomFrame;
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SellYourHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against the parent without attaching, so the returned view is this
     * layout's root. It is then added with addView only when attachToParent is true, which needs a
     * non-null parent.
     */
    @NonNull
    public static SellYourHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sell_your_home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SellYourHomeFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Ids are checked alphabetically. A layout missing mainLayout fails after bottomFrame was
        // found, toolbar is never looked up, and the message names mainLayout.
        missingId: {
            id = R.id.bottomFrame;
            android.widget.FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            android.widget.LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar id also appears in other bindings shown here, but this layout must use a
            // MaterialToolbar for it. A view of another type under this id fails the implicit cast
            // with ClassCastException.
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this unchecked cast throws ClassCastException
            // even though all three children were found.
            return new SellYourHomeFragmentBinding((android.widget.LinearLayout) rootView, bottomFrame, mainLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
