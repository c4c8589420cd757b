/*
 * Gives typed access to the card_item_2 layout, which has a title text, a thumbnail image and a
 * subtitle text under a ConstraintLayout root. The inflate overloads build the tree from the
 * layout resource and always finish in bind. bind performs every presence and type check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class CardItemBinding5 implements ViewBinding {
	private final ConstraintLayout rootView;

	public final TextView titleText;

	public final ImageView thumbnailImage;

	public final TextView subtitleText;

	private CardItemBinding5(ConstraintLayout rootView, TextView titleText, ImageView thumbnailImage, TextView subtitleText) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.thumbnailImage = thumbnailImage;
		this.subtitleText = subtitleText;
	}

	/**
	 * The children are looked up under primary_text, thumbnail_image and secondary_text, in that
	 * order. A null from any of them falls through to the throw with id still set to that view's
	 * id, so the message names the first missing view. A child of the wrong type fails on its cast
	 * instead.
	 */
	public static CardItemBinding5 bind(View view) {
		int id;

		id = R.id.primary_text;
		TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
		if (titleView != null) {
			id = R.id.thumbnail_image;
			ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
			if (imageView != null) {
				id = R.id.secondary_text;
				TextView view2 = (TextView) ViewBindings.findChildViewById(view, id);
				if (view2 != null) {
					// The root cast happens only after all three children are found.
					return new CardItemBinding5((ConstraintLayout) view, titleView, imageView, view2);
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static CardItemBinding5 inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static CardItemBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent here only supplies layout parameters. The view is added below when requested,
		// and a null parent with attachToParent true fails at addView.
		View root = inflater.inflate(R.layout.card_item_2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
