/*
 * Binds the five child views of activity_audio_playback. Either inflate overload builds the tree
 * from R.layout.activity_audio_playback and hands its root to bind, which finds playButton,
 * progressBarLayout, toolbar, waveFormProgressBar and waveFormView in that order and passes them
 * with the root to the private constructor. A missing id ends the search at that view, so later
 * ids are not checked.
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
 * Holds the views of activity_audio_playback. Every view is required: bind throws if one is absent.
 */
public final class ActivityAudioPlaybackBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView playButton;

    /**
     * Typed as LinearLayout, so a layout that puts another container under this id makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final android.widget.LinearLayout progressBarLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * This and waveFormView are both ProgressBar fields; bind keeps them apart only by id, so a
     * layout with the two ids swapped would still bind without error.
     */
    @NonNull
    public final android.widget.ProgressBar waveFormProgressBar;

    @NonNull
    public final android.widget.ProgressBar waveFormView;

    private ActivityAudioPlaybackBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView playButton, @NonNull android.widget.LinearLayout progressBarLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.ProgressBar waveFormProgressBar, @NonNull android.widget.ProgressBar waveFormView) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.progressBarLayout = progressBarLayout;
        this.toolbar = toolbar;
        this.waveFormProgressBar = waveFormProgressBar;
        this.waveFormView = waveFormView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAudioPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent: the root gets no layout params from a parent and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; the parent, if any, only supplies layout params, and
        // addView below does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_audio_playback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioPlaybackBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.playButton;
            // The generic result is cast to ImageView here, so an id on a view of another class
            // fails with ClassCastException before the null check.
            android.widget.ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.progressBarLayout;
            android.widget.LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.waveFormProgressBar;
            android.widget.ProgressBar waveFormProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (waveFormProgressBar == null) {
                break missingId;
            }

            id = R.id.waveFormView;
            android.widget.ProgressBar waveFormView = ViewBindings.findChildViewById(rootView, id);
            if (waveFormView == null) {
                break missingId;
            }

            return new ActivityAudioPlaybackBinding((android.widget.LinearLayout) rootView, playButton, progressBarLayout, toolbar, waveFormProgressBar, waveFormView);
        }
        // getResourceName gives the full resource name for the message, so if only waveFormView is
        // absent the message ends in :id/waveFormView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
