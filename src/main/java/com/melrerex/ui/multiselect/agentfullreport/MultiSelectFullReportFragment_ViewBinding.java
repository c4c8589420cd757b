/*
 * Binds MultiSelectFullReportFragment's app bar, toolbar, list, progress bar and error view from a
 * root view, and nulls all five on unbind. The list view is cast to EmptyViewRecyclerView, so the
 * layout must use that class under the recycler_view id.
 */
package com.melrerex.ui.multiselect.agentfullreport;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.androidapp.R;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

public final class MultiSelectFullReportFragment_ViewBinding implements Unbinder {
  private MultiSelectFullReportFragment target;

  public MultiSelectFullReportFragment_ViewBinding(MultiSelectFullReportFragment target, View source) {
    this.target = target;

    // Optional lookups return null for an absent id, so any of these fields can be null after
    // construction.
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyViewRecyclerView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.errorView = Utils.findOptionalViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    MultiSelectFullReportFragment target = this.target;
    // Each binding can be unbound once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.errorView = null;
  }
}
