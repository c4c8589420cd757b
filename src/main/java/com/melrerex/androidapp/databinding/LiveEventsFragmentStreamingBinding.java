/*
 * Collects the seventeen views of the live streaming screen into one object so callers get each as
 * a typed, non-null field. Both inflate overloads inflate the layout unattached, add it to the
 * parent on request and then delegate to bind, which can also wrap a view tree inflated elsewhere.
 * bind looks the children up in alphabetical order of their field names and stops at the first
 * miss. Instances come only from the private constructor, which runs after all seventeen lookups
 * succeed. The binding holds view references only and adds no listeners or state of its own.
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
 * Holds the views of live_events_fragment_streaming. Every view is required: bind throws if one is absent.
 */
public final class LiveEventsFragmentStreamingBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Declared as a ProgressBar, so only ProgressBar and View methods are reachable through this
     * field without a cast.
     */
    @NonNull
    public final android.widget.ProgressBar actionButton;

    @NonNull
    public final android.widget.LinearLayout actionsLayout;

    @NonNull
    public final android.widget.LinearLayout bottomLayout;

    @NonNull
    public final android.widget.FrameLayout contentFrame;

    @NonNull
    public final android.widget.LinearLayout orientationNoticeLayout;

    @NonNull
    public final android.widget.TextView participantsCountText;

    /**
     * Typed as a plain View, so it can be shown, hidden or styled but offers no widget-specific
     * methods without a cast.
     */
    @NonNull
    public final android.view.View pausedGroup;

    @NonNull
    public final com.melrerex.ui.liveevents.streaming.LiveEventStreamingPopoverView popover;

    @NonNull
    public final android.widget.ImageView qualityIcon;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.melrerex.ui.liveevents.LiveEventStatusBarView statusBarView;

    @NonNull
    public final android.widget.TextView subtitleView;

    @NonNull
    public final com.google.android.material.button.MaterialButton switchCameraButton;

    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final com.google.android.material.button.MaterialButton toggleMessagesButton;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private and fed only by bind, which passes each argument after a null check, keeping every
     * field non-null.
     */
    private LiveEventsFragmentStreamingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ProgressBar actionButton, @NonNull android.widget.LinearLayout actionsLayout, @NonNull android.widget.LinearLayout bottomLayout, @NonNull android.widget.FrameLayout contentFrame, @NonNull android.widget.LinearLayout orientationNoticeLayout, @NonNull android.widget.TextView participantsCountText, @NonNull android.view.View pausedGroup, @NonNull com.melrerex.ui.liveevents.streaming.LiveEventStreamingPopoverView popover, @NonNull android.widget.ImageView qualityIcon, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.melrerex.ui.liveevents.LiveEventStatusBarView statusBarView, @NonNull android.widget.TextView subtitleView, @NonNull com.google.android.material.button.MaterialButton switchCameraButton, @NonNull android.widget.TextView timeText, @NonNull android.widget.TextView titleView, @NonNull com.google.android.material.button.MaterialButton toggleMessagesButton, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionsLayout = actionsLayout;
        this.bottomLayout = bottomLayout;
        this.contentFrame = contentFrame;
        this.orientationNoticeLayout = orientationNoticeLayout;
        this.participantsCountText = participantsCountText;
        this.pausedGroup = pausedGroup;
        this.popover = popover;
        this.qualityIcon = qualityIcon;
        this.recyclerView = recyclerView;
        this.statusBarView = statusBarView;
        this.subtitleView = subtitleView;
        this.switchCameraButton = switchCameraButton;
        this.timeText = timeText;
        this.titleView = titleView;
        this.toggleMessagesButton = toggleMessagesButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // The covariant return type lets callers use the root as a LinearLayout without casting.
        return rootView;
    }

    @NonNull
    public static LiveEventsFragmentStreamingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveEventsFragmentStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, supplies layout params, but attaching is left to addView below
        // so bind always receives the layout's own root rather than the parent. attachToParent
        // true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.live_events_fragment_streaming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveEventsFragmentStreamingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // when no view has the id, which is the case each check below handles.
            id = R.id.actionButton;
            android.widget.ProgressBar actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.actionsLayout;
            android.widget.LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            // Example of the early exit: if actionButton and actionsLayout are found but
            // bottomLayout is not, the block breaks with id equal to R.id.bottomLayout. The
            // fourteen later lookups then never run, so a second missing view such as toolbar goes
            // unreported.
            id = R.id.bottomLayout;
            android.widget.LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.contentFrame;
            android.widget.FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.orientationNoticeLayout;
            android.widget.LinearLayout orientationNoticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (orientationNoticeLayout == null) {
                break missingId;
            }

            id = R.id.participantsCountText;
            android.widget.TextView participantsCountText = ViewBindings.findChildViewById(rootView, id);
            if (participantsCountText == null) {
                break missingId;
            }

            id = R.id.pausedGroup;
            android.view.View pausedGroup = ViewBindings.findChildViewById(rootView, id);
            if (pausedGroup == null) {
                break missingId;
            }

            id = R.id.popover;
            com.melrerex.ui.liveevents.streaming.LiveEventStreamingPopoverView popover = ViewBindings.findChildViewById(rootView, id);
            if (popover == null) {
                break missingId;
            }

            id = R.id.qualityIcon;
            android.widget.ImageView qualityIcon = ViewBindings.findChildViewById(rootView, id);
            if (qualityIcon == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.statusBarView;
            com.melrerex.ui.liveevents.LiveEventStatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            android.widget.TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.switchCameraButton;
            com.google.android.material.button.MaterialButton switchCameraButton = ViewBindings.findChildViewById(rootView, id);
            if (switchCameraButton == null) {
                break missingId;
            }

            id = R.id.timeText;
            android.widget.TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.titleView;
            android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.toggleMessagesButton;
            com.google.android.material.button.MaterialButton toggleMessagesButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleMessagesButton == null) {
                break missingId;
            }

            // toolbar is checked last, so it is reported missing only when every other view of
            // this layout is present.
            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned a view. The cast requires the
            // layout root to be a LinearLayout and throws ClassCastException otherwise.
            return new LiveEventsFragmentStreamingBinding((android.widget.LinearLayout) rootView, actionButton, actionsLayout, bottomLayout, contentFrame, orientationNoticeLayout, participantsCountText, pausedGroup, popover, qualityIcon, recyclerView, statusBarView, subtitleView, switchCameraButton, timeText, titleView, toggleMessagesButton, toolbar);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the missing view readably. Throwing instead of returning null means callers never
        // receive a half-filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
