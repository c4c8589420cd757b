/*
 * Shows one listing photo: newInstance stores a ListingDetails.Photo in the arguments, and
 * onViewCreated reads it back and loads its url into the photo view with Coil. The request
 * listener switches the progress bar, a tap is reported to the parent as a fragment result under
 * REQUEST_KEY, and the request is disposed when the view lifecycle is destroyed.
 */
package com.melrerex.ui.details

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.dispose
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.melrerex.ViewUtils
import com.melrerex.API.models.ListingDetails
import com.melrerex.ui.base.viewBinding
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentListingPhotoBinding

class ListingPhotoFragment : Fragment(R.layout.DETAILS_FRAGMENT_LISTING_PHOTO) {

    private val binding by viewBinding(DetailsFragmentListingPhotoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! makes a fragment created without newInstance, or one with no photo under
        // PHOTO_ARG, fail here with a NullPointerException.
        val photo = requireArguments().getParcelable<ListingDetails.Photo>(PHOTO_ARG)!!

        // The observer is attached to viewLifecycleOwner, not to the fragment, so the load is
        // cancelled each time the view is destroyed, even when the fragment itself is kept.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding.photo.dispose()
                super.onDestroy(owner)
            }
        })

        // The result bundle is empty, so a listener on REQUEST_KEY learns only that the photo was
        // tapped.
        binding.photo.setOnClickListener { setFragmentResult(REQUEST_KEY, bundleOf()) }

        binding.photo.load(photo.url) {
            placeholder(R.drawable.PLACEHOLDER)
            error(R.drawable.PLACEHOLDER)
            fallback(R.drawable.PLACEHOLDER)
            // Success, cancel and error each hide the progress bar again, so it does not stay
            // visible after the request ends.
            listener(
                object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                        ViewUtils.setVisible(binding.progressBar, true)
                    }

                    override fun onSuccess(
                        request: ImageRequest,
                        result: SuccessResult
                    ) {
                        ViewUtils.setVisible(binding.progressBar, false)
                    }

                    override fun onCancel(request: ImageRequest) {
                        ViewUtils.setVisible(binding.progressBar, false)
                    }

                    override fun onError(
                        request: ImageRequest,
                        result: ErrorResult
                    ) {
                        ViewUtils.setVisible(binding.progressBar, false)
                    }
                }
            )
        }
    }

    companion object {

        const val REQUEST_KEY = "LISTING_PHOTO_REQUEST_KEY"
        private const val PHOTO_ARG = "LISTING_PHOTO"

        fun newInstance(photo: ListingDetails.Photo): ListingPhotoFragment {
            return ListingPhotoFragment().apply {
                arguments = bundleOf(
                    PHOTO_ARG to photo
                )
            }
        }
    }
}
