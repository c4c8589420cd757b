/*
 * Binds the live events list fragment's swipe-refresh container, list, progress bar and error view
 * from a root view, and nulls them in unbind. Every lookup is optional, so a missing id simply
 * leaves that field null. unbind works once; calling it again throws because target has been
 * cleared.
 */
package com.melrerex.ui.liveevents.list;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.melrerex.ui.view.ErrorView;

public final class LiveEventsListFragment_ViewBinding implements Unbinder {

    private LiveEventsListFragment target;

    public LiveEventsListFragment_ViewBinding(LiveEventsListFragment target, View source) {
        this.target = target;

        // The typed lookup throws if a view with this id exists but is not a SwipeRefreshLayout,
        // while an absent id gives null.
        target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.errorView = Utils.findOptionalViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    }

    @Override
    public void unbind() {
        LiveEventsListFragment target = this.target;
        // Setting target to null before clearing the fields makes a later unbind hit the check
        // above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These fields remain null until the next binding assigns them.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.progressBar = null;
        target.errorView = null;
    }
}
