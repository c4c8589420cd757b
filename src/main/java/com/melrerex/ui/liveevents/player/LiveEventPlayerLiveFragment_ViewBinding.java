/*
 * Wires eight views from a layout into LiveEventPlayerLiveFragment fields and releases them on
 * unbind. The constructor fills every field in one pass and unbind nulls the same set, so both
 * lists must change together when a field is added or removed. Each lookup is optional: an id
 * absent from the layout leaves its field null, so fragment code must tolerate null for any of
 * them.
 */
package com.melrerex.ui.liveevents.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.androidapp.R;
import com.melrerex.ui.liveevents.LiveEventStatusBarView;

public final class LiveEventPlayerLiveFragment_ViewBinding implements Unbinder {
    private LiveEventPlayerLiveFragment target;

    public LiveEventPlayerLiveFragment_ViewBinding(LiveEventPlayerLiveFragment target, View source) {
        this.target = target;

        // findOptionalViewAsType returns null when the id is not found, but still throws if a view
        // with that id has a different class than requested.
        target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.statusBarView = Utils.findOptionalViewAsType(source, R.id.status_bar_view, "field 'statusBarView'", LiveEventStatusBarView.class);
        target.videoLayout = Utils.findOptionalViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.toggleMessagesButton = Utils.findOptionalViewAsType(source, R.id.toggle_messages_button, "field 'toggleMessagesButton'", TextView.class);
        target.chatFormView = Utils.findOptionalViewAsType(source, R.id.chat_form_view, "field 'chatFormView'", LiveEventPlayerChatFormView.class);
        target.idlePopoverText = Utils.findOptionalViewAsType(source, R.id.idle_popover_text, "field 'idlePopoverText'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveEventPlayerLiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the fields makes a second unbind fail at the check above
        // instead of running again.
        this.target = null;

        target.appBarLayout = null;
        target.toolbar = null;
        target.statusBarView = null;
        target.videoLayout = null;
        target.recyclerView = null;
        target.toggleMessagesButton = null;
        target.chatFormView = null;
        target.idlePopoverText = null;
    }
}
