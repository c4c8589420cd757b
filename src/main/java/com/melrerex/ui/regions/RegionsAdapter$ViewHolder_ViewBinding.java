/*
 * Fills the six view fields of a region row holder, finding each view by id under the row and
 * checking it has the declared type. Unbind nulls them all together. The holder is kept until
 * unbind, and a second unbind throws.
 */
package com.melrerex.ui.regions;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class RegionsAdapter$ViewHolder_ViewBinding implements Unbinder {
	private RegionsAdapter.ViewHolder target;

	public RegionsAdapter$ViewHolder_ViewBinding(RegionsAdapter.ViewHolder target, View view) {
		this.target = target;

		target.photo = Utils.findRequiredViewAsType(view, R.id.photo, "field 'photo'", ImageView.class);
		target.cityNameText = Utils.findRequiredViewAsType(view, R.id.city_name_text, "field 'cityNameText'", TextView.class);
		// The sale and rent blocks are bound as RelativeLayouts, so the row layout must use that
		// type for these ids or binding fails.
		target.forSaleLayout = Utils.findRequiredViewAsType(view, R.id.for_sale_layout, "field 'forSaleLayout'", RelativeLayout.class);
		target.forSaleNumber = Utils.findRequiredViewAsType(view, R.id.for_sale_text, "field 'forSaleNumber'", TextView.class);
		target.forRentLayout = Utils.findRequiredViewAsType(view, R.id.for_rent_layout, "field 'forRentLayout'", RelativeLayout.class);
		target.forRentNumber = Utils.findRequiredViewAsType(view, R.id.for_rent_text, "field 'forRentNumber'", TextView.class);
	}

	@Override
	public void unbind() {
		RegionsAdapter.ViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			// Target is cleared before the fields so that any repeated unbind sees null and
			// throws.
			this.target = null;
			target.photo = null;
			target.cityNameText = null;
			target.forSaleLayout = null;
			target.forSaleNumber = null;
			target.forRentLayout = null;
			target.forRentNumber = null;
		}
	}
}
