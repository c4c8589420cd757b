/*
 * Maps the details_fragment_listing_transaction_history layout onto six typed fields: three
 * LinearLayouts, an ErrorView, a NestedScrollView and a MaterialToolbar. Either inflate overload
 * inflates that layout and passes the root to bind. bind checks the six children by id in
 * declaration order and creates the binding through the private constructor only when all are
 * present. A missing child stops the lookups at once and becomes a NullPointerException naming its
 * id; after construction the fields stay fixed.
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
 * Holds the views of details_fragment_listing_transaction_history. Every view is required: bind throws if one is absent.
 */
public final class DetailsFragmentListingTransactionHistoryBinding implements ViewBinding {
    /**
     * Handed back by getRoot; bind's cast makes it a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.LinearLayout emptyLinearLayout;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.widget.LinearLayout loadingLayout;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private, so instances exist only through bind, with every argument already checked for null.
     */
    private DetailsFragmentListingTransactionHistoryBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.LinearLayout emptyLinearLayout, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.widget.LinearLayout loadingLayout, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.emptyLinearLayout = emptyLinearLayout;
        this.errorView = errorView;
        this.loadingLayout = loadingLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsFragmentListingTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsFragmentListingTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach stays false for the inflater, and parent only supplies layout params. The addView
        // below attaches the root and throws NullPointerException if parent is null while
        // attachToParent is true.
        View root = inflater.inflate(R.layout.details_fragment_listing_transaction_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // addView has already happened, so a bind failure leaves the root inside parent.
        return bind(root);
    }

    @NonNull
    public static DetailsFragmentListingTransactionHistoryBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Checks run contentLayout, emptyLinearLayout, errorView, loadingLayout, scrollView,
            // toolbar; with errorView and scrollView both missing, the message names errorView.
            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.emptyLinearLayout;
            android.widget.LinearLayout emptyLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLinearLayout == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            android.widget.LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only reached when all six lookups succeed; ClassCastException is thrown here if
            // rootView is not a LinearLayout.
            return new DetailsFragmentListingTransactionHistoryBinding((android.widget.LinearLayout) rootView, contentLayout, emptyLinearLayout, errorView, loadingLayout, scrollView, toolbar);
        }
        // The message carries the resource name of id rather than its number, for example the full
        // name of R.id.emptyLinearLayout when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
