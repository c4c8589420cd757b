/*
 * Binds the space_row layout into a parent supplied by the caller. inflate rejects a null parent,
 * inflates the layout straight into parent, then calls bind on parent itself. So rootView is that
 * parent and the five views are searched among parent's children. bind can also be called on any
 * other view, since it does no cast on the root.
 */
package app.ui.binding;

import com.melrerex.androidapp.R;

public final class SpaceRowBinding implements androidx.viewbinding.ViewBinding {

	public final android.widget.TextView label;

	/**
	 * The root is kept as a plain View, so bind accepts a root of any type.
	 */
	private final android.view.View rootView;

	public final android.widget.ImageView icon;

	public final android.widget.Space spacer;

	public final android.widget.TextView value;

	public final android.widget.TextView badgeText;

	private SpaceRowBinding(android.view.View rootView,
			android.widget.Space spacer,
			android.widget.TextView label,
			android.widget.ImageView icon,
			android.widget.TextView value,
			android.widget.TextView badgeText) {
		this.label = label;
		this.rootView = rootView;
		this.icon = icon;
		this.spacer = spacer;
		this.value = value;
		this.badgeText = badgeText;
	}

	public static SpaceRowBinding bind(final android.view.View rootView) {
		int id;
		missingId: {
			// The search order is spacer, row_label, row_icon, value, badgeText, and the first
			// missing ID is the one named in the exception.
			id = R.id.spacer;
			final android.widget.Space spacer = (android.widget.Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (spacer == null) {
				break missingId;
			}

			id = R.id.row_label;
			final android.widget.TextView label = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}

			id = R.id.row_icon;
			final android.widget.ImageView icon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.value;
			final android.widget.TextView value = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (value == null) {
				break missingId;
			}

			id = R.id.badgeText;
			final android.widget.TextView badgeText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (badgeText == null) {
				break missingId;
			}

			return new SpaceRowBinding(rootView, spacer, label, icon, value, badgeText);
		}

		// Reached only when a required view is missing; id holds its resource ID.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	public static SpaceRowBinding inflate(final android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
		// A null parent is rejected here, because the inflate call and the binding both depend on
		// it.
		if (parent == null) {
			throw new NullPointerException("parent");
		}

		// With a non-null root, the two-argument LayoutInflater.inflate attaches the result to
		// parent, so no separate addView is needed.
		inflater.inflate(R.layout.space_row, parent);
		// bind receives parent rather than the inflated view. getRoot therefore returns parent,
		// and the lookups cover all of parent's children.
		return bind(parent);
	}

	@Override
	public android.view.View getRoot() {
		return rootView;
	}

}
