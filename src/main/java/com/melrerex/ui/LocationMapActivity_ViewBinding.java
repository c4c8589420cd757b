/*
 * Binds views of a LocationMapActivity's layout to its fields and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup is optional, so an id
 * missing from the layout leaves its field null instead of failing. unbind may run only once.
 */
package com.melrerex.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrerex.androidapp.R;

public final class LocationMapActivity_ViewBinding implements Unbinder {
	/**
	 * Set from construction until unbind; null marks bindings already cleared.
	 */
	private LocationMapActivity target;

	public LocationMapActivity_ViewBinding(LocationMapActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public LocationMapActivity_ViewBinding(LocationMapActivity target, View source) {
		this.target = target;

		// The quoted field name appears only in error messages about a view of the wrong type.
		target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.mapTypeLayout = Utils.findOptionalViewAsType(source, R.id.map_type_layout, "field 'mapTypeLayout'", LinearLayout.class);
		target.mapTypeSpinner = Utils.findOptionalViewAsType(source, R.id.map_type_spinner, "field 'mapTypeSpinner'", Spinner.class);
		target.addressLayout = Utils.findOptionalViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
		target.addressOneLabel = Utils.findOptionalViewAsType(source, R.id.address_one_label, "field 'addressOneLabel'", TextView.class);
		target.addressTwoLabel = Utils.findOptionalViewAsType(source, R.id.address_two_label, "field 'addressTwoLabel'", TextView.class);
		target.directionsFab = Utils.findOptionalViewAsType(source, R.id.directions_fab, "field 'directionsFab'", FloatingActionButton.class);
	}

	@Override
	public void unbind() {
		LocationMapActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields makes any second unbind throw instead of acting again.
		this.target = null;

		target.toolbar = null;
		target.mapTypeLayout = null;
		target.mapTypeSpinner = null;
		target.addressLayout = null;
		target.addressOneLabel = null;
		target.addressTwoLabel = null;
		target.directionsFab = null;
	}
}
