/*
 * Binds the optional open-houses section view of OpenHousesListActivity by id and clears it again
 * on unbind; the one-argument constructor searches the window's decor view.
 */
package com.melrerex.ui.listing_details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class OpenHousesListActivity_ViewBinding implements Unbinder {
	private OpenHousesListActivity target;

	public OpenHousesListActivity_ViewBinding(OpenHousesListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public OpenHousesListActivity_ViewBinding(OpenHousesListActivity target, View source) {
		this.target = target;

		target.openHousesSectionView = Utils.findOptionalViewAsType(source, R.id.open_houses_section_view, "field 'openHousesSectionView'",
			OpenHousesSectionView.class);
	}

	@Override
	public void unbind() {
		OpenHousesListActivity target = this.target;
		// A second unbind call throws, because the target reference is already null after the
		// first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.openHousesSectionView = null;
	}
}
