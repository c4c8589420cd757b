/*
 * Binds the detail_panel layout, a ConstraintLayout, to typed fields. Eight views are found in
 * bind, and four more (txtDays, lblDays, dividerDays, divider) are looked up by the constructor
 * itself. Every instance comes from bind, called directly or through the inflate methods, so once
 * one exists all twelve references have been checked for null. The two groups report failures
 * differently: bind uses the view's full resource name, while the constructor's checks use the
 * literal text in their messages.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class DetailPanelBinding implements ViewBinding {
	private final ConstraintLayout root;

	public final View topDivider;

	public final View bottomDivider;

	public final TextView label;

	public final Guideline guideline;

	public final TextView valueOne;

	public final TextView valueTwo;

	public final TextView valueThree;

	public final TextView valueFour;

	/**
	 * Unlike the fields above, these four are filled inside the constructor rather than passed in,
	 * so a missing view here is only found after all eight bind lookups have succeeded.
	 */
	@androidx.annotation.NonNull
	public final android.widget.TextView txtDays;

	@androidx.annotation.NonNull
	public final android.view.View lblDays;

	@androidx.annotation.NonNull
	public final android.view.View dividerDays;

	@androidx.annotation.NonNull
	public final android.view.View divider;

	private DetailPanelBinding(ConstraintLayout root, View topDivider, View bottomDivider,
			TextView label, Guideline guideline, TextView valueOne, TextView valueTwo,
			TextView valueThree, TextView valueFour) {
		this.root = root;
		this.topDivider = topDivider;
		this.bottomDivider = bottomDivider;
		this.label = label;
		this.guideline = guideline;
		this.valueOne = valueOne;
		this.valueTwo = valueTwo;
		this.valueThree = valueThree;
		this.valueFour = valueFour;
	    // Objects.requireNonNull throws NullPointerException with the given message when the
	    // lookup returns null. The lookups start from root, the same view bind received, and run
	    // in field order, so the first missing one among the four is the one reported.
	    this.txtDays = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.txtDays),
	            "Missing required view with ID: txtDays");
	    this.lblDays = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.lblDays),
	            "Missing required view with ID: lblDays");
	    this.dividerDays = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.dividerDays),
	            "Missing required view with ID: dividerDays");
	    this.divider = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.divider),
	            "Missing required view with ID: divider");
	}

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * Checks the eight views in declaration order, top_divider first and value_four last. For
	 * example, a layout lacking both value_two and value_four fails at value_two, and the message
	 * carries that resource's full name.
	 */
	public static DetailPanelBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.top_divider;
			View topDivider = ViewBindings.findChildViewById(rootView, id);
			if (topDivider == null) {
				break missingId;
			}

			id = R.id.bottom_divider;
			View bottomDivider = ViewBindings.findChildViewById(rootView, id);
			if (bottomDivider == null) {
				break missingId;
			}

			id = R.id.label;
			TextView label = ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}

			id = R.id.guideline;
			Guideline guideline = ViewBindings.findChildViewById(rootView, id);
			if (guideline == null) {
				break missingId;
			}

			id = R.id.value_one;
			TextView valueOne = ViewBindings.findChildViewById(rootView, id);
			if (valueOne == null) {
				break missingId;
			}

			id = R.id.value_two;
			TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
			if (valueTwo == null) {
				break missingId;
			}

			id = R.id.value_three;
			TextView valueThree = ViewBindings.findChildViewById(rootView, id);
			if (valueThree == null) {
				break missingId;
			}

			id = R.id.value_four;
			TextView valueFour = ViewBindings.findChildViewById(rootView, id);
			if (valueFour == null) {
				break missingId;
			}

			// Constructing the instance runs the four extra lookups, so this call can still throw
			// NullPointerException after every check above has passed.
			return new DetailPanelBinding((ConstraintLayout) rootView, topDivider, bottomDivider,
					label, guideline, valueOne, valueTwo, valueThree, valueFour);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static DetailPanelBinding inflate(LayoutInflater inflater) {
		return inflateAndAttach(inflater, null, false);
	}

	public static DetailPanelBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The layout is inflated without attaching and added afterwards only when attachToParent
		// is true; a null parent with attachToParent true fails at addView.
		View root = inflater.inflate(R.layout.detail_panel, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
