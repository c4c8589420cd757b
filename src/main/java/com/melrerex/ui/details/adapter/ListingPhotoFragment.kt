/*
 * Shows a single listing photo, passed in as a parcelable argument. It loads the photo with Coil
 * and shows a progress bar while the load runs. A tap on the photo is reported to the parent
 * through a fragment result under PHOTO_REQUEST_KEY. The fragment must be created with
 * newInstance, because onViewCreated force-unwraps the argument and throws if it is missing.
 */
package com.melrerex.ui.details.adapter

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.load
import coil.util.CoilUtils
import com.melrerex.API.models.ListingDetails
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.androidapp.databinding.DetailsFragmentListingPhotoBinding
import com.melrerex.androidapp.R

class ListingPhotoFragment : Fragment(R.layout.detailsFragmentListingPhoto) {

    private val binding by fragmentViewBinding(DetailsFragmentListingPhotoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read listing photo properties from arguments
        val listingPhoto = requireArguments().getParcelable<ListingDetails.Photo>(ARG_LISTING_PHOTO)!!

        // Clean up Coil when this view is destroyed
        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                // The observer is tied to viewLifecycleOwner, so the pending image request is
                // disposed each time the view is destroyed, even if the fragment itself lives on.
                override fun onDestroy(owner: LifecycleOwner) {
                    CoilUtils.dispose(binding.photo)
                    super.onDestroy(owner)
                }
            },
        )

        binding.photo.setOnClickListener {
            // The bundle is empty; receiving the key alone means the photo was tapped.
            setFragmentResult(PHOTO_REQUEST_KEY, bundleOf())
        }
        binding.photo.load(listingPhoto.url) {
            placeholder(R.drawable.photoPlaceholder)
            error(R.drawable.photoPlaceholder)
            fallback(R.drawable.photoPlaceholder)
            // Start shows the progress bar, and every ending (cancel, error or success) hides it,
            // so it never stays visible after a load.
            listener(
                onStart = { binding.progressBar.setVisible(true) },
                onCancel = { binding.progressBar.setVisible(false) },
                onError = { _, _ -> binding.progressBar.setVisible(false) },
                onSuccess = { _, _ -> binding.progressBar.setVisible(false) },
            )
        }
    }

    companion object {
        const val PHOTO_REQUEST_KEY = "LISTING_PHOTO_REQUEST_KEY"

        /**
         * This key is private, so newInstance is the only place the argument gets set.
         */
        private const val ARG_LISTING_PHOTO = "LISTING_PHOTO"

        fun newInstance(photo: ListingDetails.Photo) = ListingPhotoFragment().apply {
            arguments = bundleOf(ARG_LISTING_PHOTO to photo)
        }
    }
}
