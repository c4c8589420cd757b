/*
 * Binds the live event details fragment's app bar, toolbar, list, progress bar and error view from
 * a root view, and clears them in unbind. Every lookup is optional, so a layout lacking any of
 * these ids still binds and leaves that field null. unbind is single-use; after it, target is null
 * and a second call throws IllegalStateException.
 */
package com.melrerex.ui.liveevents.details;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.androidapp.R;
import com.melrerex.ui.view.ErrorView;

public final class LiveEventDetailsFragment_ViewBinding implements Unbinder {

    private LiveEventDetailsFragment target;

    public LiveEventDetailsFragment_ViewBinding(LiveEventDetailsFragment target, View source) {
        this.target = target;

        target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // ErrorView is the app's own view class. A view under this id of a different class fails
        // the typed lookup rather than yielding null.
        target.errorView = Utils.findOptionalViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    }

    @Override
    public void unbind() {
        LiveEventDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what lets the check above detect a repeated unbind.
        this.target = null;

        // After this, the fragment must not touch these fields until a new binding assigns them
        // again.
        target.appBarLayout = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.progressBar = null;
        target.errorView = null;
    }
}
