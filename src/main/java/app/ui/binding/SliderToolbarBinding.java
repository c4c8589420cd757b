/*
 * Gives typed access to the slider_toolbar layout: four label texts, a slider and a toolbar under
 * a RelativeLayout root. The inflate overloads create the tree and pass it to bind. bind fetches
 * the six children in a fixed order and casts each to its type. It builds the object only when
 * none is missing, and otherwise throws, naming the first absent id.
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

public final class SliderToolbarBinding implements ViewBinding {
	private final RelativeLayout rootView;

	/**
	 * This label is fetched under R.id.hint_text, not under an id matching its own name. The other
	 * three labels use second_label, third_label and fourth_label.
	 */
	public final TextView firstLabel;

	public final TextView secondLabel;

	public final TextView thirdLabel;

	public final TextView fourthLabel;

	public final Slider valueSlider;

	public final Toolbar toolbar;

	private SliderToolbarBinding(RelativeLayout rootView, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, Slider valueSlider, Toolbar toolbar) {
		this.rootView = rootView;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdLabel;
		this.fourthLabel = fourthLabel;
		this.valueSlider = valueSlider;
		this.toolbar = toolbar;
	}

	/**
	 * The order is hint_text, second_label, third_label, fourth_label, value_slider, toolbar.
	 * Example: if value_slider is missing, the four labels are found, id becomes
	 * R.id.value_slider, the toolbar is never searched for, and the message names value_slider.
	 */
	public static SliderToolbarBinding bind(View view) {
		int id;

		id = R.id.hint_text;
		TextView firstView = (TextView) ViewBindings.findChildViewById(view, id);
		if (firstView != null) {
			id = R.id.second_label;
			TextView secondView = (TextView) ViewBindings.findChildViewById(view, id);
			if (secondView != null) {
				id = R.id.third_label;
				TextView thirdView = (TextView) ViewBindings.findChildViewById(view, id);
				if (thirdView != null) {
					id = R.id.fourth_label;
					TextView fourthView = (TextView) ViewBindings.findChildViewById(view, id);
					if (fourthView != null) {
						id = R.id.value_slider;
						Slider slider = (Slider) ViewBindings.findChildViewById(view, id);
						if (slider != null) {
							id = R.id.toolbar;
							Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
							if (toolbar != null) {
								// The root is cast to RelativeLayout only after all six children
								// are found.
								return new SliderToolbarBinding((RelativeLayout) view, firstView, secondView, thirdView, fourthView, slider, toolbar);
							}
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static SliderToolbarBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static SliderToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent is used only for layout parameters. The view is added below when requested,
		// and a null parent with attachToParent true fails at addView.
		View root = inflater.inflate(R.layout.slider_toolbar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	public RelativeLayout getRoot() {
		return rootView;
	}
}
