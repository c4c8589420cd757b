/*
 * Gives typed access to the views of the aba_fragment_customer layout. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or pass an already
 * inflated root to bind directly. bind resolves each id in turn and hands the listContent subtree
 * to AbaFragmentCustomerListContentBinding.bind. Only after that does it build the instance, so a
 * returned binding has every field set.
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
 * Holds the views of aba_fragment_customer. Every view is required: bind throws if one is absent.
 */
public final class AbaFragmentCustomerBinding implements ViewBinding {
    /**
     * Reached only through getRoot; bind casts the given root to LinearLayout, so a layout whose
     * root is another view class fails there with ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    /**
     * A nested binding rather than a View: it wraps the view found under R.id.listContent and
     * exposes that subtree's own views.
     */
    @NonNull
    public final AbaFragmentCustomerListContentBinding listContent;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private AbaFragmentCustomerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout contentLayout, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull AbaFragmentCustomerListContentBinding listContent, @NonNull android.widget.ProgressBar progressBar, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.listContent = listContent;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AbaFragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the inflater creates no parent-derived layout
        // parameters for the root and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbaFragmentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attaching off even when attaching is asked for, so inflate returns the new
        // root rather than the parent, and bind receives the layout's own LinearLayout; the parent
        // still supplies layout parameters.
        View root = inflater.inflate(R.layout.aba_fragment_customer, parent, false);
        // Attaching needs a non-null parent; with a null parent and attachToParent true, addView
        // fails with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AbaFragmentCustomerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.listContent;
            View listContentView = ViewBindings.findChildViewById(rootView, id);
            if (listContentView == null) {
                break missingId;
            }
            // Binding the subtree can throw for views missing inside listContent; that exception
            // names the inner id, not one from this layout.
            AbaFragmentCustomerListContentBinding listContent = AbaFragmentCustomerListContentBinding.bind(listContentView);

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new AbaFragmentCustomerBinding((android.widget.LinearLayout) rootView, contentLayout, errorView, listContent, progressBar, recyclerView, toolbar);
        }
        // Only reached by a break. For example, if both errorView and toolbar are missing, the
        // lookups stop at errorView, so only that resource name, in package:type/entry form,
        // reaches the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
