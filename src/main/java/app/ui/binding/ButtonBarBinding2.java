/*
 * Wraps the button_bar2 layout, a LinearLayout with a positive and a negative MaterialButton and a
 * message TextView, so callers reach those views through typed final fields. Both inflate methods
 * funnel into bind, which can also be called on a view inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class ButtonBarBinding2 implements ViewBinding {
	private final LinearLayout root;

	public final MaterialButton positiveButton;

	public final MaterialButton negativeButton;

	public final TextView message;

	private ButtonBarBinding2(LinearLayout root, MaterialButton positiveButton,
			MaterialButton negativeButton, TextView message) {
		this.root = root;
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
		this.message = message;
	}

	@Override
	public LinearLayout getRoot() {
		return root;
	}

	/**
	 * Each lookup sets id first. A null result breaks out of missingId with id still naming that
	 * view, and getResourceName turns it into the full resource name used in the
	 * NullPointerException message. Only the first missing view is reported.
	 */
	public static ButtonBarBinding2 bind(View rootView) {
		int id;
		missingId: {
			id = R.id.positive_button;
			MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
			if (positiveButton == null) {
				break missingId;
			}

			id = R.id.negative_button;
			MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
			if (negativeButton == null) {
				break missingId;
			}

			id = R.id.message;
			TextView message = ViewBindings.findChildViewById(rootView, id);
			if (message == null) {
				break missingId;
			}

			return new ButtonBarBinding2((LinearLayout) rootView, positiveButton, negativeButton,
					message);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
	 * itself.
	 */
	public static ButtonBarBinding2 inflate(LayoutInflater inflater) {
		return inflateAndAttach(inflater, null, false);
	}

	public static ButtonBarBinding2 inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// attachToRoot is false here in every case; when attachToParent is true the root is added
		// by hand, and a null parent then throws NullPointerException at addView.
		View root = inflater.inflate(R.layout.button_bar2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
