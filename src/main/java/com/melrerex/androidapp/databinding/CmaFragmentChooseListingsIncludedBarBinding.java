/*
 * Binds the bar layout included in the choose-listings screen: a LinearLayout root with one text
 * view, emptyDescriptionView. It can be inflated alone, or bound to an existing root, which is
 * what the choose-listings binding does with the view it finds under its includedBar id.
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
 * Holds the views of cma_fragment_choose_listings_included_bar. Every view is required: bind throws if one is absent.
 */
public final class CmaFragmentChooseListingsIncludedBarBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView emptyDescriptionView;

    /**
     * Private; instances come only from bind, after its single lookup succeeded.
     */
    private CmaFragmentChooseListingsIncludedBarBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView emptyDescriptionView) {
        this.rootView = rootView;
        this.emptyDescriptionView = emptyDescriptionView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaFragmentChooseListingsIncludedBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaFragmentChooseListingsIncludedBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the root is returned rather than the parent, so bind receives
        // this layout's own root.
        View root = inflater.inflate(R.layout.cma_fragment_choose_listings_included_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaFragmentChooseListingsIncludedBarBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.emptyDescriptionView;
            android.widget.TextView emptyDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (emptyDescriptionView == null) {
                break missingId;
            }

            // Because of the cast, the root passed to bind, including one found through an
            // include, must be a LinearLayout, or ClassCastException is thrown.
            return new CmaFragmentChooseListingsIncludedBarBinding((android.widget.LinearLayout) rootView, emptyDescriptionView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With a single lookup, the message can only name emptyDescriptionView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
