/*
 * Binds the nearby_places_fragment_list layout, whose LinearLayout root holds an error view, an
 * EmptyViewRecyclerView, a progress bar and a text view. inflate creates the tree and passes the
 * root to bind, which checks the four IDs in turn. The binding is constructed only if each one
 * resolves. A missing view stops the search at that ID and raises NullPointerException naming it,
 * so holders of a binding can read every field without null checks.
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
 * Holds the views of nearby_places_fragment_list. Every view is required: bind throws if one is absent.
 */
public final class NearbyPlacesFragmentListBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.TextView textView;

    /**
     * Private and called only from bind, with references that have already been checked, so the
     * fields need no further validation.
     */
    private NearbyPlacesFragmentListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.TextView textView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NearbyPlacesFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NearbyPlacesFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false here keeps inflate from attaching. When attachToParent is true, the next lines
        // attach the root, and parent must then be non-null.
        View root = inflater.inflate(R.layout.nearby_places_fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearbyPlacesFragmentListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            com.melrerex.ui.view.EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Last of the four lookups. If errorView and textView were both absent, the message
            // would name errorView, because it is checked first.
            id = R.id.textView;
            android.widget.TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new NearbyPlacesFragmentListBinding((android.widget.LinearLayout) rootView, errorView, recyclerView, progressBar, textView);
        }
        // getResourceName gives the failed ID a name of the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
