/*
 * Binds the two_line_item layout: a LinearLayout root with a title and a subtitle TextView.
 * inflate builds the tree and bind looks up both texts by ID. bind returns a binding only when
 * both are found and throws otherwise.
 */
package app.ui.binding;

import com.melrerex.androidapp.R;

public final class TwoLineTextBinding implements androidx.viewbinding.ViewBinding {

	private final android.widget.LinearLayout rootView;

	public final android.widget.TextView subtitle;

	public final android.widget.TextView title;

	/**
	 * subtitle and title are both TextView, so swapping them in the call from bind would compile
	 * and then show each text in the other's view.
	 */
	private TwoLineTextBinding(android.widget.LinearLayout rootView,
			android.widget.TextView subtitle,
			android.widget.TextView title) {
		this.rootView = rootView;
		this.subtitle = subtitle;
		this.title = title;
	}

	public static TwoLineTextBinding bind(final android.view.View rootView) {
		int id;
		// The subtitle is looked up first, so when both are missing the message names
		// two_line_subtitle.
		missingId: {
			id = R.id.two_line_subtitle;
			final android.widget.TextView subtitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			id = R.id.two_line_title;
			final android.widget.TextView title = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// The root must be a LinearLayout, or this cast throws ClassCastException.
			return new TwoLineTextBinding((android.widget.LinearLayout) rootView, subtitle, title);
		}

		// Reached only when a required view is missing; id holds its resource ID.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	public static TwoLineTextBinding inflate(final android.view.LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static TwoLineTextBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
		// parent supplies layout params only. The view is added below just when attachToParent is
		// true.
		final android.view.View root = inflater.inflate(R.layout.two_line_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@Override
	public android.widget.LinearLayout getRoot() {
		return rootView;
	}

}
