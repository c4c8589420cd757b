/*
 * Looks up five views by id in the given root view and assigns them to the fragment's fields, then
 * clears them again on unbind. Each lookup is optional, so a layout without one of these ids
 * leaves that field null, and the fragment has to cope with null for any of them. The stored
 * target marks the binding as live: unbind clears it along with the fields, and a second unbind
 * call throws.
 */
package com.melrerex.ui.multiselect.documents;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.androidapp.R;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

public final class MultiSelectDocumentsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private MultiSelectDocumentsFragment target;

    public MultiSelectDocumentsFragment_ViewBinding(MultiSelectDocumentsFragment target, View view) {
        this.target = target;
        target.appBarLayout = Utils.findOptionalViewAsType(view, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findOptionalViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findOptionalViewAsType(view, R.id.recycler_view, "field 'recyclerView'", EmptyViewRecyclerView.class);
        target.progressBar = Utils.findOptionalViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.errorView = Utils.findOptionalViewAsType(view, R.id.error_view, "field 'errorView'", ErrorView.class);
    }

    @Override
    public void unbind() {
        MultiSelectDocumentsFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.appBarLayout = null;
            target.toolbar = null;
            target.recyclerView = null;
            target.progressBar = null;
            target.errorView = null;
            return;
        }
        // Reached only on a second unbind, because the first one has already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
