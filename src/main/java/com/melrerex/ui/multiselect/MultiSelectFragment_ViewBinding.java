/*
 * Assigns MultiSelectFragment's seven view fields by looking up ids under a given root view, and
 * nulls them on unbind. Every lookup here is optional. A layout that lacks an id leaves that field
 * null instead of failing, so the fragment's own code has to check each field before using it.
 * Unbind may run only once per binding.
 */
package com.melrerex.ui.multiselect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrerex.androidapp.R;

public final class MultiSelectFragment_ViewBinding implements Unbinder {
  private MultiSelectFragment target;

  /**
   * Only views beneath source are found. Each result is cast to the field's declared type, so both
   * list fields must hold a RecyclerView.
   */
  public MultiSelectFragment_ViewBinding(MultiSelectFragment target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.queryEditText = Utils.findOptionalViewAsType(source, R.id.query_text, "field 'queryEditText'", EditText.class);
    target.clearButton = Utils.findOptionalViewAsType(source, R.id.clear_button, "field 'clearButton'", ImageView.class);
    target.selectedRecyclerView = Utils.findOptionalViewAsType(source, R.id.selected_recycler_view, "field 'selectedRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nextFab = Utils.findOptionalViewAsType(source, R.id.next_fab, "field 'nextFab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    MultiSelectFragment target = this.target;
    // Throws on a repeat call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to its old views while the fragment object
    // itself stays alive.
    target.appBarLayout = null;
    target.toolbar = null;
    target.queryEditText = null;
    target.clearButton = null;
    target.selectedRecyclerView = null;
    target.recyclerView = null;
    target.nextFab = null;
  }
}
