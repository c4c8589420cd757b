/*
 * Gives typed access to the info_row layout: a row container with label and value texts, plus a
 * listItems container. bind finds and checks the first three children. The constructor then looks
 * up listItems itself, so passing bind's checks does not yet guarantee success.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class InfoRowBinding implements ViewBinding {
	private final FrameLayout rootView;

	public final LinearLayout rowLayout;

	public final TextView labelText;

	public final TextView valueText;

	/**
	 * bind does not supply this view; the constructor resolves it under the root after the other
	 * fields are set.
	 */
	@androidx.annotation.NonNull
	public final android.widget.LinearLayout listItems;

	private InfoRowBinding(FrameLayout rootView, LinearLayout rowLayout, TextView labelText, TextView valueText) {
		this.rootView = rootView;
		this.rowLayout = rowLayout;
		this.labelText = labelText;
		this.valueText = valueText;
	    // If listItems is absent, requireNonNull throws NullPointerException. Its message carries
	    // the literal text listItems rather than a name from getResourceName. This happens after
	    // all three look-ups in bind have passed.
	    this.listItems = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.listItems),
	            "Missing required view with ID: listItems");
	}

	public static InfoRowBinding bind(View view) {
		int id;

		// The look-ups run in the order row_layout, row_label, row_value. On the first null,
		// control skips to the throw with id still naming that view.
		id = R.id.row_layout;
		LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
		if (linearLayout != null) {
			id = R.id.row_label;
			TextView labelView = (TextView) ViewBindings.findChildViewById(view, id);
			if (labelView != null) {
				id = R.id.row_value;
				TextView valueView = (TextView) ViewBindings.findChildViewById(view, id);
				if (valueView != null) {
					return new InfoRowBinding((FrameLayout) view, linearLayout, labelView, valueView);
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static InfoRowBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout parameters only. The view is added below when requested, and
		// a null parent with attachToParent true fails at addView.
		View root = inflater.inflate(R.layout.info_row, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}
}
