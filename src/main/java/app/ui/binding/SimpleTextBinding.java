/*
 * Gives typed access to the simple_text layout: a message text and a material button under a
 * LinearLayout root. bind checks only the message text. The constructor looks up the button
 * itself, so either step can throw when a view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class SimpleTextBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final TextView messageText;

	@androidx.annotation.NonNull
	public final com.google.android.material.button.MaterialButton button;

	/**
	 * The button is not passed in; it is resolved under the root after messageText is stored.
	 */
	private SimpleTextBinding(LinearLayout rootView, TextView messageText) {
		this.rootView = rootView;
		this.messageText = messageText;
	    // A missing button raises NullPointerException with the literal text button, not a name
	    // from getResourceName.
	    this.button = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button),
	            "Missing required view with ID: button");
	}

	/**
	 * With a single look-up, the check sits right after it and messageId always names the view
	 * being reported.
	 */
	public static SimpleTextBinding bind(View view) {
		int messageId = R.id.message_text;
		TextView messageView = (TextView) ViewBindings.findChildViewById(view, messageId);
		if (messageView == null) {
			String resourceName = view.getResources().getResourceName(messageId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		return new SimpleTextBinding((LinearLayout) view, messageView);
	}

	public static SimpleTextBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static SimpleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout parameters only. The view is added below when requested, and
		// a null parent with attachToParent true fails at addView.
		View root = inflater.inflate(R.layout.simple_text, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
