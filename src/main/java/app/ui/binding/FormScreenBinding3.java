/*
 * Exposes twelve child views of the form_screen3 layout, whose root is a LinearLayout, as final
 * fields, among them two images, a dropdown, a progress bar, an ErrorView and a RecyclerView. bind
 * is the only place an instance is created. It resolves each child by id, fails on the first
 * absent one and hands all twelve to the private constructor. inflate and inflateAndAttach inflate
 * the layout and then delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class FormScreenBinding3 implements ViewBinding {
	private final LinearLayout root;

	public final ImageView startImage;

	public final ImageView endImage;

	public final RelativeLayout contentLayout;

	public final LinearLayout actionRow;

	/**
	 * The capitalised name is kept as declared; bind fills it from R.id.error_view, not from an id
	 * matching the field name.
	 */
	public final ErrorView Error;

	public final ProgressBar progressBar;

	public final View separator;

	public final MaterialAutoCompleteTextView dropdown;

	public final FrameLayout frame;

	public final RecyclerView list;

	public final MaterialButton button;

	public final TextView textView;

	private FormScreenBinding3(LinearLayout root, ImageView startImage, ImageView endImage,
			RelativeLayout contentLayout, LinearLayout actionRow, ErrorView Error,
			ProgressBar progressBar, View separator, MaterialAutoCompleteTextView dropdown,
			FrameLayout frame, RecyclerView list, MaterialButton button, TextView textView) {
		this.root = root;
		this.startImage = startImage;
		this.endImage = endImage;
		this.contentLayout = contentLayout;
		this.actionRow = actionRow;
		this.Error = Error;
		this.progressBar = progressBar;
		this.separator = separator;
		this.dropdown = dropdown;
		this.frame = frame;
		this.list = list;
		this.button = button;
		this.textView = textView;
	}

	@Override
	public LinearLayout getRoot() {
		return root;
	}

	/**
	 * Lookups run in the order the fields are declared, and id always holds the id of the lookup
	 * in progress; that is what lets the code after the labelled block name the missing view.
	 * findChildViewById searches rootView's children and their descendants, not rootView itself,
	 * and returns null when rootView is not a ViewGroup, so in that case the error names
	 * start_image.
	 */
	public static FormScreenBinding3 bind(View rootView) {
		int id;
		missingId: {
			id = R.id.start_image;
			ImageView startImage = ViewBindings.findChildViewById(rootView, id);
			if (startImage == null) {
				break missingId;
			}

			id = R.id.end_image;
			ImageView endImage = ViewBindings.findChildViewById(rootView, id);
			if (endImage == null) {
				break missingId;
			}

			id = R.id.content_layout;
			RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
			if (contentLayout == null) {
				break missingId;
			}

			id = R.id.action_row;
			LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
			if (actionRow == null) {
				break missingId;
			}

			// Because this id differs from the field name, a missing-view message mentions
			// error_view rather than Error.
			id = R.id.error_view;
			ErrorView Error = ViewBindings.findChildViewById(rootView, id);
			if (Error == null) {
				break missingId;
			}

			id = R.id.progress_bar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.separator;
			View separator = ViewBindings.findChildViewById(rootView, id);
			if (separator == null) {
				break missingId;
			}

			id = R.id.dropdown;
			// The variable's declared type makes the lookup result cast-checked, so a view with
			// this id that is not a MaterialAutoCompleteTextView causes ClassCastException rather
			// than the missing-view error.
			MaterialAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
			if (dropdown == null) {
				break missingId;
			}

			id = R.id.frame;
			FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
			if (frame == null) {
				break missingId;
			}

			id = R.id.list;
			RecyclerView list = ViewBindings.findChildViewById(rootView, id);
			if (list == null) {
				break missingId;
			}

			id = R.id.button;
			MaterialButton button = ViewBindings.findChildViewById(rootView, id);
			if (button == null) {
				break missingId;
			}

			id = R.id.text_view;
			TextView textView = ViewBindings.findChildViewById(rootView, id);
			if (textView == null) {
				break missingId;
			}

			// The cast to LinearLayout throws ClassCastException when rootView has another type;
			// the lookups above never examine rootView itself, so its own id plays no part.
			return new FormScreenBinding3((LinearLayout) rootView, startImage, endImage,
					contentLayout, actionRow, Error, progressBar, separator, dropdown, frame, list,
					button, textView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static FormScreenBinding3 inflate(LayoutInflater inflater) {
		return inflateAndAttach(inflater, null, false);
	}

	public static FormScreenBinding3 inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// attachToRoot stays false; attaching happens through addView only when attachToParent is
		// true, after which bind runs on the same root either way.
		View root = inflater.inflate(R.layout.form_screen3, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
