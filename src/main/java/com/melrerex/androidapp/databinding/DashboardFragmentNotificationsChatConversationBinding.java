/*
 * Gives typed access to the thirteen child views of
 * dashboard_fragment_notifications_chat_conversation. These include text fields, two images, a
 * search input, a list, a progress bar, an error view, a BottomBarLayout and a toolbar. inflate
 * creates the view tree and passes it to bind, which looks up each id in a fixed order. bind
 * builds the binding through the private constructor only after every lookup succeeds. A single
 * missing view aborts the whole bind with a NullPointerException naming the first absent id, so no
 * partly filled binding is ever returned.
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
 * Holds the views of dashboard_fragment_notifications_chat_conversation. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentNotificationsChatConversationBinding implements ViewBinding {
    /**
     * The inflated root, cast to LinearLayout in bind; getRoot returns this object.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView addressText;

    /**
     * The field is typed as BottomBarLayout, so bind requires a view of that class under this id.
     */
    @NonNull
    public final com.melrerex.ui.dashboard.view.BottomBarLayout appBarLayout;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.widget.LinearLayout footerLayout;

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final com.google.android.material.button.MaterialButton predefinedMessagesButton;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.EditText searchInput;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private and reached only from bind, once all thirteen views have been found. Each parameter
     * is stored as-is in a final field.
     */
    private DashboardFragmentNotificationsChatConversationBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView addressText, @NonNull com.melrerex.ui.dashboard.view.BottomBarLayout appBarLayout, @NonNull android.widget.LinearLayout contentLayout, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.widget.LinearLayout footerLayout, @NonNull android.widget.ImageView iconImage, @NonNull android.widget.ImageView photo, @NonNull com.google.android.material.button.MaterialButton predefinedMessagesButton, @NonNull android.widget.ProgressBar progressBar, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.EditText searchInput, @NonNull android.widget.TextView subtitleText, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.photo = photo;
        this.predefinedMessagesButton = predefinedMessagesButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentNotificationsChatConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach gives a root without container LayoutParams, left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentNotificationsChatConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, which is what bind's
        // LinearLayout cast needs.
        View root = inflater.inflate(R.layout.dashboard_fragment_notifications_chat_conversation, parent, false);
        // The caller chooses whether to attach; a true flag needs a non-null parent, or addView
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentNotificationsChatConversationBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.addressText;
            // This lookup runs first, so a missing addressText is reported ahead of any other
            // missing view.
            android.widget.TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            // A view with this id that is not a BottomBarLayout throws ClassCastException here
            // rather than producing the missing-view message.
            com.melrerex.ui.dashboard.view.BottomBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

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

            id = R.id.footerLayout;
            android.widget.LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.iconImage;
            android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The photo and iconImage lookups both only need an ImageView, so any ImageView
            // subclass with either id is accepted.
            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.predefinedMessagesButton;
            com.google.android.material.button.MaterialButton predefinedMessagesButton = ViewBindings.findChildViewById(rootView, id);
            if (predefinedMessagesButton == null) {
                break missingId;
            }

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

            id = R.id.searchInput;
            // Must be an EditText or a subclass of it; any other class with this id fails the
            // implicit cast.
            android.widget.EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list. The root cast runs
            // last, so a non-LinearLayout root is reported only when all thirteen children exist.
            return new DashboardFragmentNotificationsChatConversationBinding((android.widget.LinearLayout) rootView, addressText, appBarLayout, contentLayout, errorView, footerLayout, iconImage, photo, predefinedMessagesButton, progressBar, recyclerView, searchInput, subtitleText, toolbar);
        }
        // Example: with photo and toolbar both absent, the lookups pass addressText through
        // iconImage and stop at photo, so photo's id is the one named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
