/*
 * Collects the eight views of a history layout into one object with typed fields, among them a
 * toolbar, a NestedScrollView with an inner LinearLayout, a progress bar and an ErrorView. inflate
 * inflates the layout resource and hands the root to bind. bind fetches the views one after
 * another and constructs the binding only when all eight resolve; otherwise it throws with the
 * name of the first id it could not find. Fields are final and assigned once, so a binding stays
 * tied to the view tree it was built from.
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
 * Holds the views of details_fragment_schedule_showing_history. Every view is required: bind throws if one is absent.
 */
public final class DetailsFragmentScheduleShowingHistoryBinding implements ViewBinding {
    /**
     * getRoot returns this with its LinearLayout type, so callers need no cast.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView agentBrokerNameText;

    @NonNull
    public final android.widget.TextView agentNameText;

    @NonNull
    public final android.widget.ImageView agentPhoto;

    /**
     * Typed as com.melrerex.ui.view.ErrorView, so the lookup casts to that class and a view of
     * another type under this id fails with ClassCastException.
     */
    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private DetailsFragmentScheduleShowingHistoryBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView agentBrokerNameText, @NonNull android.widget.TextView agentNameText, @NonNull android.widget.ImageView agentPhoto, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.widget.ProgressBar progressBar, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.LinearLayout scrollViewLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.agentBrokerNameText = agentBrokerNameText;
        this.agentNameText = agentNameText;
        this.agentPhoto = agentPhoto;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.scrollViewLayout = scrollViewLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is left detached. The caller is responsible for adding getRoot() to a view
     * hierarchy.
     */
    @NonNull
    public static DetailsFragmentScheduleShowingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsFragmentScheduleShowingHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, only supplies LayoutParams here. Attaching happens below, so root
        // stays the inflated layout that bind expects rather than the parent.
        View root = inflater.inflate(R.layout.details_fragment_schedule_showing_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsFragmentScheduleShowingHistoryBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run in field declaration order, so the id reported on failure is the earliest
        // absent one in that order, not necessarily the only absent one.
        missingId: {
            id = R.id.agentBrokerNameText;
            android.widget.TextView agentBrokerNameText = ViewBindings.findChildViewById(rootView, id);
            if (agentBrokerNameText == null) {
                break missingId;
            }

            id = R.id.agentNameText;
            android.widget.TextView agentNameText = ViewBindings.findChildViewById(rootView, id);
            if (agentNameText == null) {
                break missingId;
            }

            id = R.id.agentPhoto;
            android.widget.ImageView agentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (agentPhoto == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scrollView;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            android.widget.LinearLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new DetailsFragmentScheduleShowingHistoryBinding((android.widget.LinearLayout) rootView, agentBrokerNameText, agentNameText, agentPhoto, errorView, progressBar, scrollView, scrollViewLayout, toolbar);
        }
        // Example: a root containing everything except progressBar passes the first four checks,
        // sets id to R.id.progressBar and breaks, and the NullPointerException names that id.
        // scrollView, scrollViewLayout and toolbar are then never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
