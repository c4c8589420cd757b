/*
 * Shows a listing's photos as a swipeable full-screen gallery, with a FragmentStateAdapter
 * creating one GalleryPhotoFragment per page. The toolbar title shows the page as "N of M". A page
 * callback updates it, registered only between the view lifecycle's onStart and onStop, and
 * onStart refreshes the title directly. The start position is applied only on first creation, so a
 * recreated view keeps the pager's restored page. Insets push the toolbar below the status bar,
 * and the navigation icon triggers a back press.
 */
package com.melrerex.ui.details.listing.gallery

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.ListingDetails
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentListingSlideshowBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import java.util.Locale

class GallerySlideshowFragment : BaseFragment2(R.layout.details_fragment_listing_slideshow) {

    companion object {
        private const val ARG_PHOTOS = "PHOTOS"
        private const val ARG_START_POSITION = "START_POSITION"

        fun newInstance(photos: List<ListingDetails.Photo>, startPosition: Int) =
            GallerySlideshowFragment().apply {
                arguments = bundleOf(
                    ARG_PHOTOS to ArrayList(photos),
                    ARG_START_POSITION to startPosition
                )
            }
    }

    private val binding by fragmentViewBinding(DetailsFragmentListingSlideshowBinding::bind)

    private lateinit var photos: List<ListingDetails.Photo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the list argument is missing, the gallery falls back to an empty list and has zero
        // pages.
        photos = requireArguments().getParcelableArrayList<ListingDetails.Photo>(ARG_PHOTOS) ?: emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(this::applyToolbarInsets)
        binding.toolbar.setNavigationOnClickListener(this::handleNavigateUp)

        // only enable page listener while the view is STARTED
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // One listener instance is kept so that onStop unregisters the same object onStart
            // registered.
            private val pageListener = PageChangeListener(this@GallerySlideshowFragment)
            override fun onStart(owner: LifecycleOwner) {
                binding.pager.registerOnPageChangeCallback(pageListener)
                // Page changes are not reported while the callback is unregistered, so the title
                // is recomputed on every start.
                refreshTitle()
            }

            override fun onStop(owner: LifecycleOwner) {
                binding.pager.unregisterOnPageChangeCallback(pageListener)
            }
        })

        // The adapter must be set before setCurrentItem, which ViewPager2 clamps to the adapter's
        // item range. Passing false jumps straight to the page without a scroll animation.
        binding.pager.adapter = PhotoPagerAdapter(photos)
        if (savedInstanceState == null) {
            binding.pager.setCurrentItem(requireArguments().getInt(ARG_START_POSITION, 0), false)
        }
    }

    /**
     * Replaces only the toolbar's top margin with the system-bar top inset and keeps the other
     * margins. The insets are returned unconsumed.
     */
    private fun applyToolbarInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        with(binding.toolbar.layoutParams as AppBarLayout.LayoutParams) {
            setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
            binding.toolbar.layoutParams = this
        }
        return windowInsets
    }

    private fun handleNavigateUp(view: View) {
        // Going through the dispatcher lets registered back callbacks handle this the same way as
        // a system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * A nested class that holds the fragment explicitly, forwarding each selection to
     * refreshTitle.
     */
    private class PageChangeListener(private val fragment: GallerySlideshowFragment): ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            fragment.refreshTitle()
        }
    }

    private fun refreshTitle() {
        // currentItem is zero-based, so the third of five photos shows "3 of 5". Locale.US keeps
        // the digits ASCII.
        binding.toolbar.title = String.format(Locale.US, "%d of %d", binding.pager.currentItem + 1, photos.size)
    }

    /**
     * An inner class so it can reach childFragmentManager and viewLifecycleOwner, which ties page
     * fragments to the view's lifecycle. Each page is a new GalleryPhotoFragment holding a single
     * photo.
     */
    private inner class PhotoPagerAdapter(private val photos: List<ListingDetails.Photo>) :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = photos.size
        override fun createFragment(position: Int): Fragment = GalleryPhotoFragment.newInstance(photos[position])
    }

}
