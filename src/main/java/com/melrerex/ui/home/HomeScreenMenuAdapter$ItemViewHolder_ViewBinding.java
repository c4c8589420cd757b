/*
 * Connects an ItemViewHolder to views under its row root: the constructor looks up two required
 * views by id and stores them in the holder's fields, and unbind clears those fields again.
 */
package com.melrerex.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeScreenMenuAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeScreenMenuAdapter.ItemViewHolder target;

  public HomeScreenMenuAdapter$ItemViewHolder_ViewBinding(HomeScreenMenuAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.y, "field 'textView'", TextView.class);
    target.chevron = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.chevron, "field 'chevron'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeScreenMenuAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes it act as the bound flag, so a second unbind call fails here
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.chevron = null;
  }
}
