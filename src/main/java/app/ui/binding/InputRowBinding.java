/*
 * Exposes two groups of views from the input_row_folder layout: five found by bind (a title, an
 * action button, a divider, a hint and an EditText) and four that the constructor resolves on its
 * own. Every path to an instance runs through bind, which checks its five views before the
 * constructor checks the rest, so a finished instance has all nine fields non-null. inflate and
 * inflateAndAttach only add inflation and optional attachment in front of bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

/**
 * Holds the views of one inflated input_row_folder layout (the favorite folder sheet's add-folder row), whose root must be a ConstraintLayout.
 */
public final class InputRowBinding implements ViewBinding {
	private final ConstraintLayout root;

	public final TextView titleText;

	public final MaterialButton actionButton;

	public final View divider;

	public final TextView hintText;

	public final EditText inputField;

	/**
	 * These four fields are not constructor parameters; the constructor fills them from root after
	 * assigning the five fields that bind has already checked.
	 */
	@androidx.annotation.NonNull
	public final com.google.android.material.textfield.TextInputEditText folderNameText;

	@androidx.annotation.NonNull
	public final com.google.android.material.button.MaterialButton addFolderButton;

	@androidx.annotation.NonNull
	public final com.google.android.material.button.MaterialButton addFolderCancelButton;

	@androidx.annotation.NonNull
	public final android.widget.TextView folderNameLabel;

	private InputRowBinding(ConstraintLayout root, TextView titleText,
			MaterialButton actionButton, View divider, TextView hintText, EditText inputField) {
		this.root = root;
		this.titleText = titleText;
		this.actionButton = actionButton;
		this.divider = divider;
		this.hintText = hintText;
		this.inputField = inputField;
	    // requireNonNull throws NullPointerException with a message that uses the plain field
	    // name, unlike bind's messages, which carry the full resource name. The lookups run in
	    // field order, so folderNameText is reported before addFolderButton when both are missing.
	    this.folderNameText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.folderNameText),
	            "Missing required view with ID: folderNameText");
	    this.addFolderButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.addFolderButton),
	            "Missing required view with ID: addFolderButton");
	    this.addFolderCancelButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.addFolderCancelButton),
	            "Missing required view with ID: addFolderCancelButton");
	    this.folderNameLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.folderNameLabel),
	            "Missing required view with ID: folderNameLabel");
	}

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * Returns only when all five views exist and the constructor's four extra lookups also
	 * succeed; otherwise a NullPointerException names the first missing view.
	 */
	public static InputRowBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.title_text;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = R.id.action_button;
			MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}

			// The divider field is bound to R.id.top_divider, so that is the name a missing-view
			// error will show.
			id = R.id.top_divider;
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = R.id.input_hint;
			TextView hintText = ViewBindings.findChildViewById(rootView, id);
			if (hintText == null) {
				break missingId;
			}

			id = R.id.input_field;
			EditText inputField = ViewBindings.findChildViewById(rootView, id);
			if (inputField == null) {
				break missingId;
			}

			// The ConstraintLayout cast throws ClassCastException for any other root type; it is
			// evaluated before the constructor runs, so the requireNonNull checks only happen once
			// it succeeds.
			return new InputRowBinding((ConstraintLayout) rootView, titleText, actionButton,
					divider, hintText, inputField);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static InputRowBinding inflate(LayoutInflater inflater) {
		return inflateAndAttach(inflater, null, false);
	}

	public static InputRowBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The inflated root is only added to parent when attachToParent is true; with a null
		// parent and attachToParent true, addView throws NullPointerException.
		View root = inflater.inflate(R.layout.input_row_folder, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
