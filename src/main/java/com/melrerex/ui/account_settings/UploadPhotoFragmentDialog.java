/*
 * Bottom-sheet dialog that lets the user replace their profile photo from the camera or the
 * gallery, or remove it. A picked or captured image goes to a crop activity, and the cropped file
 * is uploaded through DataRepository. Removal goes through the account repository after a
 * confirmation alert. Each external step is routed by its request code in onActivityResult, and
 * the awaitingExternalResult flag stops onDestroy from deleting temporary files while another
 * activity still needs them. The camera file path is kept across recreation in the saved-state
 * bundle, and the listener is told after a successful upload or removal.
 */
package com.melrerex.ui.account_settings;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melrerex.API.response.HARResponse;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseDialogFragment;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.Utils.UserSession;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import timber.log.Timber;

public class UploadPhotoFragmentDialog extends BaseDialogFragment {
	/**
	 * Request codes for startActivityForResult; onActivityResult routes on them, so each must
	 * differ, and any other code just dismisses the dialog.
	 */
	private final static int PICK_IMAGE_REQUEST_CODE = 1001;
	private final static int CAPTURE_IMAGE_REQUEST_CODE = 1002;
	private final static int CROP_IMAGE_REQUEST_CODE = 1003;

	/**
	 * Matched only in onRequestPermissionsResult.
	 */
	private final static int CAMERA_PERMISSION_REQUEST_CODE = 101;

	/**
	 * Bundle key under which onSaveInstanceState stores the camera file path and onCreate reads it
	 * back.
	 */
	private final static String cameraPhotoFilePathKey = "STATE_CAMERA_PHOTO_FILE_PATH";

	public interface PhotoChangeListener {
		void onSuccess();
	}

	/**
	 * Optional; when null, success is not reported to anyone.
	 */
	private PhotoChangeListener listener;

	/**
	 * cameraPhotoFile holds the full-size capture until the crop returns; croppedFile holds the
	 * crop output until the upload ends.
	 */
	private File cameraPhotoFile;
	private File croppedFile;
	/**
	 * True while a picker, camera or cropper activity is running for this dialog; it is set before
	 * each launch and cleared first in onActivityResult, and onDestroy reads it.
	 */
	private boolean awaitingExternalResult = false;

	/**
	 * Both delete helpers null the field after deleting, so the several cleanup paths that call
	 * them can overlap without effect.
	 */
	private void deleteCameraPhotoFile() {
		if (cameraPhotoFile != null) {
			cameraPhotoFile.delete();
			cameraPhotoFile = null;
		}
	}

	private void deleteCroppedFile() {
		if (croppedFile != null) {
			croppedFile.delete();
			croppedFile = null;
		}
	}

	private void removePhoto() {
		// Emitted items are ignored, onRemoveFailed handles an error, and notifyPhotoRemoved runs
		// only on completion; doFinally runs onRemoveSucceeded on either outcome, so progress is
		// hidden and the dialog dismissed whether or not removal worked.
		DataRepository.getInstance().getAccountRepository().removePhoto()
					.compose(RxSchedulers.applySchedulers())
					.compose(withProgress("Removing your photo…"))
					.doFinally(this::onRemoveSucceeded)
					.compose(bindToLifecycle())
					.subscribe(UploadPhotoFragmentDialog::ignoreResult,
								this::onRemoveFailed,
								this::notifyPhotoRemoved
					);
	}

	private void onRemoveSucceeded() throws Throwable {
		hideProgress();
		dismissAllowingStateLoss();
	}

	/**
	 * Shows the message AppUtils derives from the error, with the given text as fallback.
	 */
	private void onRemoveFailed(Throwable e) throws Throwable {
		AppUtils.logException(e);
		Toast.makeText(getContext(), AppUtils.getErrorMessage(e, "Removing your photo failed."), Toast.LENGTH_SHORT).show();

		dismissAllowingStateLoss();
	}

	private void notifyPhotoRemoved() throws Throwable {
		if (listener != null) {
			listener.onSuccess();
		}
	}

	/**
	 * Final step of every upload, success or error: hides progress, removes the cropped file if a
	 * handler has not already, and closes the dialog.
	 */
	private void onUploadFinished() throws Throwable {
		hideProgress();
		deleteCroppedFile();
		dismissAllowingStateLoss();
	}

	/**
	 * The response is not read; any emitted response counts as success.
	 */
	private void onUploadSucceeded(HARResponse r) throws Throwable {
		deleteCroppedFile();

		if (listener != null) {
			listener.onSuccess();
		}
	}

	private void onUploadFailed(Throwable e) throws Throwable {
		AppUtils.logException(e);
		Toast.makeText(getContext(), AppUtils.getErrorMessage(e, "Updating your photo failed."), Toast.LENGTH_SHORT).show();

		deleteCroppedFile();

		dismissAllowingStateLoss();
	}

	/**
	 * Positive-button callback of the confirmation alert; the dialog and button index are unused.
	 */
	private void onRemoveConfirmed(DialogInterface dialog, int which) {
		removePhoto();
	}

	private void launchCamera() {
		// Set before launching so that onDestroy keeps the new file if the fragment is destroyed
		// while the camera app runs.
		awaitingExternalResult = true;

		cameraPhotoFile = AppUtils.createImageFile("camera");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera app writes into cameraPhotoFile through a content URI from the app's
		// FileProvider authority, and the write-grant flag lets it write to that URI.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(),
					"com.melrerex.androidapp.provider", cameraPhotoFile));
		intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		startActivityForResult(intent, CAPTURE_IMAGE_REQUEST_CODE);
	}

	private void startCrop(Uri source) {
		awaitingExternalResult = true;

		// Square crop with a fixed aspect ratio and a requested output size of 1024 by 1024
		// pixels; guidelines show only while touching.
		Intent intent = CropImage.activity(source)
					.setCropMenuCropButtonTitle("SAVE")
					.setGuidelines(CropImageView.Guidelines.ON_TOUCH)
					.setFixAspectRatio(true)
					.setRequestedSize(1024, 1024)
					.getIntent(getContext());

		startActivityForResult(intent, CROP_IMAGE_REQUEST_CODE);
	}

	public void setPhotoChangeListener(PhotoChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cleared before branching, so after any result onDestroy cleans up the temp files again.
		awaitingExternalResult = false;

		if (requestCode == PICK_IMAGE_REQUEST_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				startCrop(data.getData());
			} else {
				dismissAllowingStateLoss();
			}
		} else if (requestCode == CAPTURE_IMAGE_REQUEST_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				// The camera wrote to cameraPhotoFile, so its file URI is the crop source; the
				// file is kept until the crop returns.
				startCrop(Uri.fromFile(cameraPhotoFile));
			} else {
				deleteCameraPhotoFile();
				dismissAllowingStateLoss();
			}
		} else if (requestCode == CROP_IMAGE_REQUEST_CODE) {
			// The full-size capture is no longer needed whatever the crop outcome; after a gallery
			// pick the field may be null and the helper then does nothing.
			deleteCameraPhotoFile();
			CropImageView.CropResult res = CropImage.getActivityResult(data);
			// The null check covers a result intent that carries no crop data.
			if (resultCode == Activity.RESULT_OK && res != null) {
				croppedFile = new File(res.getUri().getPath());

				// The upload single is converted to an observable so the same scheduler, progress
				// and lifecycle transformers apply.
				DataRepository.getInstance().uploadProfilePhoto(croppedFile)
							.toObservable()
							.compose(RxSchedulers.applySchedulers())
							.compose(withProgress("Uploading your photo…"))
							.doFinally(this::onUploadFinished)
							.compose(bindToLifecycle())
							.subscribe(this::onUploadSucceeded,
										this::onUploadFailed
							);
			} else {
				// Only a returned crop result has an error to log.
				if (res != null) {
					Timber.e(res.getError(), "Cropping Photo");
				}

				dismissAllowingStateLoss();
			}
		} else {
			dismissAllowingStateLoss();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Bottom sheet in place of the default dialog, using this fragment's theme.
		return new BottomSheetDialog(getContext(), getTheme());
	}

	@OnClick(R.id.photo_camera_button)
	public void onCameraButtonClick() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Checks that some app handles image capture before touching the camera permission, so
		// nothing is requested when the camera could not be used.
		if (intent.resolveActivity(getContext().getPackageManager()) != null) {
			if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
				launchCamera();
			} else {
				// The answer arrives in onRequestPermissionsResult, which launches the camera if
				// granted.
				requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
			}
		} else {
			Toast.makeText(getContext(), "No camera app is found.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Restores the capture path after recreation, so the capture result can still find the
		// file the camera app wrote.
		if (savedInstanceState != null && savedInstanceState.containsKey(cameraPhotoFilePathKey)) {
			cameraPhotoFile = new File(savedInstanceState.getString(cameraPhotoFilePathKey));
		}
	}

	@OnClick(R.id.delete_photo_button)
	public void onDeleteButtonClick() {
		new AlertDialog.Builder(getLifecycleActivity())
					.setTitle("Remove Photo")
					.setMessage("Are you sure you want to remove your photo?")
					.setPositiveButton("Remove", this::onRemoveConfirmed)
					.setNegativeButton("Dismiss", null)
					.show();
	}

	@Override
	public void onDestroy() {
		// The fragment may be destroyed while another activity is in front, so its temp files are
		// kept for the pending result.
		if (!awaitingExternalResult) {
			deleteCameraPhotoFile();
			deleteCroppedFile();
		}

		super.onDestroy();
	}

	@OnClick(R.id.photo_gallery_button)
	public void onGalleryButtonClick() {
		awaitingExternalResult = true;
		// No temp file is made for a gallery pick; the picker returns a URI that goes straight to
		// the cropper.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
			// An empty grantResults array, as for an interrupted request, counts as denial.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				launchCamera();
			} else {
				Toast.makeText(getContext(), "Camera permission is required to use your camera.", Toast.LENGTH_LONG).show();

				deleteCameraPhotoFile();
				dismissAllowingStateLoss();
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Saved only when a capture is pending, which is why onCreate checks for the key before
		// reading it.
		if (cameraPhotoFile != null) {
			outState.putString(cameraPhotoFilePathKey, cameraPhotoFile.getPath());
		}
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_edit_account_settings_change_photo, container, false);
	}

	@Override
	protected void onContentViewCreated(View view, Bundle savedInstanceState) {
		super.onContentViewCreated(view, savedInstanceState);

		// show delete photo button only if user already has a photo.
		boolean shouldShowDeleteButton = UserSession.getUser().getBestPhoto() != null;
		// GONE rather than INVISIBLE, so the hidden button takes no space in the sheet.
		view.findViewById(R.id.delete_photo_button).setVisibility(shouldShowDeleteButton ? View.VISIBLE : View.GONE);

	}

	/**
	 * onNext consumer for the removal stream, whose items this dialog does not use.
	 */
	private static void ignoreResult(Object o) throws Throwable {
		// noop.
	}
}
