/*
 * Binds a SwipeRefreshLayout, RecyclerView, ProgressBar and ErrorView from a layout to
 * LiveShowingsListFragment fields and sets them back to null on unbind.
 */
package com.melrerex.ui.liveevents.showings_list;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.melrerex.ui.view.ErrorView;

public final class LiveShowingsListFragment_ViewBinding implements Unbinder {
    private LiveShowingsListFragment target;

    public LiveShowingsListFragment_ViewBinding(LiveShowingsListFragment target, View source) {
        this.target = target;

        // Each optional lookup yields null when the id is absent and throws IllegalStateException
        // when the id matches a view of an incompatible class; the quoted field name goes into
        // that message.
        target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.errorView = Utils.findOptionalViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    }

    @Override
    public void unbind() {
        LiveShowingsListFragment target = this.target;
        // A null target means unbind already ran on this instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.progressBar = null;
        target.errorView = null;
    }
}
