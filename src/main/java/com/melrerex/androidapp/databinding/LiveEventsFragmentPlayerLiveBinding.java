/*
 * Exposes the nine child views of an inflated live_events_fragment_player_live tree. These are a
 * chat form view, two frame containers, an idle text, a loading view, a message list, a status bar
 * view, a toggle button and a toolbar. Both inflate overloads pass the new root to bind. bind
 * resolves the ids one after another in a fixed order and throws at the first one absent. The
 * private constructor is reached only when all nine were found, so every field is non-null and set
 * once.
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
 * Holds the views of live_events_fragment_player_live. Every view is required: bind throws if one is absent.
 */
public final class LiveEventsFragmentPlayerLiveBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view given to bind, cast to LinearLayout after the lookups
     * pass.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed as LiveEventPlayerChatFormView, so the layout must put that class under chatFormView,
     * or bind fails with ClassCastException.
     */
    @NonNull
    public final com.melrerex.ui.liveevents.player.LiveEventPlayerChatFormView chatFormView;

    /**
     * frameContainer and videoContainer are both FrameLayout and are told apart only by id.
     */
    @NonNull
    public final android.widget.FrameLayout frameContainer;

    @NonNull
    public final android.widget.TextView idlePopoverText;

    /**
     * Declared as plain View, so the layout may use any view class under loadingView.
     */
    @NonNull
    public final android.view.View loadingView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The view under statusBar must be a LiveEventStatusBarView; a different class fails the
     * assignment in bind.
     */
    @NonNull
    public final com.melrerex.ui.liveevents.LiveEventStatusBarView statusBar;

    @NonNull
    public final com.google.android.material.button.MaterialButton toggleMessagesButton;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.FrameLayout videoContainer;

    private LiveEventsFragmentPlayerLiveBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.liveevents.player.LiveEventPlayerChatFormView chatFormView, @NonNull android.widget.FrameLayout frameContainer, @NonNull android.widget.TextView idlePopoverText, @NonNull android.view.View loadingView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.melrerex.ui.liveevents.LiveEventStatusBarView statusBar, @NonNull com.google.android.material.button.MaterialButton toggleMessagesButton, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.FrameLayout videoContainer) {
        this.rootView = rootView;
        this.chatFormView = chatFormView;
        this.frameContainer = frameContainer;
        this.idlePopoverText = idlePopoverText;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
        this.toggleMessagesButton = toggleMessagesButton;
        this.toolbar = toolbar;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveEventsFragmentPlayerLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unresolved until the caller places
        // getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveEventsFragmentPlayerLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes the root's layout params during inflation. addView below does the
        // attaching and requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.live_events_fragment_player_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveEventsFragmentPlayerLiveBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // The checks run from chatFormView to videoContainer. When several ids are missing,
            // the error names the first one in this order.
            id = R.id.chatFormView;
            com.melrerex.ui.liveevents.player.LiveEventPlayerChatFormView chatFormView = ViewBindings.findChildViewById(rootView, id);
            if (chatFormView == null) {
                break missingId;
            }

            id = R.id.frameContainer;
            android.widget.FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.idlePopoverText;
            android.widget.TextView idlePopoverText = ViewBindings.findChildViewById(rootView, id);
            if (idlePopoverText == null) {
                break missingId;
            }

            id = R.id.loadingView;
            android.view.View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Example: if statusBar is absent, id holds R.id.statusBar, and the three remaining
            // lookups are skipped.
            id = R.id.statusBar;
            com.melrerex.ui.liveevents.LiveEventStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.toggleMessagesButton;
            com.google.android.material.button.MaterialButton toggleMessagesButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleMessagesButton == null) {
                break missingId;
            }

            // toolbar and recyclerView are ids that also exist in other layouts; each lookup
            // searches only below this rootView.
            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.videoContainer;
            android.widget.FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null; the root must also be a
            // LinearLayout or the cast throws ClassCastException.
            return new LiveEventsFragmentPlayerLiveBinding((android.widget.LinearLayout) rootView, chatFormView, frameContainer, idlePopoverText, loadingView, recyclerView, statusBar, toggleMessagesButton, toolbar, videoContainer);
        }
        // getResourceName turns the int id left by the failed lookup into a readable name, such as
        // package:id/statusBar in the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
