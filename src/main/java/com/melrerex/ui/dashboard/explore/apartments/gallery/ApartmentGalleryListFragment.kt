/*
 * Shows a listing's photos as a scrolling list and opens a full-screen slideshow when one is
 * tapped. The photo list arrives in the arguments bundle built by newInstance, is read once in
 * onCreate, and is handed to a PhotoAdapter each time the view is created. Clicks come back
 * through onPhotoClick, which passes the whole list plus the tapped index to SlideshowActivity.
 * System bar insets push the toolbar below the status bar and pad the list above the navigation
 * bar.
 */
package com.melrerex.ui.dashboard.explore.apartments.gallery

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ApartmentGalleryListFragmentBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener

class ApartmentGalleryListFragment : BaseFragment2(R.layout.apartment_gallery_list_fragment), ActionModeListener,
    PhotoAdapter.OnPhotoClickListener {

    companion object GalleryFragmentFactory {

        private const val ARG_APARTMENT_PHOTOS = "APARTMENT_PHOTOS"

        fun newInstance(photos: List<ApartmentListingDetails.Photo>): ApartmentGalleryListFragment =
            ApartmentGalleryListFragment().apply {
                arguments = bundleOf(ARG_APARTMENT_PHOTOS to photos)
            }
    }

    private val binding by fragmentViewBinding(ApartmentGalleryListFragmentBinding::bind)

    private lateinit var photos: List<ApartmentListingDetails.Photo>

    private var adapter: PhotoAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails with a NullPointerException if the fragment was not built through newInstance,
        // because the arguments then carry no photo list.
        photos = requireArguments().getParcelableArrayList(ARG_APARTMENT_PHOTOS)!!
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, for example on the back stack, so the adapter is
        // dropped here and rebuilt in onViewCreated.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(::applyToolbarInsets)

        binding.toolbar.setNavigationOnClickListener(::navigateBack)

        // The adapter gets the screen width in pixels and this fragment as its click listener.
        adapter = PhotoAdapter(resources.displayMetrics.widthPixels, this)
        binding.recyclerView.adapter = adapter
        adapter?.submitList(photos)
    }

    /**
     * Margins and padding are overwritten, not added to, so repeated inset dispatches don't pile
     * up. For example, a 24 px status bar and a 48 px navigation bar give a toolbar top margin of
     * 24 and a list bottom padding of 48. The insets are returned unconsumed.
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
        // Reassigning the params is what makes the toolbar lay out again with the new margin.
        toolbar.layoutParams = toolbarParams

        val recyclerView = binding.recyclerView
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            insets.bottom
        )

        return windowInsets
    }

    private fun navigateBack(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun isActionModeDismissible(): Boolean = false

    override fun onActionModeStarted(mode: ActionMode) {
        // The explicit qualifier picks the ActionModeListener implementation. Kotlin requires it
        // when more than one supertype declares this member.
        super<ActionModeListener>.onActionModeStarted(mode)
    }

    override fun onActionModeFinished(mode: ActionMode) {
        super.onActionModeFinished(mode)
    }

    override fun onSelectionCleared() {
        super.onSelectionCleared()
    }

    override fun onPhotoClick(photo: ApartmentListingDetails.Photo) {
        // indexOf compares by equals. A photo not found in the list gives -1, which falls back to
        // 0 so the slideshow opens on the first photo. Tapping the third photo gives position 2.
        val position = photos.indexOf(photo).let { position ->
            if (position == -1) {
                return@let 0
            } else {
                position
            }
        }

        startActivity(SlideshowActivity.createIntent(requireContext(), photos, position))
    }
}
