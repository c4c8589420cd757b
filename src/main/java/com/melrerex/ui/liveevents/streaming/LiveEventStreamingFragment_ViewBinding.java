/*
 * Wires sixteen views of the streaming screen into LiveEventStreamingFragment fields, covering the
 * camera layout, status bar, message list, popover, paused group, camera switch and action
 * buttons, time and participant counters and an orientation notice. The constructor fills them in
 * one pass and unbind nulls the same sixteen in the same order, so any new field needs a line in
 * both. Every lookup tolerates an absent id by leaving the field null.
 */
package com.melrerex.ui.liveevents.streaming;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.androidapp.R;
import com.melrerex.ui.liveevents.LiveEventStatusBarView;

public final class LiveEventStreamingFragment_ViewBinding implements Unbinder {
    private LiveEventStreamingFragment target;

    public LiveEventStreamingFragment_ViewBinding(LiveEventStreamingFragment target, View source) {
        this.target = target;

        target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.cameraLayout = Utils.findOptionalViewAsType(source, R.id.camera_layout, "field 'cameraLayout'", FrameLayout.class);
        target.statusBarView = Utils.findOptionalViewAsType(source, R.id.status_bar_view, "field 'statusBarView'", LiveEventStatusBarView.class);
        target.qualityIcon = Utils.findOptionalViewAsType(source, R.id.quality_icon, "field 'qualityIcon'", ImageView.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // LiveEventStreamingPopoverView and LiveStreamingActionButtonView are custom classes; the
        // type check fails with IllegalStateException if the id belongs to a different view class.
        target.popoverView = Utils.findOptionalViewAsType(source, R.id.popover_view, "field 'popoverView'", LiveEventStreamingPopoverView.class);
        // pausedGroup is a ConstraintLayout Group, which controls the visibility of the views it
        // references rather than drawing anything itself.
        target.pausedGroup = Utils.findOptionalViewAsType(source, R.id.paused_group, "field 'pausedGroup'", Group.class);
        // bottomLayout uses plain findViewById without the descriptive type check used elsewhere;
        // it is null when the id is absent.
        target.bottomLayout = source.findViewById(R.id.bottom_layout);
        target.switchCameraButton = Utils.findOptionalViewAsType(source, R.id.switch_camera_button, "field 'switchCameraButton'", ImageView.class);
        target.actionButton = Utils.findOptionalViewAsType(source, R.id.action_button, "field 'actionButton'", LiveStreamingActionButtonView.class);
        target.timeText = Utils.findOptionalViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.participantsCountText = Utils.findOptionalViewAsType(source, R.id.participants_count_text, "field 'participantsCountText'", TextView.class);
        target.toggleMessagesButton = Utils.findOptionalViewAsType(source, R.id.toggle_messages_button, "field 'toggleMessagesButton'", TextView.class);
        // orientationNoticeLayout and orientationNotice are looked up separately, so one can be
        // present without the other and each needs its own null check.
        target.orientationNoticeLayout = Utils.findOptionalViewAsType(source, R.id.orientation_notice_layout, "field 'orientationNoticeLayout'", FrameLayout.class);
        target.orientationNotice = Utils.findOptionalViewAsType(source, R.id.orientation_notice, "field 'orientationNotice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LiveEventStreamingFragment target = this.target;
        // Throws once this instance has been unbound, since this.target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.toolbar = null;
        target.cameraLayout = null;
        target.statusBarView = null;
        target.qualityIcon = null;
        target.recyclerView = null;
        target.popoverView = null;
        target.pausedGroup = null;
        target.bottomLayout = null;
        target.switchCameraButton = null;
        target.actionButton = null;
        target.timeText = null;
        target.participantsCountText = null;
        target.toggleMessagesButton = null;
        target.orientationNoticeLayout = null;
        target.orientationNotice = null;
    }
}
