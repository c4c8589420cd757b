/*
 * Gives typed access to the thumbnail layout: a background image, an inner overlay container, a
 * divider, a badge image and a caption under a RelativeLayout root. The inflate overloads build
 * the tree and always finish in bind. bind fetches the five children in a fixed order and builds
 * the object only when all are present, and otherwise throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ThumbnailBinding implements ViewBinding {
	private final RelativeLayout rootView;

	public final ImageView backgroundImage;

	public final RelativeLayout overlayLayout;

	/**
	 * The divider is typed as a plain View, and its look-up has no cast, so any widget carrying
	 * the divider id is accepted.
	 */
	public final View dividerView;

	public final ImageView badgeImage;

	public final TextView captionText;

	private ThumbnailBinding(RelativeLayout rootView, ImageView backgroundImage, RelativeLayout overlayLayout, View dividerView, ImageView badgeImage, TextView captionText) {
		this.rootView = rootView;
		this.backgroundImage = backgroundImage;
		this.overlayLayout = overlayLayout;
		this.dividerView = dividerView;
		this.badgeImage = badgeImage;
		this.captionText = captionText;
	}

	/**
	 * The look-ups run in the order background_image, container, divider, badge_image,
	 * thumbnail_caption. id tracks the one last tried, so if badge_image is missing the message
	 * names it and the caption is never searched for.
	 */
	public static ThumbnailBinding bind(View view) {
		int id;

		id = R.id.background_image;
		ImageView backgroundView = (ImageView) ViewBindings.findChildViewById(view, id);
		if (backgroundView != null) {
			id = R.id.container;
			// overlayLayout comes from the container id and is cast to RelativeLayout. It is a
			// child, separate from the RelativeLayout root cast further down.
			RelativeLayout overlay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
			if (overlay != null) {
				id = R.id.divider;
				View divider = ViewBindings.findChildViewById(view, id);
				if (divider != null) {
					id = R.id.badge_image;
					ImageView badgeView = (ImageView) ViewBindings.findChildViewById(view, id);
					if (badgeView != null) {
						id = R.id.thumbnail_caption;
						TextView captionView = (TextView) ViewBindings.findChildViewById(view, id);
						if (captionView != null) {
							return new ThumbnailBinding((RelativeLayout) view, backgroundView, overlay, divider, badgeView, captionView);
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static ThumbnailBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ThumbnailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent is used only for layout parameters. The view is added below when requested,
		// and a null parent with attachToParent true fails at addView.
		View root = inflater.inflate(R.layout.thumbnail, parent, false);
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
