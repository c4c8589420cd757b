/*
 * Binds mls_edit_fragment_agent_search, which holds a RecyclerView and an androidx SearchView
 * under a LinearLayout root. inflate builds the tree and calls bind. bind returns a binding only
 * if both children are found, and otherwise throws, naming the missing id.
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
 * Holds the views of mls_edit_fragment_agent_search. Every view is required: bind throws if one is absent.
 */
public final class MlsEditFragmentAgentSearchBinding implements ViewBinding {
    /**
     * Returned by getRoot, and set only from the view bind received, cast to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;

    private MlsEditFragmentAgentSearchBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.appcompat.widget.SearchView searchView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MlsEditFragmentAgentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MlsEditFragmentAgentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the addView below, so the returned tree is always the layout's own
        // root, and parent only supplies layout params.
        View root = inflater.inflate(R.layout.mls_edit_fragment_agent_search, parent, false);
        // A true value with a null parent fails at addView, so callers that attach must pass a
        // container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MlsEditFragmentAgentSearchBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // recyclerView is checked first. If both views are absent, the message names recyclerView
        // and searchView is not looked up.
        missingId: {
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchView;
            androidx.appcompat.widget.SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            // Cast to LinearLayout only after both children are found.
            return new MlsEditFragmentAgentSearchBinding((android.widget.LinearLayout) rootView, recyclerView, searchView);
        }
        // Runs only after a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
