/*
 * Finds the ParallaxListView with id list_view under the controller's view and stores it in
 * listView. Unbind nulls that field and the stored target, and a second unbind throws.
 */
package com.melrerex.ui.regions;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.nirhart.parallaxscroll.views.ParallaxListView;

public class RegionDetailsController_ViewBinding implements Unbinder {
	private RegionDetailsController target;

	public RegionDetailsController_ViewBinding(RegionDetailsController target, View view) {
		this.target = target;

		// Binding fails here if the layout lacks list_view or it is not a ParallaxListView.
		target.listView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'listView'", ParallaxListView.class);
	}

	@Override
	public void unbind() {
		RegionDetailsController target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.listView = null;
		}
	}
}
