/*
 * Binds a venue row holder's name and address text views under a row root, and nulls both on
 * unbind, which may run only once.
 */
package com.melrerex.ui.nearby_search.places;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class FoursquareVenuesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoursquareVenuesAdapter.ViewHolder target;

  public FoursquareVenuesAdapter$ViewHolder_ViewBinding(FoursquareVenuesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw when the row lacks the id, so a mismatched row layout fails while the
    // holder is built, not later at setText.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
  }

  @Override
  public void unbind() {
    FoursquareVenuesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.addressText = null;
  }
}
