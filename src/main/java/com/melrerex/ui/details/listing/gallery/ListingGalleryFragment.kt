/*
 * Shows a listing's media as a swipeable gallery with one page per tab, plus a header, a row of
 * tab buttons and an agent card pinned to the bottom. Listing state, tabs and one-shot events all
 * come from the ListingDetailsViewModel owned by the parent fragment, and three observers drive
 * the views from it. The pager's adapter is built from the tab list, rebuilt only when that list
 * changes, and dropped with the view. A tab's enum ordinal is used both as a pager position and as
 * a child index in buttonsLayout, so the enum order, the button order and the fixed click indexes
 * must agree. An optional starting tab comes in through the arguments and is applied once, then
 * cleared.
 */
package com.melrerex.ui.details.listing.gallery

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.getErrorMessage
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentListingGalleryBinding
import com.melrerex.data.TrackingRepository
import com.melrerex.isVisible
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.base.installScrollDirectionLock
import com.melrerex.ui.base.pagerRecyclerView
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.AgentStickyCard
import com.melrerex.ui.details.ContactActions
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.listing.AudioTourFragment
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.details.listing.ListingDetailsState
import com.melrerex.ui.details.listing.ListingDetailsViewModel
import com.melrerex.ui.details.listing.ListingMlsFragment
import com.melrerex.ui.details.listing.ShareListingEffect
import com.melrerex.ui.streetview.StreetViewFragment
import com.melrerex.ui.LocationMapFragment
import com.melrerex.ui.web_view.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ListingGalleryFragment : HiltGalleryListBase(
    R.layout.details_fragment_listing_gallery,
), ActionModeListener {
    @Inject lateinit var analyticsRepository: TrackingRepository

    private val binding by fragmentViewBinding(DetailsFragmentListingGalleryBinding::bind)

    /**
     * Scoped to the parent fragment, so this screen shares one view model with
     * ListingDetailsFragment; requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel by viewModels<ListingDetailsViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Lazy because requireActivity is only valid once the fragment is attached; the first tap on
     * the card or the floor plans tab creates it.
     */
    private val detailsAdapter by lazy { ContactActions(requireActivity(), this, analyticsRepository) }

    /**
     * Holds the tab to open first. It is set to null once applied, so later adapter rebuilds or
     * recreations do not jump back to it.
     */
    private var initialTab: GalleryTabsItem? = null

    /**
     * Bound to the view's lifecycle and the child fragment manager, so it lives only between
     * onViewCreated and onDestroyView; callers reach it through ?. and do nothing when it is null.
     */
    private var galleryAdapter: GalleryPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when create was called without a tab, because the bundle then holds a null entry.
        initialTab = arguments?.getSerializable(ARG_SWITCH_TO_TAB) as GalleryTabsItem?
    }

    override fun onDestroyView() {
        galleryAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(::onApplyWindowInsets)

        with(binding) {
            toolbar.setNavigationOnClickListener(::onBackClick)
            toolbar.inflateMenu(R.menu.listing_gallery)
            toolbar.setOnMenuItemClickListener(::onMenuItemClick)
            audioTourButton.setOnClickListener(::onAudioTourClick)
            streetViewButton.setOnClickListener(::onStreetViewClick)
            photosTabButton.setOnClickListener(::onPhotosTabClick)
            videosTabButton.setOnClickListener(::onVideosTabClick)
            virtualToursTabButton.setOnClickListener(::onVirtualToursTabClick)
            floorPlansTabButton.setOnClickListener(::onFloorPlansTabClick)
            aerialTabButton.setOnClickListener(::onAerialTabClick)
        }

        val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The pager position is mapped to its tab, and the tab's GalleryTabsItem ordinal is
                // used as the child index in buttonsLayout, so the button order in the layout must
                // match the tab order.
                val tab = galleryAdapter?.tabs?.getOrNull(position) ?: return
                setActiveTab(binding.buttonsLayout.getChildAt(tab.ordinal) as GalleryTabButton)
            }
        }
        // The page callback is registered in onStart and removed in onStop, so tab highlighting
        // only follows swipes while the view is started.
        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    binding.galleryViewPager.registerOnPageChangeCallback(pageChangeListener)
                }

                override fun onStop(owner: LifecycleOwner) {
                    binding.galleryViewPager.unregisterOnPageChangeCallback(pageChangeListener)
                }
            }
        )

        binding.galleryViewPager.pagerRecyclerView.installScrollDirectionLock()
        // Keeps two pages on each side of the current page alive, so nearby tabs are not recreated
        // on every swipe.
        binding.galleryViewPager.offscreenPageLimit = 2

        // The adapter is built here from the current value, and the gallery observer later
        // compares lists. The first value it receives therefore matches, and the pager is not
        // rebuilt straight away.
        val tabs = viewModel.galleryLiveData.value.orEmpty()
        galleryAdapter = GalleryPagerAdapter(tabs)
        binding.galleryViewPager.adapter = galleryAdapter
        binding.floorPlansTabButton.setVisible(tabs.contains(GalleryTabsItem.FloorPlans))
        binding.aerialTabButton.setVisible(tabs.contains(GalleryTabsItem.Aerial))

        // Skipped while the tab list is empty, so a starting tab waits for the gallery observer to
        // apply it once tabs arrive.
        initialTab?.takeIf { tabs.isNotEmpty() }?.let {
            binding.galleryViewPager.setCurrentItem(it.ordinal, false)
            setActiveTab(binding.buttonsLayout.getChildAt(it.ordinal) as GalleryTabButton)
            // Clearing both the argument and the field makes the starting tab take effect only
            // once, even if the view is recreated from the same arguments.
            arguments?.putSerializable(ARG_SWITCH_TO_TAB, null)
            initialTab = null
        }

        with(binding.agentStickyCard) {
            fragmentManager = parentFragmentManager
            listener =
                object : AgentStickyCard.Listener {
                    // Casts the parent to ListingDetailsFragment; a different parent type would
                    // throw a ClassCastException.
                    override fun onQuickEdit() {
                        (requireParentFragment() as ListingDetailsFragment)
                            .addFragmentToStack(ListingMlsFragment.newInstance(scrollToEditSectionOnStart = true))
                    }

                    override fun onScheduleShowing() {
                        val details = viewModel.detailsPublic ?: return

                        detailsAdapter.requestListingDetailsShowing(details, false)
                    }

                    override fun onOpenMatrix() {
                        val agentView = viewModel.agentViewValue ?: return

                        // Returns without doing anything if there is no agent view or no link with
                        // id "EDIT". A matching link with a null url throws at the !! below.
                        val link = agentView.links.find { it.id == "EDIT" } ?: return

                        requireTabContainer().addFragmentToStack(
                            WebViewFragment.newInstance(
                                link.label,
                                link.url!!,
                                false,
                                link.canPrint,
                                link.userAgent,
                            ),
                        )
                    }
                }
        }

        // Any state that is not Content, or Content without details, hides every section and shows
        // only the loading layout.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { state ->
            val content = state as? ListingDetailsState.Content
            val details = content?.listingDetails

            binding.headerLayout.setVisible(details != null)
            binding.headerDivider.setVisible(details != null)
            binding.buttonsLayout.setVisible(details != null)
            binding.buttonsDivider.setVisible(details != null)
            binding.galleryViewPager.setVisible(details != null)
            binding.agentStickyCard.setVisible(details != null)
            binding.loadingLayout.setVisible(details == null)

            if (content == null || details == null) return@observe

            binding.toolbar.title = details.address
            // Missing parts become empty strings. City "X", state "Y", zip "123" give "X, Y 123",
            // and all three null give ",  ".
            binding.toolbar.subtitle = "%s, %s %s".format(details.city.orEmpty(), details.state.orEmpty(), details.zipCode.orEmpty())
            binding.audioTourButton.setVisible(content.adapterItems.any { it is DetailItems.ListingAudio })
            binding.streetViewButton.setVisible(details.latLng != null)
            // The count is passed twice, once to pick the plural form and once as the number in
            // the text. With 1 photo the singular form is used, and with 0 or 12 the plural form.
            binding.photosTabButton.setText(resources.getQuantityString(R.plurals.photos_count, details.photos.size, details.photos.size))
            binding.videosTabButton.setText(resources.getQuantityString(R.plurals.videos_count, details.videos.size, details.videos.size))
            binding.virtualToursTabButton.setText(resources.getQuantityString(R.plurals.virtual_tours_count, details.virtualTours.size, details.virtualTours.size))
            binding.floorPlansTabButton.setText(resources.getQuantityString(R.plurals.floor_plans_count, details.floorPlans.size, details.floorPlans.size))
            binding.aerialTabButton.setText(resources.getString(R.string.aerial))
            if (details.virtualTours.any { it.is3D }) {
                binding.virtualToursTabButton.setImageResource(R.drawable.ic_3d_tour)
            } else {
                binding.virtualToursTabButton.setImageResource(R.drawable.ic_virtual_tour)
            }

            when {
                details.agent == null ->
                    binding.agentStickyCard.setVisible(false)

                content.isSameAgentListing ->
                    binding.agentStickyCard.setVisible(false)

                else -> {
                    binding.agentStickyCard.setVisible(true)
                    binding.agentStickyCard.bindListingDetails(
                        details,
                        viewModel.getChatStatusValue(),
                        viewModel.isAgentViewer,
                    )
                }
            }

            // Must run after the card's visibility is set, because the pager's bottom padding
            // depends on whether the card is showing.
            updatePagerPadding()
        }

        // Rebuilds the adapter only when the list differs by equals. A null value throws at
        // tabs!!.
        viewModel.galleryLiveData.observe(viewLifecycleOwner) { tabs ->
            if (galleryAdapter?.tabs != tabs) { // prevent duplication calls
                galleryAdapter = GalleryPagerAdapter(tabs!!)
                binding.galleryViewPager.adapter = galleryAdapter
                // Same one-time starting-tab logic as in onViewCreated, for the case where tabs
                // arrive after the view was created.
                initialTab?.takeIf { tabs.isNotEmpty() }?.let {
                    binding.galleryViewPager.setCurrentItem(it.ordinal, false)
                    setActiveTab(binding.buttonsLayout.getChildAt(it.ordinal) as GalleryTabButton)
                    arguments?.putSerializable(ARG_SWITCH_TO_TAB, null)
                    initialTab = null
                }
                binding.floorPlansTabButton.setVisible(tabs.contains(GalleryTabsItem.FloorPlans))
                binding.aerialTabButton.setVisible(tabs.contains(GalleryTabsItem.Aerial))
            }
        }

        viewModel.eventLiveData.observe(viewLifecycleOwner, ::onViewEvent)
    }

    /**
     * The status bar height becomes the toolbar's top margin and the navigation bar height becomes
     * the card's bottom padding. The original insets are returned unchanged.
     */
    private fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        val toolbarParams = (binding.toolbar.layoutParams as AppBarLayout.LayoutParams)
        toolbarParams.setMargins(
            toolbarParams.leftMargin, insets.top, toolbarParams.rightMargin, toolbarParams.bottomMargin,
        )
        binding.toolbar.layoutParams = toolbarParams

        binding.agentStickyCard.run {
            setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
        }

        // The card's padding and height may have changed here, so the pager's bottom padding is
        // worked out again.
        updatePagerPadding()

        return windowInsets
    }

    /**
     * Dismiss and unknown events return early, so clearEvent runs only after a toast or a
     * share chooser.
     */
    private fun onViewEvent(event: ShareListingEffect?) {
        when (event) {
            ShareListingEffect.Dismiss -> return

            is ShareListingEffect.ShowErrorToast -> {
                val message = event.throwable.getErrorMessage(getString(event.messageResId))
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }

            is ShareListingEffect.OpenShareListing -> {
                val listingLink = event.url

                val subject = getString(R.string.share_listing_subject)

                // The chooser's title is the same subject string. FLAG_ACTIVITY_NEW_TASK is added
                // to the inner send intent.
                val intent = Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_SUBJECT, subject)
                    .putExtra(Intent.EXTRA_TEXT, listingLink)
                    .setType("text/plain")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(Intent.createChooser(intent, subject))
            }

            else -> return
        }
        viewModel.clearEvent()
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                // Returns true to mark the share item as handled; any other item id returns false
                // so it is left unhandled here.
                viewModel.shareUrl()

                true
            }

            else -> false
        }
    }

    private fun onAudioTourClick(view: View) {
        (requireParentFragment() as ListingDetailsFragment)
            .addFragmentToStack(AudioTourFragment.create())
    }

    private fun onStreetViewClick(view: View) {
        // Returns silently when details or coordinates are missing; the street view button is only
        // shown when coordinates exist.
        val listingDetails = viewModel.detailsPublic ?: return
        val latLng = listingDetails.latLng ?: return

        requireTabContainer().addFragmentToStack(
            StreetViewFragment.newInstance(listingDetails.address.orEmpty(), latLng),
        )
    }

    /**
     * These fixed pager positions (0 photos, 1 videos, 2 virtual tours, 3 floor plans, 4 aerial)
     * rely on the adapter's tab list being in that order.
     */
    private fun onPhotosTabClick(view: View) {
        binding.galleryViewPager.setCurrentItem(0)
    }

    private fun onVideosTabClick(view: View) {
        binding.galleryViewPager.setCurrentItem(1)
    }

    private fun onVirtualToursTabClick(view: View) {
        binding.galleryViewPager.setCurrentItem(2)
    }

    private fun onFloorPlansTabClick(view: View) {
        // Open floor plan
        val floorPlan = viewModel.getSingleFloorPlan()
        // With exactly one floor plan the view model gives it back and it opens directly, without
        // paging. Otherwise the pager moves to position 3.
        if (floorPlan != null) {
            detailsAdapter.openFloorPlan(floorPlan)
        } else {
            binding.galleryViewPager.setCurrentItem(3)
        }
    }

    private fun onAerialTabClick(view: View) {
        binding.galleryViewPager.setCurrentItem(4)
    }

    private fun setActiveTab(button: GalleryTabButton) {
        // Every child of buttonsLayout is cast to GalleryTabButton, so any other view type placed
        // there would throw. Only the button passed in becomes active.
        binding.buttonsLayout.children.forEach {
            (it as GalleryTabButton).active = it == button
        }
    }

    /**
     * A visible, laid-out card sets the pager's bottom padding to the card's height. A visible
     * card that is not yet measured defers this until its next layout, and the listener removes
     * itself after one call. A hidden card leaves only its bottom padding, which is the navigation
     * bar inset, as the pager's bottom padding.
     */
    private fun updatePagerPadding() = with(binding) {
        if (agentStickyCard.isVisible) {
            if (ViewCompat.isLaidOut(agentStickyCard) && !agentStickyCard.isLayoutRequested) {
                galleryViewPager.setPadding(
                    galleryViewPager.paddingLeft, galleryViewPager.paddingTop,
                    galleryViewPager.paddingRight, agentStickyCard.height,
                )
            } else {
                agentStickyCard.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                        ) {
                            view.removeOnLayoutChangeListener(this)

                            binding.galleryViewPager.setPadding(
                                binding.galleryViewPager.paddingLeft, binding.galleryViewPager.paddingTop,
                                binding.galleryViewPager.paddingRight, view.height,
                            )
                        }
                    }
                )
            }
        } else {
            galleryViewPager.setPadding(
                galleryViewPager.paddingLeft, galleryViewPager.paddingTop,
                galleryViewPager.paddingRight, agentStickyCard.paddingBottom,
            )
        }
    }

    /**
     * Returns false, telling the ActionModeListener caller that action mode on this screen is not
     * dismissible.
     */
    override fun isActionModeDismissible() = false

    companion object Factory {

        private const val ARG_SWITCH_TO_TAB = "SWITCH_TO_TAB"

        /**
         * With no tab, a null entry is stored under the key, and onCreate reads it back as no
         * starting tab.
         */
        fun create(tab: GalleryTabsItem? = null) =
            ListingGalleryFragment().apply {
                arguments = bundleOf(ARG_SWITCH_TO_TAB to tab)
            }
    }

    /**
     * An inner class so it can use this fragment's childFragmentManager, view lifecycle and view
     * model. Reading viewLifecycleOwner means it can only be built while the view exists.
     */
    private inner class GalleryPagerAdapter(
        val tabs: List<GalleryTabsItem>,
    ) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment {
            val tab = tabs[position]

            // Aerial pages show the listing's location map and need both details and coordinates;
            // either being null throws at the !!. Every other tab gets a GalleryListFragment for
            // that tab.
            return when (tab) {
                // The aerial page is the listing's location map; the tab exists only with coordinates.
                GalleryTabsItem.Aerial -> viewModel.detailsPublic!!.let {
                    LocationMapFragment.newInstance(it.latLng!!, it.address.orEmpty(), it.address.orEmpty(), it.fullAddress)
                }

                else -> GalleryListFragment.create(tab)
            }
        }
    }
}
