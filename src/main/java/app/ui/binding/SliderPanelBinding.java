/*
 * Binds the slider_panel layout, a RelativeLayout, to eight fields: four label TextViews, a
 * Slider, a value text, a hint text and an androidx appcompat Toolbar. bind does every lookup and
 * builds the instance only when all are present; inflate and inflateAndAttach inflate the layout
 * and hand its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import com.melrerex.androidapp.R;

public final class SliderPanelBinding implements ViewBinding {
	private final RelativeLayout root;

	public final TextView labelOne;

	public final TextView labelTwo;

	public final TextView labelThree;

	public final TextView labelFour;

	public final Slider slider;

	public final TextView valueText;

	public final TextView hintText;

	/**
	 * Typed as the appcompat Toolbar, so the view with id toolbar must be that class or a
	 * subclass; anything else makes the lookup in bind throw ClassCastException.
	 */
	public final Toolbar toolbar;

	private SliderPanelBinding(RelativeLayout root, TextView labelOne, TextView labelTwo,
			TextView labelThree, TextView labelFour, Slider slider, TextView valueText,
			TextView hintText, Toolbar toolbar) {
		this.root = root;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.labelFour = labelFour;
		this.slider = slider;
		this.valueText = valueText;
		this.hintText = hintText;
		this.toolbar = toolbar;
	}

	@Override
	public RelativeLayout getRoot() {
		return root;
	}

	/**
	 * Checks label_one through label_four, then slider, value_text, hint_text and toolbar. id is
	 * set before each lookup, so for example a missing slider leaves id at R.id.slider when the
	 * block is left, and the message names that resource.
	 */
	public static SliderPanelBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.label_one;
			TextView labelOne = ViewBindings.findChildViewById(rootView, id);
			if (labelOne == null) {
				break missingId;
			}

			id = R.id.label_two;
			TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
			if (labelTwo == null) {
				break missingId;
			}

			id = R.id.label_three;
			TextView labelThree = ViewBindings.findChildViewById(rootView, id);
			if (labelThree == null) {
				break missingId;
			}

			id = R.id.label_four;
			TextView labelFour = ViewBindings.findChildViewById(rootView, id);
			if (labelFour == null) {
				break missingId;
			}

			id = R.id.slider;
			Slider slider = ViewBindings.findChildViewById(rootView, id);
			if (slider == null) {
				break missingId;
			}

			id = R.id.value_text;
			TextView valueText = ViewBindings.findChildViewById(rootView, id);
			if (valueText == null) {
				break missingId;
			}

			id = R.id.hint_text;
			TextView hintText = ViewBindings.findChildViewById(rootView, id);
			if (hintText == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			// The RelativeLayout cast throws ClassCastException if the root has any other type.
			return new SliderPanelBinding((RelativeLayout) rootView, labelOne, labelTwo,
					labelThree, labelFour, slider, valueText, hintText, toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * With no parent, the root's XML layout attributes are not applied, and the caller must add
	 * getRoot() to a hierarchy.
	 */
	public static SliderPanelBinding inflate(LayoutInflater inflater) {
		return inflateAndAttach(inflater, null, false);
	}

	public static SliderPanelBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// attachToRoot is false; when attachToParent is true the view is added with addView, which
		// throws NullPointerException if parent is null.
		View root = inflater.inflate(R.layout.slider_panel, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
