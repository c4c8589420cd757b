/*
 * Shows one photo from the slideshow. It loads the image with Coil behind a placeholder and shows
 * a progress bar while the request runs. Zoom stays off until the image arrives, so the
 * placeholder can't be zoomed. A caption with the photo's description appears only when the
 * description has text. Long-pressing the caption copies it, and zooming past a small threshold
 * fades the caption out. The bottom system inset plus 16 dp keeps the caption clear of the
 * navigation bar.
 */
package com.melrerex.ui.dashboard.explore.apartments.gallery

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.Utils.copyToClipboard
import com.melrerex.Utils.dpToPx
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ApartmentFragmentSlideshowPhotoBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding

class SlidePhotoFragment : BaseFragment2(R.layout.apartment_fragment_slideshow_photo) {

    companion object PhotoFragmentFactory {

        private const val ARG_PHOTO = "PHOTO"

        fun newInstance(photo: ApartmentListingDetails.Photo): SlidePhotoFragment =
            SlidePhotoFragment().apply {
                arguments = bundleOf(ARG_PHOTO to photo)
            }
    }

    private val binding by fragmentViewBinding(ApartmentFragmentSlideshowPhotoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This fails if the fragment was not created through newInstance.
        val photo = requireArguments().getParcelable<ApartmentListingDetails.Photo>(ARG_PHOTO)!!

        view.setOnApplyWindowInsetsListener(::applyDescriptionInsets)

        with(binding.title) {
            setOnLongClickListener { view -> copyDescriptionOnLongPress(photo, view) }
        }

        // The caption is hidden for a null, empty or whitespace-only description.
        // updateDescriptionVisibility checks this visibility before it fades anything.
        binding.descriptionLayout.setVisible(!photo.description.isNullOrBlank())
        binding.title.text = photo.description
        binding.photo.isZoomable = false
        binding.photo.setOnScaleChangeListener(::updateDescriptionVisibility)
        binding.photo.load(photo.url) {
            placeholder(R.drawable.photo_placeholder)
            listener(object : ImageRequest.Listener {
                override fun onCancel(request: ImageRequest) {
                    // Each callback touches binding only while the fragment still has a view. The
                    // request can finish after the view has been destroyed.
                    if (this@SlidePhotoFragment.view != null) {
                        binding.progressBar.setVisible(false)
                    }
                }

                override fun onStart(request: ImageRequest) {
                    if (this@SlidePhotoFragment.view != null) {
                        binding.progressBar.setVisible(true)
                    }
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    if (this@SlidePhotoFragment.view != null) {
                        binding.progressBar.setVisible(false)
                        // Context is null once the fragment is detached, and in that case the
                        // toast is skipped.
                        this@SlidePhotoFragment.context?.let { context ->
                            Toast.makeText(
                                context, "Loading photo failed.", Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    if (this@SlidePhotoFragment.view != null) {
                        binding.progressBar.setVisible(false)
                        // Zoom is enabled only after a successful load. On error or cancel it
                        // stays off.
                        binding.photo.isZoomable = true
                    }
                }
            })
        }
    }

    /**
     * The bottom margin is the system bar inset plus 16 dp, written fresh each dispatch so the
     * values don't accumulate. For example, a 48 px inset at density 2 gives 48 + 32 = 80 px.
     * Other margins are kept.
     */
    private fun applyDescriptionInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        val container = binding.descriptionLayout
        val params = container.layoutParams as FrameLayout.LayoutParams
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            insets.bottom + dpToPx(16)
        )
        container.layoutParams = params

        return windowInsets
    }

    /**
     * Returning true marks the long click as consumed.
     */
    private fun copyDescriptionOnLongPress(photo: ApartmentListingDetails.Photo, view: View): Boolean {
        photo.description.copyToClipboard()
        return true
    }

    /**
     * The listener's arguments are ignored; the photo's current total scale decides the fade. It
     * returns early once the view is gone, or when the caption is hidden for lack of a
     * description. Scale 1.2 fades the caption to alpha 0. Scale 1.0 or 1.03 brings it back to 1,
     * because the 1.05 threshold lets a scale just above 1 still count as unzoomed.
     */
    private fun updateDescriptionVisibility(scaleFactor: Float, focusX: Float, focusY: Float) {
        if (view == null || binding.descriptionLayout.visibility != View.VISIBLE) {
            return
        }

        if (binding.photo.scale > 1.05) {
            ViewCompat.animate(binding.descriptionLayout).alpha(0f).start()
        } else {
            ViewCompat.animate(binding.descriptionLayout).alpha(1f).start()
        }
    }
}
