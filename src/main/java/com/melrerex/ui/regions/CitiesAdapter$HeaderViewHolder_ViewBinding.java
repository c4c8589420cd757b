/*
 * Finds the header row's label by id and stores it in the holder. Unbind nulls the label and the
 * holder, and any later call throws.
 */
package com.melrerex.ui.regions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class CitiesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
	private CitiesAdapter.HeaderViewHolder target;

	public CitiesAdapter$HeaderViewHolder_ViewBinding(CitiesAdapter.HeaderViewHolder target, View view) {
		this.target = target;

		// Binding fails at once if the header layout has no TextView with id label_text.
		target.labelText = Utils.findRequiredViewAsType(view, R.id.label_text, "field 'labelText'", TextView.class);
	}

	@Override
	public void unbind() {
		CitiesAdapter.HeaderViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			// Target is cleared before the field, so any repeated unbind sees null and throws.
			this.target = null;
			target.labelText = null;
		}
	}
}
