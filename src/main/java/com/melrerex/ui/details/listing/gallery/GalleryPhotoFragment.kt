/*
 * Shows one listing photo full screen with an optional description overlay, loading the image with
 * Coil and a request listener that shows the progress bar while loading and hides it when loading
 * ends. Zoom stays off until the image loads, and a scale listener then fades the description out
 * while the photo is zoomed in. A window-insets listener keeps the description above the system
 * bars, and a long press on the text copies it. The photo must arrive in the arguments built by
 * newInstance.
 */
package com.melrerex.ui.details.listing.gallery

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.melrerex.API.models.ListingDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentListingSlideshowPhotoBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding

class GalleryPhotoFragment: BaseFragment2(R.layout.details_fragment_listing_slideshow_photo) {

    companion object {
        private const val ARG_PHOTO = "PHOTO"

        /**
         * The photo is stored in the arguments so it survives fragment recreation. onViewCreated
         * reads it back with a non-null assertion, so an instance created without ARG_PHOTO
         * throws.
         */
        fun newInstance(photo: ListingDetails.Photo): GalleryPhotoFragment {
            val fragment = GalleryPhotoFragment()
            fragment.arguments = bundleOf(
                ARG_PHOTO to photo
            )
            return fragment
        }
    }

    private val binding by fragmentViewBinding(DetailsFragmentListingSlideshowPhotoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val photo = requireArguments().getParcelable<ListingDetails.Photo>(ARG_PHOTO)!!

        view.setOnApplyWindowInsetsListener(this::applyPhotoInsets)
        binding.pageText.setOnLongClickListener { copyDescription(photo, it) }
        // The description box is hidden when the description is null or blank.
        setVisible(binding.descriptionLayout, !photo.description.isNullOrBlank())
        binding.pageText.text = photo.description

        // Zoom stays disabled until onSuccess turns it on, so the placeholder or error drawable
        // cannot be zoomed.
        binding.photo.isZoomable = false
        binding.photo.setOnScaleChangeListener(this::onScaleChanged)
        binding.photo.load(photo.url) {
            error(R.drawable.photo_error)
            listener(object : ImageRequest.Listener {
                override fun onCancel(request: ImageRequest) {
                    // Each callback returns early once the fragment's view is gone, because the
                    // request can finish after the view is destroyed and binding refers to that
                    // view.
                    if (this@GalleryPhotoFragment.view == null) return
                    setVisible(binding.progressBar, false)
                }
                override fun onStart(request: ImageRequest) {
                    if (this@GalleryPhotoFragment.view == null) return
                    setVisible(binding.progressBar, true)
                }
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    if (this@GalleryPhotoFragment.view == null) return
                    setVisible(binding.progressBar, false)
                    // The context is null when the fragment is detached, and the toast is then
                    // skipped.
                    this@GalleryPhotoFragment.context?.let {
                        Toast.makeText(it, "Loading photo failed.", Toast.LENGTH_LONG).show()
                    }
                }
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    if (this@GalleryPhotoFragment.view == null) return
                    setVisible(binding.progressBar, false)
                    binding.photo.isZoomable = true
                }
            })
        }
    }

    /**
     * Sets the description's bottom margin to the system-bar bottom inset plus 16dp. For example,
     * a 48px navigation bar where 16dp is 42px gives a 90px margin. The insets are returned
     * unconsumed.
     */
    private fun applyPhotoInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        with(binding.descriptionLayout.layoutParams as FrameLayout.LayoutParams) {
            val bottom = insets.bottom + AppHelpers.dpToPx(16)
            setMargins(leftMargin, topMargin, rightMargin, bottom)
            // Assigning the params back makes the view lay out again with the new margin.
            binding.descriptionLayout.layoutParams = this
        }
        return windowInsets
    }

    private fun copyDescription(photo: ListingDetails.Photo, view: View): Boolean {
        AppHelpers.copyToClipboard(photo.description)
        // Returning true marks the long click as handled.
        return true
    }

    /**
     * The passed factor and focus are ignored and the photo's current total scale is read instead.
     * For example, a scale of 1.2 fades the text to alpha 0, and a scale of 1.0 brings it back to
     * 1. Only a visible description is animated, so a hidden one stays hidden.
     */
    private fun onScaleChanged(scaleFactor: Float, focusX: Float, focusY: Float) {
        if (view == null) return
        if (binding.descriptionLayout.isVisible) {
            if (binding.photo.scale > 1.05) {
                ViewCompat.animate(binding.descriptionLayout).alpha(0f).start()
            } else {
                ViewCompat.animate(binding.descriptionLayout).alpha(1f).start()
            }
        }
    }

}
