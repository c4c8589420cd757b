/*
 * Binds a CustomerActivitiesAdapter.ViewHolder's three views from a row view and nulls them on
 * unbind.
 */
package com.melrerex.ui.agent_branded;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class CustomerActivitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerActivitiesAdapter.ViewHolder target;

  public CustomerActivitiesAdapter$ViewHolder_ViewBinding(CustomerActivitiesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // typeFlag is used only for its background, so it is found as a plain View without a type
    // check; the two text fields are checked to be TextViews.
    target.typeFlag = Utils.findRequiredView(source, R.id.type_flag, "field 'typeFlag'");
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws IllegalStateException.
    CustomerActivitiesAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.typeFlag = null;
    target.contentText = null;
    target.dateText = null;
  }
}
