/*
 * Gives typed access to the stats_grid layout: five stat texts plus four seller and buyer texts
 * under a FrameLayout root. The work is split into two passes. bind finds and casts the five stat
 * texts and reports a missing one by its resource name. The constructor then resolves the four
 * seller and buyer texts itself, so a layout can pass bind and still fail during construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class StatsGridBinding implements ViewBinding {
	private final FrameLayout rootView;

	public final TextView firstText;

	public final TextView secondText;

	public final TextView thirdText;

	public final TextView fourthText;

	public final TextView fifthText;

	/**
	 * These four fields are not passed in. The constructor fills them in the order sellerText,
	 * sellerLabel, buyerText, buyerLabel, and the first missing one stops construction.
	 */
	@androidx.annotation.NonNull
	public final android.widget.TextView sellerText;

	@androidx.annotation.NonNull
	public final android.widget.TextView sellerLabel;

	@androidx.annotation.NonNull
	public final android.widget.TextView buyerText;

	@androidx.annotation.NonNull
	public final android.widget.TextView buyerLabel;

	private StatsGridBinding(FrameLayout rootView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
		this.rootView = rootView;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.fourthText = fourthText;
		this.fifthText = fifthText;
	    // Each requireNonNull failure is a NullPointerException whose message holds the literal
	    // field name, not a name from getResourceName.
	    this.sellerText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.sellerText),
	            "Missing required view with ID: sellerText");
	    this.sellerLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.sellerLabel),
	            "Missing required view with ID: sellerLabel");
	    this.buyerText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.buyerText),
	            "Missing required view with ID: buyerText");
	    this.buyerLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.buyerLabel),
	            "Missing required view with ID: buyerLabel");
	}

	public static StatsGridBinding bind(View view) {
		int id;

		// The look-ups run in the order first_stat_text, second_stat_text, primary_text,
		// fourth_stat_text, fifth_stat_text. The third field therefore comes from primary_text.
		// Example: with fourth_stat_text absent, id holds R.id.fourth_stat_text when the chain
		// breaks, and the message names it.
		id = R.id.first_stat_text;
		TextView firstView = (TextView) ViewBindings.findChildViewById(view, id);
		if (firstView != null) {
			id = R.id.second_stat_text;
			TextView secondView = (TextView) ViewBindings.findChildViewById(view, id);
			if (secondView != null) {
				id = R.id.primary_text;
				TextView thirdView = (TextView) ViewBindings.findChildViewById(view, id);
				if (thirdView != null) {
					id = R.id.fourth_stat_text;
					TextView fourthView = (TextView) ViewBindings.findChildViewById(view, id);
					if (fourthView != null) {
						id = R.id.fifth_stat_text;
						TextView fifthView = (TextView) ViewBindings.findChildViewById(view, id);
						if (fifthView != null) {
							return new StatsGridBinding((FrameLayout) view, firstView, secondView, thirdView, fourthView, fifthView);
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static StatsGridBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static StatsGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout parameters only. Attaching happens below when requested, and
		// a null parent with attachToParent true fails at addView.
		View root = inflater.inflate(R.layout.stats_grid, parent, false);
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
