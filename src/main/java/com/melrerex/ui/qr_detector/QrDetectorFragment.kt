/*
 * Runs a back-camera QR scanner whose results are handled by QRDetectorViewModel. Camera and fine
 * location permissions are requested first, then location settings, and then a
 * ProcessCameraProvider is fetched. When the provider arrives through cameraProviderLiveData,
 * preview and analysis use cases are bound. Analysis frames pass through analyzeImage to
 * scanBarcodes. The first barcode found unbinds the camera and goes to the view model, whose
 * effects drive the result panel, links, toasts and the scan sound. After a result is shown, a
 * three-second timer hides the panel and rebinds the camera. The scanner and media player exist
 * only between onViewCreated and onDestroyView.
 */
package com.melrerex.ui.qr_detector

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.melrerex.ViewUtils
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.QrDetectorFragmentBinding
import com.melrerex.ui.base.LocationSettingsRequestActivity
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireDashboardFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Reports to ActionModeListener through isActionModeDismissible that its action mode cannot be
 * dismissed.
 */
@AndroidEntryPoint
class QrDetectorFragment :
    HiltQrDetectorFragment(R.layout.qr_detector_fragment),
    ActionModeListener {

    /**
     * Created in onViewCreated and closed and set to null in onDestroyView, so analyzeImage scans
     * frames only while a view exists.
     */
    private var barcodeScanner: BarcodeScanner? = null

    /**
     * Lives with the fragment, not the view. A recreated view's observer therefore receives the
     * last provider at once and starts the camera. startCamera and scanBarcodes also read it to
     * unbind and bind.
     */
    private val cameraProviderLiveData = MutableLiveData<ProcessCameraProvider>()
    private val viewModel by viewModels<QRDetectorViewModel>()
    private val binding by fragmentViewBinding(QrDetectorFragmentBinding::bind)
    private var mediaPlayer: MediaPlayer? = null
    /**
     * At most one pending panel reset is held here. It is disposed before a new one is scheduled
     * and again in onDestroyView, so no reset touches a destroyed view.
     */
    private var resultTimer: Disposable? = null
    /**
     * Set only in onViewCreated just before the prompt. onResume reads it so that it does not
     * launch a second request while the first is still showing.
     */
    private var permissionsRequested = false
    override fun isActionModeDismissible() = false

    /**
     * An empty result map, as when the request is interrupted, is ignored. Otherwise the user must
     * grant both permissions to continue.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.isNotEmpty()) {
                val cameraPermissionGranted = results[Manifest.permission.CAMERA]!!
                // With both granted, the location settings check and the camera provider request
                // start together. The camera does not wait for the settings result.
                if (cameraPermissionGranted && results[Manifest.permission.ACCESS_FINE_LOCATION]!!) {
                    requestLocationSettings()
                    requestCameraProvider()
                } else if (!(requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))) {
                    // Reached when neither permission would show a rationale, which on Android
                    // includes the user choosing not to be asked again. The toast therefore points
                    // to device settings, and the screen is left.
                    Toast.makeText(
                        requireContext(),
                        "Camera and location permissions are required to use QR code sign-in." +
                                " Please enable camera and location permissions from device settings.",
                        Toast.LENGTH_LONG
                    ).show()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    // The user can still be asked later. The dialog cannot be cancelled, so only
                    // DISMISS closes it, and its dismiss listener then leaves the screen.
                    MaterialAlertDialogBuilder(requireContext())
                        .setMessage("Camera and location permissions are required to use QR code sign-in.")
                        .setPositiveButton("DISMISS", null)
                        .setOnDismissListener {
                            // The activity may already be gone when the dialog closes, hence the
                            // null-safe calls.
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                        .setCancelable(false)
                        .show()
                }
            }
        }

    /**
     * Receives the outcome of LocationSettingsRequestActivity. A successful result is only logged.
     * A refusal shows a toast and leaves the scanner.
     */
    @SuppressLint("MissingPermission")
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Timber.i("User agreed to make required location settings changes.")
            } else {
                Timber.i("User chose not to make required location settings changes.")
                Toast.makeText(
                    requireContext(),
                    "Location services are required to use QR code sign-in.",
                    Toast.LENGTH_LONG
                ).show()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

    /**
     * The timer is disposed before the binding goes away. Closing and clearing the scanner stops
     * analyzeImage from scanning further frames.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ViewUtils.dispose(resultTimer)
        barcodeScanner?.close()
        barcodeScanner = null
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * This runs on every resume, so returning from device settings with both permissions granted
     * starts the camera. A missing permission is asked for only if onViewCreated did not ask: the
     * answer goes to permissionLauncher, and the resume after the prompt must not ask over it.
     */
    override fun onResume() {
        super.onResume()
        val cameraPermissionGranted =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        val locationPermissionGranted =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (cameraPermissionGranted && locationPermissionGranted) {
            // startCamera calls unbindAll before binding. If both onViewCreated and this method
            // request the provider, the second delivery therefore rebinds the use cases instead of
            // adding more.
            requestCameraProvider()
        } else if (!permissionsRequested) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the toolbar down by the top system-bar inset. For example, a 24 px status bar
        // gives a 24 px top margin.
        binding.root.setOnApplyWindowInsetsListener { v, insets ->
            val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                updateMargins(top = systemBars.top)
            }
            insets
        }

        // One player per view, played on the Dismiss effect. MediaPlayer.create returns null on
        // failure, which is why later calls use ?.
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.scanSound)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Once the overlay is laid out, move it below its own height so it starts hidden
        with(binding.overlay) {
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself only when the view still exists, so it
                        // adjusts the overlay once. Placing the overlay at its own height is the
                        // same hidden position that animatePanel(false) targets.
                        if (view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(
                                Lifecycle.State.CREATED
                            )
                        ) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            translationY = height.toFloat()
                        }
                    }
                },
            )
        }

        cameraProviderLiveData.observe(viewLifecycleOwner) {
            if(it != null) {
                startCamera()
            }
        }

        // Restricting detection to QR codes keeps other barcode formats from being reported.
        barcodeScanner = BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build()
        )

        viewModel.effect
            .observe(viewLifecycleOwner) {
                // Idle returns early, so viewModel.reset() is called only after a real effect has
                // been handled.
                if (it == QrDetectorEffect.Idle) return@observe

                when (it) {
                    is QrDetectorEffect.HandleBarCode -> binding.scannerTarget.post {
                        viewModel.onBarcodeWithLocation(
                            it.barcode
                        )
                    }

                    is QrDetectorEffect.HandleJsonQr -> binding.scannerTarget.post {
                        viewModel.parseJsonQr(
                            it.jsonText
                        )
                    }

                    is QrDetectorEffect.ShowResultLayout -> showStatus(it.isSuccessful, it.text)
                    is QrDetectorEffect.OpenHarDeepLink -> {
                        // The dashboard is looked up while this screen is still showing. The deep
                        // link is handed to it after the back press.
                        val dashboardFragment = requireDashboardFragment()
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        dashboardFragment.subscribeDeepLink(
                            it.harDeepLink
                        )
                    }

                    is QrDetectorEffect.OpenLink -> {
                        // The URL is opened in an external viewer, and then the scanner is closed.
                        requireActivity().startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                it.url
                            )
                        )
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }

                    is QrDetectorEffect.ShowErrorToast -> {
                        // Builds the toast text from the error, falling back to the given string
                        // resource.
                        val message = AppHelpers.getErrorMessage(
                            it.error,
                            getString(it.defaultMessageResId)
                        )
                        Toast.makeText(
                            requireContext(), message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // Dismiss only plays the scan sound here.
                    QrDetectorEffect.Dismiss -> mediaPlayer?.start()
                    QrDetectorEffect.Idle -> Unit
                }
                viewModel.reset()
            }

        viewModel.loading
            .observe(viewLifecycleOwner) {
                // 0 hides the loader. Any other value is used as a string resource id for the
                // loader text.
                if (it == 0) {
                    dismissLoader()
                } else {
                    showLoader(getString(it!!))
                }
            }

        // The first check on view creation. Unlike onResume, this path also asks for location
        // settings when both permissions are already held.
        val cameraPermissionGranted =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        val locationPermissionGranted =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (cameraPermissionGranted && locationPermissionGranted) {
            requestLocationSettings()
            requestCameraProvider()
        } else {
            permissionsRequested = true
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            )
        }
    }

    /**
     * Passes the view model's location request to LocationSettingsRequestActivity without a
     * transition animation. The answer arrives in locationSettingsLauncher.
     */
    private fun requestLocationSettings() {
        locationSettingsLauncher.launch(
            LocationSettingsRequestActivity.createIntent(requireContext(), viewModel.locationRequest)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        )
    }

    /**
     * Resolved on each access. Frame analysis, the provider callback and every view model call
     * started from them run on the main thread.
     */
    private val mainExecutor: Executor
        get() = ContextCompat.getMainExecutor(requireContext())

    /**
     * Rebinds the camera and slides the result panel back out of view.
     */
    private fun restartCamera() {
        startCamera()
        animatePanel(false)
    }

    private fun animatePanel(show: Boolean) {
        // The animation starts from the overlay's current translation, so a show cut short by a
        // hide reverses from where it is. Decelerate is used when entering and accelerate when
        // leaving.
        with(ObjectAnimator.ofFloat(binding.overlay, View.TRANSLATION_Y, if (show) 0f else binding.overlay.height.toFloat())) {
            duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            interpolator = if (show) DecelerateInterpolator() else AccelerateInterpolator()
            start()
        }
    }

    private fun requestCameraProvider() {
        // The listener runs on the main executor after the future completes, so get() returns
        // without blocking. Setting the value triggers the observer that calls startCamera.
        val requestFuture = ProcessCameraProvider.getInstance(requireContext())
        requestFuture.addListener(
            {
                cameraProviderLiveData.value = requestFuture.get()
            },
            mainExecutor,
        )
    }

    /**
     * Success and failure choose the icon and subtitle. The title always shows the result text,
     * and the panel is then scheduled to close.
     */
    private fun showStatus(isSuccessful: Boolean, result: String) {
        if (isSuccessful) {
            binding.image.setImageResource(R.drawable.successIcon)
            binding.subtitle.setText("Success")
        } else {
            binding.image.setImageResource(R.drawable.failureIcon)
            binding.subtitle.setText("Failure")
        }
        binding.title.text = result
        scheduleResultReset()
    }

    private fun scheduleResultReset() {
        animatePanel(true)

        ViewUtils.dispose(resultTimer)
        // interval with take(1) emits once, three seconds after it starts. The scan target is then
        // reset and the camera rebound. Errors are only logged.
        resultTimer = Observable.interval(3, 3, TimeUnit.SECONDS)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.scannerTarget.reset()
                restartCamera()
            }, Timber::e)
    }

    /**
     * A CameraSelector for the back lens. startCamera passes it as the selector to
     * bindToLifecycle.
     */
    private val imageAnalysis =
        CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()

    @SuppressLint("UnsafeOptInUsageError")
    private fun startCamera() {
        // Preview and analysis share one resolution selector (4:3, else automatic) and the display
        // rotation, so both ask for the same framing.
        val resolutionSelector = ResolutionSelector.Builder()
            .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
            .build()
        val preview = Preview.Builder()
            .setTargetRotation(binding.preview.display.rotation)
            .setResolutionSelector(resolutionSelector)
            .build()
        preview.setSurfaceProvider(binding.preview.surfaceProvider)
        val imageAnalyzer = ImageAnalysis.Builder()
            .setTargetRotation(binding.preview.display.rotation)
            .setResolutionSelector(resolutionSelector)
            .build()
        // By default ImageAnalysis delivers only the latest frame and waits until the previous
        // ImageProxy is closed. Analysis therefore stays paused while ML Kit processes a frame.
        imageAnalyzer.setAnalyzer(mainExecutor, QrDetectorAnalyzerAdapter(this))

        val useCaseGroup = UseCaseGroup.Builder()
            .addUseCase(preview)
            .addUseCase(imageAnalyzer)
            .build()

        // Any binding failure is logged and leaves the camera unbound.
        try {
            cameraProviderLiveData.value?.unbindAll()
            cameraProviderLiveData.value?.bindToLifecycle(viewLifecycleOwner, imageAnalysis, useCaseGroup)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun scanBarcodes(barcodeScanner: BarcodeScanner, imageProxy: ImageProxy) {
        val image = imageProxy.image ?: return
        val inputImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)
        // Only the first detected code is used. Unbinding at once stops further frames, so one
        // scan yields one view model call. The complete listener closes the frame after success
        // and after failure.
        barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                val barcode = barcodes.firstOrNull() ?: return@addOnSuccessListener
                Timber.d("QR code: %s", barcode.rawValue)
                cameraProviderLiveData.value?.unbindAll()
                viewModel.onBarcodeDetected(barcode)
            }
            .addOnFailureListener { Timber.e(it) }
            .addOnCompleteListener { imageProxy.close() }
    }

    companion object {
        @JvmStatic
        fun newInstance() = QrDetectorFragment()

        /** Each camera frame (QrDetectorAnalyzerAdapter) goes to the scanner while the view has one. */
        @JvmStatic
        fun analyzeImage(fragment: QrDetectorFragment, imageProxy: ImageProxy) {
            fragment.barcodeScanner?.run { fragment.scanBarcodes(this, imageProxy) }
        }
    }
}
