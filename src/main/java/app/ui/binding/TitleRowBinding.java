/*
 * Wraps the title_row layout, a ConstraintLayout with a divider, a primary and a secondary
 * TextView, in typed final fields; both inflate methods end in bind, which looks up the three
 * views and throws if any is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class TitleRowBinding implements ViewBinding {
	private final ConstraintLayout root;

	public final View divider;

	public final TextView primaryText;

	public final TextView secondaryText;

	private TitleRowBinding(ConstraintLayout root, View divider, TextView primaryText,
			TextView secondaryText) {
		this.root = root;
		this.divider = divider;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * Looks up divider, primary_text and secondary_text in that order; the first null result
	 * breaks out of the block with id still set to it, and getResourceName turns that id into the
	 * name used in the NullPointerException.
	 */
	public static TitleRowBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.divider;
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = R.id.primary_text;
			TextView primaryText = ViewBindings.findChildViewById(rootView, id);
			if (primaryText == null) {
				break missingId;
			}

			id = R.id.secondary_text;
			TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
			if (secondaryText == null) {
				break missingId;
			}

			// The cast throws ClassCastException when the root is not a ConstraintLayout.
			return new TitleRowBinding((ConstraintLayout) rootView, divider, primaryText,
					secondaryText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static TitleRowBinding inflate(LayoutInflater inflater) {
		return inflateAndAttach(inflater, null, false);
	}

	public static TitleRowBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflates without attaching, then adds the root to parent only when attachToParent is
		// true.
		View root = inflater.inflate(R.layout.title_row, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
