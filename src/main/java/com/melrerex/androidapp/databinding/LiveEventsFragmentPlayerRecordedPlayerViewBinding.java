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
 * Holds the views of live_events_fragment_player_recorded_player_view. Every view is required: bind throws if one is absent.
 */
public final class LiveEventsFragmentPlayerRecordedPlayerViewBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.view.View player;

    @NonNull
    public final android.view.View useController;

    private LiveEventsFragmentPlayerRecordedPlayerViewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View player, @NonNull android.view.View useController) {
        this.rootView = rootView;
        this.player = player;
        this.useController = useController;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveEventsFragmentPlayerRecordedPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveEventsFragmentPlayerRecordedPlayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_events_fragment_player_recorded_player_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveEventsFragmentPlayerRecordedPlayerViewBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.player;
            android.view.View player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.useController;
            android.view.View useController = ViewBindings.findChildViewById(rootView, id);
            if (useController == null) {
                break missingId;
            }

            return new LiveEventsFragmentPlayerRecordedPlayerViewBinding((android.widget.LinearLayout) rootView, player, useController);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
