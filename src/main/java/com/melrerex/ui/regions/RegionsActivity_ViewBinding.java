/*
 * Copies the activity's frame_layout view into its frameLayout field and nulls it on unbind. A
 * second unbind throws.
 */
package com.melrerex.ui.regions;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.melrerex.androidapp.R;

public class RegionsActivity_ViewBinding implements Unbinder {
	private RegionsActivity target;

	/**
	 * The one-argument form searches the whole window through its decor view, so setContentView
	 * must have run first.
	 */
	public RegionsActivity_ViewBinding(RegionsActivity activity) {
		this(activity, activity.getWindow().getDecorView());
	}

	public RegionsActivity_ViewBinding(RegionsActivity target, View view) {
		this.target = target;

		// Binding fails here if frame_layout is absent or is not a ChangeHandlerFrameLayout.
		target.frameLayout = Utils.findRequiredViewAsType(view, R.id.frame_layout, "field 'frameLayout'", ChangeHandlerFrameLayout.class);
	}

	@Override
	public void unbind() {
		RegionsActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.frameLayout = null;
		}
	}
}
