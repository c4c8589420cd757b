/*
 * Binds three TextView fields of MultiSelectCompareListingOptionsFragment (details, photos and
 * delete) and nulls them on unbind. All are optional lookups, so a layout without one of those ids
 * leaves that field null.
 */
package com.melrerex.ui.multiselect.compare;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class MultiSelectCompareListingOptionsFragment_ViewBinding implements Unbinder {
  private MultiSelectCompareListingOptionsFragment target;

  public MultiSelectCompareListingOptionsFragment_ViewBinding(
      MultiSelectCompareListingOptionsFragment target, View source) {
    this.target = target;

    // Each result is cast to TextView, so the views under these ids must be TextView or a subclass
    // of it.
    target.viewDetailsButton = Utils.findOptionalViewAsType(source, R.id.view_details_button, "field 'viewDetailsButton'", TextView.class);
    target.viewPhotosButton = Utils.findOptionalViewAsType(source, R.id.view_photos_button, "field 'viewPhotosButton'", TextView.class);
    target.deleteButton = Utils.findOptionalViewAsType(source, R.id.delete_button, "field 'deleteButton'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiSelectCompareListingOptionsFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDetailsButton = null;
    target.viewPhotosButton = null;
    target.deleteButton = null;
  }
}
