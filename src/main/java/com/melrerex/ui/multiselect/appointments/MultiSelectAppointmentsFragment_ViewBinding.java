/*
 * Binds the same five ids as the full-report binding (app bar, toolbar, EmptyViewRecyclerView
 * list, progress bar and error view), here onto MultiSelectAppointmentsFragment, and nulls them on
 * unbind. Because every lookup is optional, a layout lacking one of the ids leaves that field
 * null.
 */
package com.melrerex.ui.multiselect.appointments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.androidapp.R;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

public final class MultiSelectAppointmentsFragment_ViewBinding implements Unbinder {
  private MultiSelectAppointmentsFragment target;

  public MultiSelectAppointmentsFragment_ViewBinding(MultiSelectAppointmentsFragment target,
      View source) {
    this.target = target;

    // The quoted field descriptions only label the lookup and do not affect which view is found.
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyViewRecyclerView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.errorView = Utils.findOptionalViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    MultiSelectAppointmentsFragment target = this.target;
    // Target is cleared before the fields, so unbind is single-use and a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.errorView = null;
  }
}
