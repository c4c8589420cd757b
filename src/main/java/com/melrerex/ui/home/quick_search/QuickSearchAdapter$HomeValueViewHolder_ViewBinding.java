/*
 * Wires the home-value row holder's value and location fields to the TextViews with ids tv_value
 * and tv_location in a given row view, and clears them again on unbind.
 */
package com.melrerex.ui.home.quick_search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class QuickSearchAdapter$HomeValueViewHolder_ViewBinding implements Unbinder {
  private QuickSearchAdapter.HomeValueViewHolder target;

  public QuickSearchAdapter$HomeValueViewHolder_ViewBinding(
      QuickSearchAdapter.HomeValueViewHolder target, View source) {
    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'value'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'location'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickSearchAdapter.HomeValueViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
    target.location = null;
  }
}
