/*
 * Maps the details_fragment_listing_general layout onto four typed view fields. The inflate
 * overloads create the view tree and hand its root to bind. bind fetches each child by id and
 * builds the binding through the private constructor only when all four are present; otherwise it
 * throws. The fields are public final and fixed after construction.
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
 * Holds the views of details_fragment_listing_general. Every view is required: bind throws if one is absent.
 */
public final class DetailsFragmentListingGeneralBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is typed LinearLayout because bind casts the passed root to that
     * class.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.view.View elviZaAdHelper;

    @NonNull
    public final com.melrerex.ui.view.ErrorView layoutRoot;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Only bind calls this, after confirming that each view is non-null.
     */
    private DetailsFragmentListingGeneralBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View elviZaAdHelper, @NonNull com.melrerex.ui.view.ErrorView layoutRoot, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.elviZaAdHelper = elviZaAdHelper;
        this.layoutRoot = layoutRoot;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsFragmentListingGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsFragmentListingGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes attach false, so the parent only contributes layout params.
        // Adding to parent happens below, and that needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.details_fragment_listing_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsFragmentListingGeneralBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // elviZaAdHelper is checked first, so if it and title are both absent, the exception
            // names elviZaAdHelper.
            id = R.id.elviZaAdHelper;
            android.view.View elviZaAdHelper = ViewBindings.findChildViewById(rootView, id);
            if (elviZaAdHelper == null) {
                break missingId;
            }

            id = R.id.layoutRoot;
            com.melrerex.ui.view.ErrorView layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a LinearLayout passes every lookup but fails here with
            // ClassCastException.
            return new DetailsFragmentListingGeneralBinding((android.widget.LinearLayout) rootView, elviZaAdHelper, layoutRoot, recyclerView, title);
        }
        // The resource name, not the raw int, goes into the NullPointerException message, so a
        // missing title is reported by its id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
