/*
 * Looks up the listing row's value, location, type and status TextViews in the source view and
 * stores them in the holder; unbind drops those references and the holder itself.
 */
package com.melrerex.ui.home.quick_search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class QuickSearchAdapter$ListingViewHolder_ViewBinding implements Unbinder {
  private QuickSearchAdapter.ListingViewHolder target;

  public QuickSearchAdapter$ListingViewHolder_ViewBinding(QuickSearchAdapter.ListingViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is absent or is not a TextView, naming
    // the field in its message.
    target.value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'value'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'location'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickSearchAdapter.ListingViewHolder target = this.target;
    // Clearing this.target before the fields makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
    target.location = null;
    target.type = null;
    target.status = null;
  }
}
