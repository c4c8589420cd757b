/*
 * Gives callers typed, non-null references to the player, status bar and toolbar of one inflated
 * layout. Both inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, then pass the root to bind. bind can also be called directly on a view tree inflated
 * elsewhere. It checks the three children in a fixed order and reaches the private constructor
 * only when all are found, so a returned instance never holds a null field.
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
 * Holds the views of live_events_fragment_player_recorded. Every view is required: bind throws if one is absent.
 */
public final class LiveEventsFragmentPlayerRecordedBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.media3.ui.PlayerView playerView;

    @NonNull
    public final com.melrerex.ui.liveevents.LiveEventStatusBarView statusBar;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private, so bind is the sole creator and the non-null annotations on the fields hold for
     * every instance.
     */
    private LiveEventsFragmentPlayerRecordedBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.media3.ui.PlayerView playerView, @NonNull com.melrerex.ui.liveevents.LiveEventStatusBarView statusBar, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.statusBar = statusBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveEventsFragmentPlayerRecordedBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveEventsFragmentPlayerRecordedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching is wanted: the parent only supplies layout params
        // here and the addView below does the attaching. So attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.live_events_fragment_player_recorded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveEventsFragmentPlayerRecordedBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.playerView;
            androidx.media3.ui.PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.statusBar;
            com.melrerex.ui.liveevents.LiveEventStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The layout's root element must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new LiveEventsFragmentPlayerRecordedBinding((android.widget.LinearLayout) rootView, playerView, statusBar, toolbar);
        }
        // Example: with playerView and statusBar found but toolbar absent, id still holds
        // R.id.toolbar and the message ends with its full resource name in package:id/toolbar
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
