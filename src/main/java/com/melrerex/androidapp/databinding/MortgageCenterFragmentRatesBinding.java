/*
 * Binds the mortgage_center_fragment_rates layout to ten typed public fields, one for each child
 * view with an id. inflate builds the tree, attaches it to a parent only on request, and then
 * delegates to bind. bind checks the ids one by one in a fixed order and builds an instance only
 * when every one is found, so every instance is fully populated. The root itself is not looked up
 * by id; it is cast to LinearLayout and kept for getRoot.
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
 * Holds the views of mortgage_center_fragment_rates. Every view is required: bind throws if one is absent.
 */
public final class MortgageCenterFragmentRatesBinding implements ViewBinding {
    /**
     * Holds the root passed to bind; it is distinct from contentLayout, mainLayout and
     * ratesLayout, which are children found by id even though they share its type.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Like every public field here, it is final and set only by the constructor, so the reference
     * stays the same for the life of the binding.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView detailView;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.widget.TextView firstText;

    @NonNull
    public final android.widget.LinearLayout mainLayout;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.LinearLayout ratesLayout;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView valueView;

    /**
     * Private, so bind is the only way to build an instance, and bind passes no null argument.
     */
    private MortgageCenterFragmentRatesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.TextView detailView, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.widget.TextView firstText, @NonNull android.widget.LinearLayout mainLayout, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.LinearLayout ratesLayout, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull android.widget.TextView titleView, @NonNull android.widget.TextView valueView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.detailView = detailView;
        this.errorView = errorView;
        this.firstText = firstText;
        this.mainLayout = mainLayout;
        this.progressBar = progressBar;
        this.ratesLayout = ratesLayout;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    /**
     * The covariant return type lets callers use the root as a LinearLayout without a cast.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A shortcut for inflate with no parent and no attaching; the caller must add getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static MortgageCenterFragmentRatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MortgageCenterFragmentRatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, even when a parent is given; the parent only supplies layout params
        // for the root.
        View root = inflater.inflate(R.layout.mortgage_center_fragment_rates, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on a root that was inflated from this layout elsewhere; each call looks the views up
     * again and returns a new binding.
     */
    @NonNull
    public static MortgageCenterFragmentRatesBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Setting id before the lookup keeps it correct for the error message if contentLayout
            // is missing.
            id = R.id.contentLayout;
            // The lookup searches beneath rootView; a view whose class does not match the local's
            // type throws ClassCastException at this assignment rather than breaking out.
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.detailView;
            android.widget.TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.firstText;
            android.widget.TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            android.widget.LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.ratesLayout;
            android.widget.LinearLayout ratesLayout = ViewBindings.findChildViewById(rootView, id);
            if (ratesLayout == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.titleView;
            android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.valueView;
            android.widget.TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // Reached only when all ten lookups are non-null; the cast then needs the layout's
            // root element to be a LinearLayout.
            return new MortgageCenterFragmentRatesBinding((android.widget.LinearLayout) rootView, contentLayout, detailView, errorView, firstText, mainLayout, progressBar, ratesLayout, refreshLayout, titleView, valueView);
        }
        // Turns the numeric id into its full resource name, such as one ending in id/detailView
        // when contentLayout is present but detailView is not.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so a caller that catches it sees the missing
        // id only in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
