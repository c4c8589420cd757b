/*
 * Pages through a listing's photos full screen, one SlidePhotoFragment per photo, with a toolbar
 * title such as "3 of 5". The photo list and start index come from the arguments bundle. The start
 * index is applied only on first creation, so a recreated view keeps the page it was on. A
 * page-change callback keeps the title current. It is registered when the view starts and removed
 * when it stops, so it never outlives the view.
 */
package com.melrerex.ui.dashboard.explore.apartments.gallery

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
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ApartmentFragmentSlideshowBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import java.util.Locale

class ApartmentSlideshowFragment : BaseFragment2(R.layout.apartment_fragment_slideshow) {

    companion object SlideshowFragmentFactory {

        private const val ARG_PHOTOS = "PHOTOS"
        private const val ARG_START_POSITION = "START_POSITION"

        fun newInstance(
            photos: List<ApartmentListingDetails.Photo>,
            startPosition: Int,
        ): ApartmentSlideshowFragment = ApartmentSlideshowFragment().apply {
            arguments = bundleOf(
                ARG_PHOTOS to photos,
                ARG_START_POSITION to startPosition
            )
        }
    }

    private val binding by fragmentViewBinding(ApartmentFragmentSlideshowBinding::bind)

    private lateinit var photos: List<ApartmentListingDetails.Photo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing list becomes an empty list, so the pager simply has no pages.
        photos = requireArguments().getParcelableArrayList(ARG_PHOTOS) ?: emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(::applyToolbarInsets)

        binding.toolbar.setNavigationOnClickListener(::navigateBack)

        // The observer is added before the adapter and start page are set. Its onStart runs only
        // after onViewCreated returns, so the title already reflects the start page even though
        // the callback misses that jump. onStart also catches any page change made while the view
        // was stopped.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            val pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateTitle()
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                binding.viewPager.registerOnPageChangeCallback(pageCallback)
                updateTitle()
            }

            override fun onStop(owner: LifecycleOwner) {
                binding.viewPager.unregisterOnPageChangeCallback(pageCallback)
            }
        })

        val viewPager = binding.viewPager
        viewPager.adapter = SlideshowPagerAdapter(photos)
        // On recreation ViewPager2 restores its own current item from saved state, so forcing the
        // start index again would undo the user's paging. Passing false jumps without a scroll
        // animation.
        if (savedInstanceState == null) {
            binding.viewPager.setCurrentItem(requireArguments().getInt(ARG_START_POSITION, 0), false)
        }
    }

    /**
     * The title is 1-based. With currentItem 2 and five photos it reads "3 of 5". Locale.US keeps
     * the digits ASCII whatever the device locale.
     */
    private fun updateTitle() {
        binding.toolbar.title =
            String.format(Locale.US, "%d of %d", binding.viewPager.currentItem + 1, photos.size)
    }

    /**
     * Only the top inset is applied here. The insets are returned unconsumed, so the bottom inset
     * still reaches the page fragments, which use it to lift their description.
     */
    private fun applyToolbarInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        val toolbar = binding.toolbar
        val toolbarParams = toolbar.layoutParams as AppBarLayout.LayoutParams
        toolbarParams.setMargins(
            toolbarParams.leftMargin,
            insets.top,
            toolbarParams.rightMargin,
            toolbarParams.bottomMargin
        )
        toolbar.layoutParams = toolbarParams

        return windowInsets
    }

    private fun navigateBack(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * It is an inner class so it can reach childFragmentManager and the view lifecycle. Tying the
     * pages to the view's lifecycle lets FragmentStateAdapter save and recreate them, through
     * createFragment, along with the view.
     */
    private inner class SlideshowPagerAdapter(
        private val photos: List<ApartmentListingDetails.Photo>,
    ) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = photos.size

        override fun createFragment(position: Int): Fragment =
            SlidePhotoFragment.newInstance(photos[position])
    }
}
