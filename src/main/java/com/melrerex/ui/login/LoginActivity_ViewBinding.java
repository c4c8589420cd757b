/*
 * Binds the login activity's toolbar field, which stays null if the layout has no toolbar id, and
 * clears it in unbind.
 */
package com.melrerex.ui.login;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class LoginActivity_ViewBinding implements Unbinder {
	private LoginActivity target;

	/**
	 * Uses the window's decor view as the search root, so the content view must already be set
	 * when this runs.
	 */
	public LoginActivity_ViewBinding(LoginActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public LoginActivity_ViewBinding(LoginActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override
	public void unbind() {
		LoginActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
	}
}
