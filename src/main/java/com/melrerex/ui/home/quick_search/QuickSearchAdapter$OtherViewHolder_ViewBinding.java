/*
 * Binds the other-result row's value and location TextViews and its sale and lease buttons, also
 * typed as TextView, to the holder, and nulls all four on unbind.
 */
package com.melrerex.ui.home.quick_search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class QuickSearchAdapter$OtherViewHolder_ViewBinding implements Unbinder {
  private QuickSearchAdapter.OtherViewHolder target;

  public QuickSearchAdapter$OtherViewHolder_ViewBinding(QuickSearchAdapter.OtherViewHolder target,
      View source) {
    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'value'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'location'", TextView.class);
    // The two buttons are looked up as TextViews, so the row layout must declare them as TextView
    // or a subclass.
    target.saleButton = Utils.findRequiredViewAsType(source, R.id.sale_button, "field 'saleButton'", TextView.class);
    target.leaseButton = Utils.findRequiredViewAsType(source, R.id.lease_button, "field 'leaseButton'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickSearchAdapter.OtherViewHolder target = this.target;
    // Throwing here marks a double unbind as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
    target.location = null;
    target.saleButton = null;
    target.leaseButton = null;
  }
}
