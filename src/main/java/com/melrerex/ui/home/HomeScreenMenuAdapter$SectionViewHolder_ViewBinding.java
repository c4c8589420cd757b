/*
 * Looks up the text and chevron views of a SectionViewHolder's row by id when constructed, failing
 * if either is missing or of another type, and nulls both holder fields again on unbind.
 */
package com.melrerex.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeScreenMenuAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  private HomeScreenMenuAdapter.SectionViewHolder target;

  public HomeScreenMenuAdapter$SectionViewHolder_ViewBinding(HomeScreenMenuAdapter.SectionViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.y, "field 'textView'", TextView.class);
    target.chevron = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.chevron, "field 'chevron'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeScreenMenuAdapter.SectionViewHolder target = this.target;
    // Once target is null, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.chevron = null;
  }
}
