/*
 * Gives typed access to the seven child views of
 * dashboard_fragment_chat_settings_predefined_messages, including an add button and a list of the
 * project's own EmptyViewRecyclerView class. inflate only inflates the layout and may attach it to
 * a parent, and bind does all the lookups. bind checks each id in turn and builds the binding
 * through the private constructor only when all of them are present. The first absent id is turned
 * into a NullPointerException that names its resource entry, so a layout change shows up at bind
 * time rather than later as a null field.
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
 * Holds the views of dashboard_fragment_chat_settings_predefined_messages. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentChatSettingsPredefinedMessagesBinding implements ViewBinding {
    /**
     * The same object that bind receives, cast to LinearLayout; getRoot exposes it.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton addButton;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.LinearLayout emptyLinearLayout;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Reached only from bind, after each of the seven lookups has returned a non-null view.
     */
    private DashboardFragmentChatSettingsPredefinedMessagesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton addButton, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.LinearLayout emptyLinearLayout, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.widget.ProgressBar progressBar, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.contentLayout = contentLayout;
        this.emptyLinearLayout = emptyLinearLayout;
        this.errorView = errorView;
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
    public static DashboardFragmentChatSettingsPredefinedMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container LayoutParams are applied to the root and it is not added
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentChatSettingsPredefinedMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent helps resolve layout params, but attaching is done separately by addView.
        // This keeps the returned view equal to the layout root, which bind needs for its cast.
        View root = inflater.inflate(R.layout.dashboard_fragment_chat_settings_predefined_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentChatSettingsPredefinedMessagesBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.addButton;
            // The found view is assigned as a MaterialButton, so a view with this id but another
            // class throws ClassCastException before the null check.
            com.google.android.material.button.MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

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

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The view must be an EmptyViewRecyclerView; a plain RecyclerView with this id fails
            // the implicit cast on this line.
            com.melrerex.ui.view.EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The argument order matches the constructor parameters, and the root cast happens
            // last, so a wrong root class is reported only when every child view exists.
            return new DashboardFragmentChatSettingsPredefinedMessagesBinding((android.widget.LinearLayout) rootView, addButton, contentLayout, emptyLinearLayout, errorView, progressBar, recyclerView, toolbar);
        }
        // Only the first missing id is reported: if both addButton and toolbar are absent, the
        // message names addButton, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
