/*
 * Gives typed access to the search_bar_2 layout: a text input, a hint text and a material toolbar
 * under a LinearLayout root. The inflate overloads build the tree and always finish in bind. bind
 * either returns every view cast to its type or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import com.melrerex.androidapp.R;

public final class SearchBarBinding4 implements ViewBinding {
	private final LinearLayout rootView;

	public final EditText searchInput;

	public final TextView hintText;

	public final MaterialToolbar toolbar;

	private SearchBarBinding4(LinearLayout rootView, EditText searchInput, TextView hintText, MaterialToolbar toolbar) {
		this.rootView = rootView;
		this.searchInput = searchInput;
		this.hintText = hintText;
		this.toolbar = toolbar;
	}

	/**
	 * The look-ups run in the order search_input, hint_text, toolbar, and id tracks the one last
	 * tried. Example: with hint_text absent, the input is found, id becomes R.id.hint_text, and
	 * the message names hint_text.
	 */
	public static SearchBarBinding4 bind(View view) {
		int id;

		id = R.id.search_input;
		EditText searchInput = (EditText) ViewBindings.findChildViewById(view, id);
		if (searchInput != null) {
			id = R.id.hint_text;
			TextView hintView = (TextView) ViewBindings.findChildViewById(view, id);
			if (hintView != null) {
				id = R.id.toolbar;
				MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
				if (toolbar != null) {
					// The root cast to LinearLayout runs only after all three children are found.
					return new SearchBarBinding4((LinearLayout) view, searchInput, hintView, toolbar);
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static SearchBarBinding4 inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static SearchBarBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout parameters. Attaching happens below when requested, and
		// a null parent with attachToParent true fails at addView.
		View root = inflater.inflate(R.layout.search_bar_2, parent, false);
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
