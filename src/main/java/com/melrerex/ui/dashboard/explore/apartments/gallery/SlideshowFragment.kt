/*
 * Full-screen pager of listing photos with one child fragment per photo and a toolbar title
 * showing the current position and the total. newInstance packs the photo list and start index
 * into arguments, and onCreate reads the list. onViewCreated then wires the insets, back
 * navigation, the page callback and the adapter. The title is refreshed each time the view starts
 * and on each page selection while the view is started.
 */
package com.melrerex.ui.dashboard.explore.apartments.gallery

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.base.viewBinding
import java.util.Locale
import com.melrerex.androidapp.R

/**
 * Shows listing photos as a swipeable slideshow.
 */
class SlideshowFragment : BaseFragment(R.layout.apartment_fragment_slideshow) {

    private val binding by viewBinding(SlideshowBinder)

    /**
     * Set in onCreate, so it must not be read before then; the adapter and the title both use it.
     */
    private lateinit var photos: List<ApartmentListingDetails.Photo>

    companion object {
        private const val PHOTOS_ARG = "PHOTOS"
        private const val START_POSITION_ARG = "START_POSITION"

        fun newInstance(photos: List<ApartmentListingDetails.Photo>, startPosition: Int) = SlideshowFragment().apply {
            arguments = bundleOf(PHOTOS_ARG to photos, START_POSITION_ARG to startPosition)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing list yields an empty slideshow instead of a crash.
        photos = requireArguments().getParcelableArrayList(PHOTOS_ARG) ?: emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Moves the toolbar below the system bars by setting its top margin to their top inset.
        // The insets are returned unconsumed, so other views still receive them.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val systemBars = WindowInsetsCompat.Type.systemBars()
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v).getInsets(systemBars)
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> { updateMargins(top = insets.top) }
            return@setOnApplyWindowInsetsListener windowInsets
        }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Tied to the view lifecycle, so the page callback is registered only between onStart and
        // onStop. Calling refreshTitle on start sets the title even if no page selection follows.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private val listener = PageChangeListener(this@SlideshowFragment)

            override fun onStart(owner: LifecycleOwner) {
                binding.viewPager.registerOnPageChangeCallback(listener)
                refreshTitle()
            }

            override fun onStop(owner: LifecycleOwner) {
                binding.viewPager.unregisterOnPageChangeCallback(listener)
            }
        })

        binding.viewPager.adapter = PhotoPagerAdapter(photos)
        // Only on first creation; after recreation the pager restores its own page, which the
        // start argument would otherwise overwrite.
        if (savedInstanceState == null) {
            binding.viewPager.setCurrentItem(requireArguments().getInt(START_POSITION_ARG, 0), false)
        }
    }

    internal fun refreshTitle() {
        // currentItem is zero-based, so on the third of five photos it is 2 and the title reads 3
        // of 5. Locale.US keeps the digits ASCII.
        binding.toolbar.title = String.format(
            Locale.US,
            "%d of %d",
            binding.viewPager.currentItem + 1,
            photos.size
        )
    }

    /**
     * Creates its child fragments through childFragmentManager and ties them to the view
     * lifecycle, so the adapter must be built after the view exists, as it is in onViewCreated.
     */
    private inner class PhotoPagerAdapter(
        private val photos: List<ApartmentListingDetails.Photo>
    ) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount() = photos.size
        override fun createFragment(position: Int) = SlidePhotoFragment.newInstance(photos[position])
    }
}
