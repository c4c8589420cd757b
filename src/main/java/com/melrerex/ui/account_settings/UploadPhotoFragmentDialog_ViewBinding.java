/*
 * Connects the three buttons in the photo dialog's layout to the dialog's click handlers and
 * undoes that in unbind. Each lookup uses findRequiredView, so a missing button id fails binding
 * with a message naming the handler. The views are kept in fields so unbind can clear their
 * listeners.
 */
package com.melrerex.ui.account_settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class UploadPhotoFragmentDialog_ViewBinding implements Unbinder {
	private UploadPhotoFragmentDialog target;

	private View cameraButton;
	private View galleryButton;
	private View deleteButton;

	public UploadPhotoFragmentDialog_ViewBinding(final UploadPhotoFragmentDialog target,
	                                             View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.photo_camera_button, "method 'onCameraButtonClick'");
		cameraButton = view;
		// DebouncingOnClickListener calls doClick, which forwards to the dialog's handler while
		// filtering rapid repeat taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCameraButtonClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.photo_gallery_button, "method 'onGalleryButtonClick'");
		galleryButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onGalleryButtonClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.delete_photo_button, "method 'onDeleteButtonClick'");
		deleteButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDeleteButtonClick();
			}
		});
	}

	@Override
	public void unbind() {
		// unbind may run only once; a second call finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		// Clearing the listeners and dropping the references means the views no longer hold the
		// dialog.
		cameraButton.setOnClickListener(null);
		cameraButton = null;
		galleryButton.setOnClickListener(null);
		galleryButton = null;
		deleteButton.setOnClickListener(null);
		deleteButton = null;
	}
}
