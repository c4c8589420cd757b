/*
 * Fills the two address TextViews of a HomeValueSearchAdapter.ViewHolder on construction, failing
 * if either id is missing or of another type, and nulls them again on unbind.
 */
package com.melrerex.ui.home.home_value;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class HomeValueSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeValueSearchAdapter.ViewHolder target;

  public HomeValueSearchAdapter$ViewHolder_ViewBinding(HomeValueSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.address_one = Utils.findRequiredViewAsType(source, R.id.tv_address_one, "field 'address_one'", TextView.class);
    target.address_two = Utils.findRequiredViewAsType(source, R.id.tv_address_two, "field 'address_two'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeValueSearchAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_one = null;
    target.address_two = null;
  }
}
