/*
 * Copies the progress bar, list and error view of the regions list into the controller's fields by
 * id, checking each view's type. Unbind nulls all three. The progress bar id comes from the R
 * class imported here, while the list and error view ids name the app's R in full. A second unbind
 * throws.
 */
package com.melrerex.ui.regions;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.ui.view.ErrorView;
import com.instabug.all.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class RegionsListController_ViewBinding implements Unbinder {
	private RegionsListController target;

	public RegionsListController_ViewBinding(RegionsListController target, View view) {
		this.target = target;

		target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", SmoothProgressBar.class);
		target.listView = Utils.findRequiredViewAsType(view, com.melrerex.androidapp.R.id.list_view, "field 'listView'", ListView.class);
		target.errorView = Utils.findRequiredViewAsType(view, com.melrerex.androidapp.R.id.error_view, "field 'errorView'", ErrorView.class);
	}

	@Override
	public void unbind() {
		RegionsListController target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			// Target is cleared before the fields so that any repeated unbind sees null and
			// throws.
			this.target = null;
			target.progressBar = null;
			target.listView = null;
			target.errorView = null;
		}
	}
}
