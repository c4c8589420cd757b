/*
 * Inflates the agent-activities layout and binds its four required child views to public fields in
 * one pass. Either inflate overload ends in bind. bind looks each ID up under the root and throws,
 * naming the first one it cannot find; otherwise it casts the root to LinearLayout and builds the
 * binding through the private constructor. The fields are final and set only there, so a binding
 * never changes after bind returns.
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
 * Holds the views of aba_fragment_agent_activities. Every view is required: bind throws if one is absent.
 */
public final class AbaFragmentAgentActivitiesBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.view.View emptyView;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    private AbaFragmentAgentActivitiesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View emptyView, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.widget.ProgressBar progressBar, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AbaFragmentAgentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no parent layout params are generated for the root, and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbaFragmentAgentActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; the parent only supplies layout params, and the view is
        // added below when asked. If attachToParent is true with a null parent, the call fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(R.layout.aba_fragment_agent_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AbaFragmentAgentActivitiesBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.emptyView;
            // findChildViewById searches the root's descendants, not the root itself.
            android.view.View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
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

            id = R.id.recyclerView;
            com.melrerex.ui.view.EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new AbaFragmentAgentActivitiesBinding((android.widget.LinearLayout) rootView, emptyView, errorView, progressBar, recyclerView);
        }
        // This is reached only through a break; getResourceName turns the int ID into its full
        // package:id/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
