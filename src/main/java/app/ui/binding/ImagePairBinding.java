/*
 * Gives typed access to the image_pair layout, which has two images and a label under a
 * FrameLayout root. The inflate overloads create the view tree and pass it to bind. bind either
 * returns a fully populated object or throws, naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ImagePairBinding implements ViewBinding {
	private final FrameLayout rootView;

	public final ImageView leftImage;

	public final ImageView rightImage;

	public final TextView labelText;

	private ImagePairBinding(FrameLayout rootView, ImageView leftImage, ImageView rightImage, TextView labelText) {
		this.rootView = rootView;
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.labelText = labelText;
	}

	/**
	 * The children are checked in the order left_image, right_image, label_text. id always holds
	 * the id last tried, so if right_image is missing the message names right_image and label_text
	 * is never looked up.
	 */
	public static ImagePairBinding bind(View view) {
		int id;

		id = R.id.left_image;
		ImageView leftView = (ImageView) ViewBindings.findChildViewById(view, id);
		if (leftView != null) {
			id = R.id.right_image;
			ImageView rightView = (ImageView) ViewBindings.findChildViewById(view, id);
			if (rightView != null) {
				id = R.id.label_text;
				TextView labelView = (TextView) ViewBindings.findChildViewById(view, id);
				if (labelView != null) {
					// Casting the root to FrameLayout comes last, so a wrong root type surfaces
					// only when every child is present.
					return new ImagePairBinding((FrameLayout) view, leftView, rightView, labelView);
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static ImagePairBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ImagePairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent is passed only for layout parameters. Attaching happens explicitly below, and
		// a null parent with attachToParent true fails at addView.
		View root = inflater.inflate(R.layout.image_pair, parent, false);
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
