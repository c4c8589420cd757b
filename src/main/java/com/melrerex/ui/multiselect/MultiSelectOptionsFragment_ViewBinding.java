/*
 * Fills MultiSelectOptionsFragment's four view fields (app bar, toolbar and two RecyclerViews)
 * from a root view, and nulls them on unbind. The lookups are optional, so an id missing from the
 * layout yields a null field rather than an exception.
 */
package com.melrerex.ui.multiselect;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.androidapp.R;

public final class MultiSelectOptionsFragment_ViewBinding implements Unbinder {
  private MultiSelectOptionsFragment target;

  public MultiSelectOptionsFragment_ViewBinding(MultiSelectOptionsFragment target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.selectedRecyclerView = Utils.findOptionalViewAsType(source, R.id.selected_recycler_view, "field 'selectedRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MultiSelectOptionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws instead of
    // repeating.
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.selectedRecyclerView = null;
    target.recyclerView = null;
  }
}
