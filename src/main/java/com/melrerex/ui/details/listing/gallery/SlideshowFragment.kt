/*
 * Shows a list of listing photos in a full screen ViewPager2, one child GalleryPhotoFragment per
 * photo, opening at a chosen index. newInstance packs the photos and start index into the
 * arguments; onCreate reads the photos back, and onViewCreated wires the insets, the toolbar back
 * button, the pager adapter and a page callback. The page callback is registered only between the
 * view's onStart and onStop. The toolbar title shows the current page as "N of M", and the
 * toolbar's top margin follows the system bar insets.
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
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.base.viewBinding
import com.melrerex.androidapp.databinding.DetailsFragmentListingSlideshowBinding
import com.melrerex.androidapp.R
import java.util.Locale

/**
 * Fragment that shows a full screen slideshow for a photo gallery.
 */
class SlideshowFragment : BaseFragment(R.layout.details_fragment_listing_slideshow) {
    private val binding: DetailsFragmentListingSlideshowBinding by viewBinding(DetailsFragmentListingSlideshowBinding::bind)
    private lateinit var photos: List<ListingDetails.Photo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing photo list becomes an empty list, so the pager shows no pages and the title
        // reads "1 of 0".
        photos = requireArguments().getParcelableArrayList<ListingDetails.Photo>(ARG_PHOTOS).orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            applyWindowInsets(v, windowInsets)
        }

        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }

        // Register a callback to update title every time page changes.
        val pageListener = PageSelectionListener()
        // The observer is tied to the view lifecycle, so the callback never outlives the view. The
        // title is refreshed on every start so it matches the current page even when no page
        // selection event arrives.
        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    binding.pager.registerOnPageChangeCallback(pageListener)
                    updateTitle()
                }

                override fun onStop(owner: LifecycleOwner) {
                    binding.pager.unregisterOnPageChangeCallback(pageListener)
                }
            }
        )

        // The adapter gets the same list that updateTitle counts, so the title total always
        // matches the number of pages.
        binding.pager.adapter = PhotoPagerAdapter(photos)
        // Initialize pager with start position and don't animate the page change.
        if (savedInstanceState == null) {
            // This runs only on first creation; after recreation the jump is skipped so the pager
            // keeps the page it restored.
            val startPosition = requireArguments().getInt(ARG_START_POSITION, 0)
            binding.pager.setCurrentItem(startPosition, false)
        }
    }

    /**
     * Called when view applies window insets.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        // Only the top inset of the system bars is used, which pushes the toolbar below the status
        // bar.
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        val toolbar = binding.toolbar
        val params = toolbar.layoutParams as AppBarLayout.LayoutParams
        // Left, right and bottom margins are kept; only the top margin is replaced, e.g. a 24px
        // status bar gives a 24px top margin.
        params.setMargins(
            params.leftMargin, insets.top, params.rightMargin, params.bottomMargin
        )
        // The params are assigned back so the layout change takes effect.
        toolbar.layoutParams = params
        // The insets are returned unchanged, so they pass on as received.
        return windowInsets
    }

    /**
     * Navigates back to previous screen.
     */
    private fun navigateBack() {
        // Going through the dispatcher lets any registered back callbacks run before the default
        // back handling.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Updates title with current page index.
     */
    private fun updateTitle() {
        // currentItem is zero based, so page index 2 of 5 photos reads "3 of 5". Locale.US keeps
        // the digit format fixed.
        binding.toolbar.title = String.format(
            Locale.US, "%d of %d", binding.pager.currentItem + 1, photos.size
        )
    }

    /**
     * Adapter used to populate pager with photo fragments.
     */
    private inner class PhotoPagerAdapter(private val photos: List<ListingDetails.Photo>) :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        /**
         * The position always lies between 0 and photos.size - 1, as bounded by getItemCount.
         */
        override fun createFragment(position: Int): Fragment {
            return GalleryPhotoFragment.newInstance(photos[position])
        }

        override fun getItemCount(): Int {
            return photos.size
        }
    }

    /**
     * Listener for when viewPager's selected page changes.
     */
    private inner class PageSelectionListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateTitle()
        }
    }

    companion object {

        private const val ARG_PHOTOS = "PHOTOS"
        private const val ARG_START_POSITION = "START_POSITION"

        /**
         * Create the fragment through this method, because onCreate and onViewCreated read these
         * arguments with requireArguments and fail without them.
         */
        fun newInstance(photos: List<ListingDetails.Photo>, startPosition: Int) =
            SlideshowFragment().apply {
                arguments = bundleOf(
                    ARG_PHOTOS to photos,
                    ARG_START_POSITION to startPosition
                )
            }
    }
}
