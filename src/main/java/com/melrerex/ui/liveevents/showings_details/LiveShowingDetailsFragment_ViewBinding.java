/*
 * Finds the app bar, toolbar, list, progress bar and ErrorView in a layout and assigns them to
 * LiveShowingDetailsFragment fields, undoing this in unbind. The lookups are optional, so a layout
 * lacking one of these ids yields a null field instead of an exception, and unbind must clear
 * exactly the fields the constructor set.
 */
package com.melrerex.ui.liveevents.showings_details;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.androidapp.R;
import com.melrerex.ui.view.ErrorView;

public final class LiveShowingDetailsFragment_ViewBinding implements Unbinder {
    private LiveShowingDetailsFragment target;

    public LiveShowingDetailsFragment_ViewBinding(LiveShowingDetailsFragment target,
            View source) {
        this.target = target;

        target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // ErrorView is a custom view class; the lookup checks that the found view is an instance
        // of it and throws otherwise.
        target.errorView = Utils.findOptionalViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    }

    @Override
    public void unbind() {
        LiveShowingDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.progressBar = null;
        target.errorView = null;
    }
}
