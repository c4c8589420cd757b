/*
 * Gives typed access to the photo_page layout: an inner frame, a page text, a zoomable photo view
 * and a progress bar under a FrameLayout root. The inflate overloads create the tree and pass it
 * to bind. bind checks that each child exists and has the expected type before building the
 * object, and otherwise throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.photoview.PhotoView;

import com.melrerex.androidapp.R;

public final class PhotoPageBinding implements ViewBinding {
	private final FrameLayout rootView;

	public final FrameLayout container;

	public final TextView pageText;

	public final PhotoView photoView;

	public final ProgressBar loadingBar;

	private PhotoPageBinding(FrameLayout rootView, FrameLayout container, TextView pageText, PhotoView photoView, ProgressBar loadingBar) {
		this.rootView = rootView;
		this.container = container;
		this.pageText = pageText;
		this.photoView = photoView;
		this.loadingBar = loadingBar;
	}

	/**
	 * The look-ups run in the order page_container, page_text, photo_view, progress_bar. Example:
	 * if photo_view is missing, id equals R.id.photo_view when the chain breaks, progress_bar is
	 * never searched for, and the message names photo_view.
	 */
	public static PhotoPageBinding bind(View view) {
		int id;

		id = R.id.page_container;
		FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
		if (frameLayout != null) {
			id = R.id.page_text;
			TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
			if (textView != null) {
				id = R.id.photo_view;
				PhotoView photo = (PhotoView) ViewBindings.findChildViewById(view, id);
				if (photo != null) {
					id = R.id.progress_bar;
					ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(view, id);
					if (bar != null) {
						// The root is the view passed in, cast to FrameLayout. It is a different
						// object from container, which is the page_container child.
						return new PhotoPageBinding((FrameLayout) view, frameLayout, textView, photo, bar);
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static PhotoPageBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static PhotoPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent is used only for layout parameters. The view is added below when requested,
		// and a null parent with attachToParent true fails at addView.
		View root = inflater.inflate(R.layout.photo_page, parent, false);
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
