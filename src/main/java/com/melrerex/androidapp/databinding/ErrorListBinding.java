/*
 * Maps the error_list layout onto typed references: a WindowInsetsFrameLayout root holding
 * errorView, listView, toolbar, titleText and loadingBar. The inflate overloads inflate the layout
 * and delegate to bind, which resolves the five children in that order and builds an instance only
 * if none is missing. getRoot hands back the root with its own type, not a plain View.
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
 * Holds the views of error_list. Every view is required: bind throws if one is absent.
 */
public final class ErrorListBinding implements ViewBinding {
    /**
     * Typed as WindowInsetsFrameLayout here and in getRoot, so bind's cast is the only place a
     * wrong root type surfaces.
     */
    @NonNull
    private final com.melrerex.ui.base.WindowInsetsFrameLayout rootView;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView listView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.ProgressBar loadingBar;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private ErrorListBinding(@NonNull com.melrerex.ui.base.WindowInsetsFrameLayout rootView, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView listView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.TextView titleText, @NonNull android.widget.ProgressBar loadingBar) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.listView = listView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.loadingBar = loadingBar;
    }

    @Override
    @NonNull
    public com.melrerex.ui.base.WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view unattached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled by addView below rather than by the inflater, which keeps
        // inflate's return value the layout root; a true flag with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.error_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.errorView;
            // The declared ErrorView type sets the cast of the generic lookup, so a view of
            // another class under this id throws ClassCastException.
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.listView;
            com.melrerex.ui.view.EmptyViewRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            android.widget.ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            // ClassCastException if rootView is not a WindowInsetsFrameLayout, for example when
            // bind is handed a view from a different layout.
            return new ErrorListBinding((com.melrerex.ui.base.WindowInsetsFrameLayout) rootView, errorView, listView, toolbar, titleText, loadingBar);
        }
        // Example: if titleText and loadingBar are both absent, id stops at R.id.titleText, so
        // only titleText appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
