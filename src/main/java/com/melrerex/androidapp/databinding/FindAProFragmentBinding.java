/*
 * Binds the find_a_pro_fragment layout, whose root is a CoordinatorLayout, to a content layout, a
 * toolbar and a nested FindAProFragmentIncludedBarBinding. bind finds each id under the root in
 * turn, and for the included bar it hands the found view to
 * FindAProFragmentIncludedBarBinding.bind. The whole tree is therefore checked in one call, and
 * any missing view, outer or inner, ends in an exception.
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
 * Holds the views of find_a_pro_fragment. Every view is required: bind throws if one is absent.
 */
public final class FindAProFragmentBinding implements ViewBinding {
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    /**
     * A binding object rather than a view: its own root is the view carrying the includedBar id,
     * and its tab and pager fields are reached through it.
     */
    @NonNull
    public final FindAProFragmentIncludedBarBinding includedBar;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private FindAProFragmentBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull android.widget.LinearLayout contentLayout, @NonNull FindAProFragmentIncludedBarBinding includedBar, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.includedBar = includedBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindAProFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindAProFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the CoordinatorLayout root comes back even when a
        // parent is given; attaching, if asked, happens next.
        View root = inflater.inflate(R.layout.find_a_pro_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindAProFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.includedBar;
            View includedBarView = ViewBindings.findChildViewById(rootView, id);
            if (includedBarView == null) {
                break missingId;
            }
            // If the bar's root is present but its tab layout or pager is missing, the exception
            // comes from the inner bind and names that inner id, not includedBar; the toolbar
            // lookup below is then never reached.
            FindAProFragmentIncludedBarBinding includedBar = FindAProFragmentIncludedBarBinding.bind(includedBarView);

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FindAProFragmentBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, contentLayout, includedBar, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
