/*
 * Binds the multi_select_fragment_appointments layout to five typed public fields covering its app
 * bar, toolbar, error view, list and progress bar. inflate creates the view tree, attaches it only
 * when asked, and passes the root to bind. bind looks the ids up in the order appBarLayout,
 * errorView, recyclerView, toolbar, progressBar and throws at the first one missing. Only when all
 * five are found does it build an instance, with the root cast to LinearLayout.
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
 * Holds the views of multi_select_fragment_appointments. Every view is required: bind throws if one is absent.
 */
public final class MultiSelectFragmentAppointmentsBinding implements ViewBinding {
    /**
     * Not found by id like the other fields; it is the view passed to bind itself, exposed through
     * getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    /**
     * Its type is EmptyViewRecyclerView, not the plain RecyclerView, so the view with this id must
     * be of that class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    /**
     * Looked up before progressBar, even though it is declared after recyclerView; only the lookup
     * order affects which missing id is reported.
     */
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Private and reached only from bind, so each field is non-null whenever an instance exists.
     */
    private MultiSelectFragmentAppointmentsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.ProgressBar progressBar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached and with no parent-derived layout params; the caller must attach
     * getRoot() itself.
     */
    @NonNull
    public static MultiSelectFragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiSelectFragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always detached at inflate time; the attachToParent flag is applied afterwards by
        // addView.
        View root = inflater.inflate(R.layout.multi_select_fragment_appointments, parent, false);
        // parent must be non-null when attachToParent is true, because it is dereferenced here
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a root from either inflate call or from a fragment's own inflated view; it returns
     * a new binding on every call.
     */
    @NonNull
    public static MultiSelectFragmentAppointmentsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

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

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // progressBar is checked last, so it is named in the error only when the other four
            // views are all present.
            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Requires the layout's root element to be a LinearLayout; the cast runs only after
            // all five lookups.
            return new MultiSelectFragmentAppointmentsBinding((android.widget.LinearLayout) rootView, appBarLayout, errorView, recyclerView, toolbar, progressBar);
        }
        // getResourceName yields the package:type/entry form, so a missing toolbar is reported
        // with a name ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carries the missing id in its message, so bind either returns a
        // complete binding or throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
