/*
 * Binds the calculators activity's progress bar, list and error view and clears them in unbind.
 * Every lookup is required, so the layout must contain all three views with matching types or
 * binding throws. The one-argument constructor searches the window's decor view, which needs the
 * content view to be set already.
 */
package com.melrerex.ui.mls;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.ui.view.ErrorView;
import com.instabug.all.R;

public class FinancialCalculatorsActivity_ViewBinding implements Unbinder {
	private FinancialCalculatorsActivity target;

	public FinancialCalculatorsActivity_ViewBinding(FinancialCalculatorsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public FinancialCalculatorsActivity_ViewBinding(FinancialCalculatorsActivity target, View source) {
		this.target = target;

		// The progressBar id comes from com.instabug.all.R, the imported R, while the other two
		// come from com.melrerex.androidapp.R. These must match the @BindView ids in the activity.
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
		target.listView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.listView, "field 'listView'", ListView.class);
		target.errorView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.error_view, "field 'errorView'", ErrorView.class);
	}

	@Override
	public void unbind() {
		FinancialCalculatorsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling this.target first makes a repeated unbind throw instead of clearing twice.
		this.target = null;

		target.progressBar = null;
		target.listView = null;
		target.errorView = null;
	}
}
