/*
 * Copies the city row's two text views into the holder's fields, finding each by id under the row
 * view. It keeps the holder until unbind, which clears the holder and its fields.
 */
package com.melrerex.ui.regions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class CitiesAdapter$CityViewHolder_ViewBinding implements Unbinder {
	private CitiesAdapter.CityViewHolder target;

	public CitiesAdapter$CityViewHolder_ViewBinding(CitiesAdapter.CityViewHolder target, View view) {
		this.target = target;

		// The quoted field name goes into the error raised when the row has no view with this id
		// or the view is not a TextView.
		target.cityNameText = Utils.findRequiredViewAsType(view, R.id.city_name_text, "field 'cityNameText'", TextView.class);
		target.listingsCountText = Utils.findRequiredViewAsType(view, R.id.listings_count_text, "field 'listingsCountText'", TextView.class);
	}

	@Override
	public void unbind() {
		CitiesAdapter.CityViewHolder target = this.target;
		// A second unbind finds target already null and throws instead of clearing again.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.cityNameText = null;
			target.listingsCountText = null;
		}
	}
}
