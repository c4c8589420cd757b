/*
 * Runs the photo flow in a dialog: take a picture with the camera or pick one from the gallery,
 * crop it to a fixed aspect ratio, then pass the cropped file to the view model for upload, or
 * delete the current photo after confirmation. The gallery path goes picker, then crop, then
 * upload. The camera path first checks for a camera app and permission, then writes into a file
 * the view model creates. Calls to viewModel.startCapture and stopCapture surround the external
 * activities. The view model's state LiveData ends the dialog, and its progress LiveData drives
 * the loader.
 */
package com.melrerex.ui.account_settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.getErrorMessage
import com.melrerex.setVisible
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.StatsRowBinding
import java.io.File
import com.melrerex.androidapp.R
import timber.log.Timber

@AndroidEntryPoint
class UploadPhotoDialog : HiltAccountSettingsBase() {
    /**
     * Fragment result key sent with an empty bundle when the view model reports Finished, so
     * listeners receive only a signal.
     */
    companion object {
        const val REQUEST_KEY = "UPLOAD_PHOTO_REQUEST_KEY"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: StatsRowBinding? = null
    private val binding get() = _binding!!
    private val viewModel: UploadPhotoViewModel by viewModels()

    /**
     * A null uri means the user closed the picker without choosing, so the dialog is dismissed;
     * stopCapture runs in both cases.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            viewModel.stopCapture()
            if (uri != null) {
                startCrop(uri)
            } else {
                dismissAllowingStateLoss()
            }
        }

    /**
     * On success the camera has written into viewModel.file, which is then cropped; if that file
     * is null nothing happens and the dialog stays open.
     */
    private val cameraLauncher =
        registerForActivityResult(
            TakePictureWithWritePermission(),
        ) { saved ->
            viewModel.stopCapture()
            if (saved) {
                viewModel.file?.let { file ->
                    startCrop(file.toUri())
                }
            } else {
                dismissAllowingStateLoss()
            }
        }

    /**
     * A grant continues straight into the camera; a denial only shows a toast and leaves the
     * dialog open.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            if (isGranted) {
                launchCamera()
            } else {
                Toast
                    .makeText(
                        requireContext(),
                        R.string.cameraPermissionDenied,
                        Toast.LENGTH_LONG,
                    ).show()
            }
        }

    /**
     * Upload needs both a successful crop and a resolvable file path. The error is logged only
     * when cropping failed, but the dialog is dismissed in either failure case.
     */
    private val cropImageLauncher =
        registerForActivityResult(CropImageContract()) { result ->
            val croppedFile = result.getUriFilePath(requireContext())?.let { File(it) }
            if (result.isSuccessful && croppedFile != null) {
                viewModel.uploadPhoto(croppedFile)
            } else {
                if (!result.isSuccessful) {
                    Timber.e(result.error, "Cropping Photo")
                }
                dismissAllowingStateLoss()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = StatsRowBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not held past the view's
        // lifetime.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // labelText opens the camera flow and countText opens the gallery picker.
        binding.labelText.setOnClickListener { launchCameraWithPermissionCheck() }

        binding.countText.setOnClickListener {
            viewModel.startCapture()
            pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        binding.deletePhotoButton.setOnClickListener {
            showDeletePhotoDialog()
        }

        // Visibility is set once here from hasPhoto and is not refreshed by later state changes.
        binding.deletePhotoButton.setVisible(viewModel.hasPhoto())

        // NoOp returns without resetting. Finished and ShowErrorToast are handled, then resetState
        // is called.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == UploadPhotoEvent.NoOp) {
                return@observe
            } else if (state == UploadPhotoEvent.Finished) {
                setFragmentResult(REQUEST_KEY, bundleOf())
                dismissAllowingStateLoss()
            } else if (state is UploadPhotoEvent.ShowErrorToast) {
                // Falls back to the state's default string resource when passing the error to
                // getErrorMessage.
                val message = getErrorMessage(state.error, getString(state.defaultMessageResId))
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
            viewModel.resetState()
        }

        // Progress holds a string resource id: 0 hides the loader, and any other id shows it with
        // that text.
        viewModel.progress.observe(viewLifecycleOwner) { text ->
            if (text == 0) {
                dismissLoader()
            } else {
                showLoader(getString(text!!))
            }
        }
    }

    private fun launchCameraWithPermissionCheck() {
        // This intent is only used to test whether any app can capture images; the capture itself
        // goes through cameraLauncher.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            // If permission is already granted, the camera starts at once; otherwise the
            // permission callback starts it after a grant.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                launchCamera()
            } else {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        } else {
            Toast.makeText(requireContext(), R.string.cameraNotAvailable, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun showDeletePhotoDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.deletePhotoTitle)
            .setMessage(R.string.deletePhotoMessage)
            .setPositiveButton(
                R.string.deleteConfirm,
            ) { _, _ ->
                viewModel.removePhoto()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun launchCamera() {
        // A null file from the view model aborts silently, with no capture and no message.
        val uri = viewModel.createCameraFile() ?: return
        viewModel.startCapture()
        // The authority must match a FileProvider declared under the app's package name plus
        // ".provider", or getUriForFile throws.
        cameraLauncher.launch(
            FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.provider",
                uri,
            ),
        )
    }

    private fun startCrop(uri: Uri) {
        // Marks capture as in progress while the crop activity is open.
        viewModel.startCapture()
        val cropOptions =
            CropImageOptions().apply {
                activityTitle = getString(R.string.cropTitle)
                guidelines = CropImageView.Guidelines.ON_TOUCH
                fixAspectRatio = true
                // Requests a 1024 by 1024 output; with fixAspectRatio on, the crop box keeps its
                // ratio.
                outputRequestWidth = 1024
                outputRequestHeight = 1024
            }
        cropImageLauncher.launch(
            CropImageContractOptions(
                uri,
                cropOptions,
            ),
        )
    }

    // Lets the camera app write the captured photo to the output URI.
    private class TakePictureWithWritePermission() :
        ActivityResultContracts.TakePicture() {
        /**
         * Keeps the base TakePicture intent, which carries the output URI, and only adds the
         * write-grant flag.
         */
        override fun createIntent(
            context: Context,
            input: Uri,
        ) = super
            .createIntent(context, input)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
}
