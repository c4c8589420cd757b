/*
 * Binds four optional views, including the ExoPlayer PlayerView, to
 * LiveEventPlayerRecordedFragment fields and nulls them on unbind; any id missing from the given
 * layout leaves that field null.
 */
package com.melrerex.ui.liveevents.player;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.androidapp.R;
import com.melrerex.ui.liveevents.LiveEventStatusBarView;

public final class LiveEventPlayerRecordedFragment_ViewBinding implements Unbinder {
    private LiveEventPlayerRecordedFragment target;

    /**
     * source is the hierarchy searched for the ids; target receives the found views and is kept so
     * unbind can reach it later.
     */
    public LiveEventPlayerRecordedFragment_ViewBinding(LiveEventPlayerRecordedFragment target, View source) {
        this.target = target;

        target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.statusBarView = Utils.findOptionalViewAsType(source, R.id.status_bar_view, "field 'statusBarView'", LiveEventStatusBarView.class);
        target.playerView = Utils.findOptionalViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    }

    @Override
    public void unbind() {
        LiveEventPlayerRecordedFragment target = this.target;
        // Unbinding twice throws, so each binding instance may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views so they are not held
        // after unbind.
        target.appBarLayout = null;
        target.toolbar = null;
        target.statusBarView = null;
        target.playerView = null;
    }
}
