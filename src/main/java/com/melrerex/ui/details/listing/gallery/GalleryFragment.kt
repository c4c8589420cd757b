/*
 * Shows a listing's media gallery as a ViewPager2 of tab pages, with a row of tab buttons, a
 * toolbar, and an agent card, all fed by the parent fragment's ListingDetailsViewModel. One
 * observer switches between the loading layout and the content and fills in titles, tab counts and
 * the agent card. A second observer rebuilds the pager adapter when the gallery tab list changes.
 * A third handles share and error effects, then clears them. A page-change callback keeps the
 * active button in step with the pager by matching button child index to page position, and window
 * insets plus the card's height set the toolbar margin and the pager's bottom padding.
 */
package com.melrerex.ui.details.listing.gallery

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.doOnNextLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.getErrorMessage
import com.melrerex.data.TrackingRepository
import com.melrerex.isVisible
import com.melrerex.setVisible
import com.melrerex.ui.base.bindings
import com.melrerex.ui.base.disableViewPagerSwipes
import com.melrerex.ui.base.pagerRecyclerView
import com.melrerex.ui.dashboard.ActionModeHost
import com.melrerex.ui.dashboard.findDashboardNavigator
import com.melrerex.ui.details.AgentStickyCard
import com.melrerex.ui.details.ContactActions
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.details.listing.ListingDetailsViewModel
import com.melrerex.ui.details.listing.AudioTourFragment
import com.melrerex.ui.details.listing.ListingMlsFragment
import com.melrerex.ui.details.listing.ListingDetailsState
import com.melrerex.ui.details.listing.ShareListingEffect
import com.melrerex.ui.LocationMapFragment
import com.melrerex.ui.pdf_viewer.PdfViewerFragment
import com.melrerex.ui.streetview.StreetViewFragment
import com.melrerex.ui.web_view.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentListingGalleryBinding
import javax.inject.Inject

/**
 * Must be a child of a ListingDetailsFragment: the view model is scoped to
 * requireParentFragment(), and several actions cast the parent to ListingDetailsFragment, which
 * throws ClassCastException under any other parent.
 */
@AndroidEntryPoint
class GalleryFragment : HiltGalleryBase(R.layout.details_fragment_listing_gallery), ActionModeHost {

    /**
     * Used only to build agentPresenter.
     */
    @Inject lateinit var analyticsRepository: TrackingRepository

    companion object {
        private const val SWITCH_TO_TAB_KEY = "SWITCH_TO_TAB"
        
        /**
         * A null tab is still stored under the key, so onCreate reads back null and no initial
         * page switch happens.
         */
        fun newInstance(switchToTab: GalleryTabsItem? = null): GalleryFragment = 
            GalleryFragment().apply {
                arguments = bundleOf(
                    SWITCH_TO_TAB_KEY to switchToTab
                )
            }
    }

    private val binding by bindings(DetailsFragmentListingGalleryBinding::bind)
    /**
     * Shared with the parent fragment, so details the parent already loaded are visible here at
     * once.
     */
    private val viewModel by viewModels<ListingDetailsViewModel>({ requireParentFragment() })
    /**
     * Bound to viewLifecycleOwner's lifecycle, so it is dropped in onDestroyView and rebuilt with
     * each new view.
     */
    private var tabsAdapter: TabsAdapter? = null
    private var initialTab: GalleryTabsItem? = null

    /**
     * Lazy because requireActivity() is not available when the fragment object is constructed.
     */
    private val agentPresenter by lazy { ContactActions(requireActivity(), this, analyticsRepository) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast turns both a missing key and a stored null into null.
        initialTab = arguments?.getSerializable(SWITCH_TO_TAB_KEY) as GalleryTabsItem?
    }

    override fun onDestroyView() {
        tabsAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(::applyWindowInsets)
        with(binding) {
            toolbar.setNavigationOnClickListener(::onNavigateUp)
            toolbar.inflateMenu(R.menu.listing_gallery)
            toolbar.setOnMenuItemClickListener(::onMenuItemClick)

            audioTourButton.setOnClickListener(::onAudioTourClick)

            streetViewButton.setOnClickListener(::onStreetViewClick)

            photosTabButton.setOnClickListener(::onPhotosTabClick)
            videosTabButton.setOnClickListener(::onVideosTabClick)
            virtualToursTabButton.setOnClickListener(::onVirtualToursTabClick)
            floorPlansTabButton.setOnClickListener(::onFloorPlansTabClick)
            aerialTabButton.setOnClickListener(::onAerialTabClick)

            // Maps page position straight to the button at the same child index, so the button row
            // and the page list must line up.
            val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    setActiveTab(buttonsLayout.getChildAt(position) as GalleryTabButton)
                }
            }
            // The callback is registered only between onStart and onStop, so page changes while
            // the view is stopped do not touch the buttons.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    galleryViewPager.registerOnPageChangeCallback(pageChangeCallback)
                }

                override fun onStop(owner: LifecycleOwner) {
                    galleryViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                }
            })
            disableViewPagerSwipes(pagerRecyclerView(galleryViewPager))
            // Keeps up to two pages on each side of the current one alive.
            galleryViewPager.offscreenPageLimit = 2

            val listingState = viewModel.viewStateLiveData
            // Uses the current value so the pager has an adapter before the first observer
            // callback. With no value yet the list is empty and the pager has zero pages.
            val tabs = viewModel.galleryLiveData.value ?: emptyList()
            tabsAdapter = TabsAdapter(tabs)
            galleryViewPager.adapter = tabsAdapter
            floorPlansTabButton.setVisible(tabs.contains(GalleryTabsItem.FloorPlans))
            aerialTabButton.setVisible(tabs.contains(GalleryTabsItem.Aerial))

            // Tab buttons are laid out in the same order as the GalleryTab entries
            initialTab?.let { tab ->
                galleryViewPager.setCurrentItem(tab.ordinal, false)
                setActiveTab(buttonsLayout.getChildAt(tab.ordinal) as GalleryTabButton)
                // Clearing the argument only affects a fragment re-created from saved state, which
                // then reads null in onCreate. The initialTab field itself stays set for this
                // instance.
                arguments?.putSerializable(SWITCH_TO_TAB_KEY, null)
            }

            agentStickyCard.fragmentManager = parentFragmentManager
            agentStickyCard.listener = (object : AgentStickyCard.Listener {
                override fun onQuickEdit() {
                    (requireParentFragment() as ListingDetailsFragment).addFragmentToStack(ListingMlsFragment.newInstance(scrollToEditSectionOnStart = true))
                }

                override fun onScheduleShowing() {
                    // Does nothing until details are loaded.
                    val listing = viewModel.detailsPublic ?: return
                    agentPresenter.requestListingDetailsShowing(listing, false)
                }

                override fun onOpenMatrix() {
                    val agentView = viewModel.agentViewValue ?: return
                    // Looks for the link whose id is "EDIT". The later url!! throws if that link
                    // has no url.
                    val editLink = agentView.links.find { it.id == "EDIT" } ?: return
                    findDashboardNavigator(this@GalleryFragment).navigate(WebViewFragment.newInstance(editLink.label, editLink.url!!, false, editLink.canPrint, editLink.userAgent))
                }
            })

            listingState.observe(viewLifecycleOwner) { state ->
                val data = (state as? ListingDetailsState.Content)?.listingDetails
                headerLayout.setVisible(data != null)
                headerDivider.setVisible(data != null)
                buttonsLayout.setVisible(data != null)
                buttonsDivider.setVisible(data != null)
                galleryViewPager.setVisible(data != null)
                agentStickyCard.setVisible(data != null)
                loadingLayout.setVisible(data == null)
                // Stops here for loading or error states, after the content views have been
                // hidden.
                if (data == null) return@observe
                val loaded = state as ListingDetailsState.Content

                toolbar.title = data.address
                // For example, city "Austin", state "TX" and a null zip give "Austin, TX " with a
                // trailing space.
                toolbar.subtitle = String.format("%s, %s %s", data.city.orEmpty(), data.state.orEmpty(), data.zipCode.orEmpty())

                // The audio button appears only if the adapter items include at least one
                // ListingAudio entry.
                audioTourButton.setVisible(loaded.adapterItems.filterIsInstance<DetailItems.ListingAudio>().isNotEmpty())
                streetViewButton.setVisible(data.latLng != null)

                photosTabButton.setText(resources.getQuantityString(
                    R.plurals.gallery_photos,
                    data.photos.size,
                    data.photos.size
                ))
                videosTabButton.setText(resources.getQuantityString(
                    R.plurals.gallery_videos,
                    data.videos.size,
                    data.videos.size
                ))
                virtualToursTabButton.setText(resources.getQuantityString(
                    R.plurals.gallery_virtual_tours,
                    data.virtualTours.size,
                    data.virtualTours.size
                ))
                floorPlansTabButton.setText(resources.getQuantityString(
                    R.plurals.gallery_floor_plans,
                    data.floorPlans.size,
                    data.floorPlans.size
                ))
                aerialTabButton.setText(resources.getString(R.string.gallery_aerial))
                // One 3D tour among many is enough to switch to the 3D icon.
                if (data.virtualTours.any { it.is3D }) {
                    virtualToursTabButton.setImageResource(R.drawable.ic_virtual_tour_3d)
                } else {
                    virtualToursTabButton.setImageResource(R.drawable.ic_virtual_tour)
                }

                // The card is hidden when there is no agent, or when the listing belongs to the
                // same agent (isSameAgentListing). It is bound and shown only in the remaining
                // case.
                if (data.agent == null) {
                    agentStickyCard.setVisible(false)
                } else {
                    if (!loaded.isSameAgentListing) {
                        agentStickyCard.setVisible(true)
                        agentStickyCard.bindListingDetails(data, viewModel.getChatStatusValue(), viewModel.isAgentViewer)
                    } else {
                        agentStickyCard.setVisible(false)
                    }
                }

                // Card visibility may have just changed, so the pager padding is recomputed.
                updateViewPagerPadding()
            }

            viewModel.galleryLiveData.observe(viewLifecycleOwner) { newTabs ->
                if (tabsAdapter?.tabs != newTabs) {
                    tabsAdapter = TabsAdapter(newTabs)
                    galleryViewPager.adapter = tabsAdapter
                    floorPlansTabButton.setVisible(newTabs.contains(GalleryTabsItem.FloorPlans))
                    aerialTabButton.setVisible(newTabs.contains(GalleryTabsItem.Aerial))
                }
            }

            viewModel.eventLiveData.observe(viewLifecycleOwner, ::handleEffect)
        }
    }

    /**
     * Always false.
     */
    override fun isActionModeDismissible(): Boolean {
        return false
    }

    /**
     * The top system-bar inset becomes the toolbar's top margin and the bottom inset becomes the
     * card's bottom padding. The insets are returned unconsumed.
     */
    private fun applyWindowInsets(v: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
        }
        binding.agentStickyCard.updatePadding(bottom = insets.bottom)
        updateViewPagerPadding()
        return windowInsets
    }

    private fun onAerialTabClick(view: View) {
        // Fixed page index 4, unlike the adapter, which builds pages from the tabs list.
        binding.galleryViewPager.setCurrentItem(4)
    }

    /**
     * Only the error and share branches reach clearEvent(). Dismiss, null and any other effect
     * return early and leave the event in place.
     */
    private fun handleEffect(effect: ShareListingEffect?) {
        when (effect) {
            ShareListingEffect.Dismiss -> return
            is ShareListingEffect.ShowErrorToast -> {
                val message = effect.throwable.getErrorMessage(getString(effect.messageResId))
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG)
                    .show()
            }
            is ShareListingEffect.OpenShareListing -> {
                val chooserText = getString(R.string.share_listing)
                val sendIntent = Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_SUBJECT, chooserText)
                    .putExtra(Intent.EXTRA_TEXT, effect.url)
                    .setType("text/plain")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                startActivity(Intent.createChooser(sendIntent, chooserText))
            }
            else -> return
        }
        // Clearing stops LiveData from delivering the same toast or share sheet again when the
        // view is re-created.
        viewModel.clearEvent()
    }

    private fun onNavigateUp(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                // Share work is left to the view model, and its result comes back through
                // eventLiveData to handleEffect.
                viewModel.shareUrl()
                return true
            }
        }
        return false
    }

    private fun onAudioTourClick(view: View) {
        (requireParentFragment() as ListingDetailsFragment).addFragmentToStack(AudioTourFragment.create())
    }

    private fun onStreetViewClick(view: View) {
        // Quietly does nothing without loaded details or coordinates.
        val listing = viewModel.detailsPublic ?: return
        val latLng = listing.latLng ?: return
        findDashboardNavigator(this).navigate(StreetViewFragment.newInstance(listing.address.orEmpty(), latLng))
    }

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
        // A single floor plan is opened directly instead of switching pages. Otherwise the pager
        // goes to page 3.
        val floorPlan = viewModel.getSingleFloorPlan()
        if (floorPlan != null) {
            // The check is case-sensitive and uses only the last path segment: ".../plan.pdf"
            // matches, but ".../plan.PDF" or a query-only URL does not.
            val isPdf = floorPlan.url.pathSegments.lastOrNull().orEmpty().endsWith(".pdf")
            if (isPdf) {
                findDashboardNavigator(this).navigate(PdfViewerFragment.create(floorPlan.name, floorPlan.url))
            } else {
                val intent = Intent(Intent.ACTION_VIEW, floorPlan.url)
                try {
                    // Non-PDF plans go to whatever app handles ACTION_VIEW. If no app can, a toast
                    // is shown instead.
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(requireContext(), "This link cannot be opened.", Toast.LENGTH_LONG)
                        .show()
                }
            }
        } else {
            binding.galleryViewPager.setCurrentItem(3)
        }
    }

    /**
     * Every child of buttonsLayout must be a GalleryTabButton, or the cast throws. Exactly the
     * passed button ends up active.
     */
    private fun setActiveTab(button: GalleryTabButton) {
        binding.buttonsLayout.children.forEach {
            it as GalleryTabButton
            it.active = it == button
        }
    }

    /**
     * With the card hidden, the pager padding equals the card's bottom padding, which is the
     * system-bar inset set in applyWindowInsets. With the card visible, it equals the card's
     * height, read at once if the card is settled or after its next layout otherwise.
     */
    private fun updateViewPagerPadding() {
        if (binding.agentStickyCard.isVisible().not()) {
            binding.galleryViewPager.updatePadding(
                bottom = binding.agentStickyCard.paddingBottom
            )
        } else {
            if (binding.agentStickyCard.isLaidOut && !binding.agentStickyCard.isLayoutRequested) {
                binding.galleryViewPager.updatePadding(
                    bottom = binding.agentStickyCard.height
                )
            } else {
                binding.agentStickyCard.doOnNextLayout { v ->
                    binding.galleryViewPager.updatePadding(
                        bottom = v.height
                    )
                }
            }
        }
    }

    /**
     * Inner so it can reach childFragmentManager and the view model. It reads viewLifecycleOwner,
     * so it can only be created while a view exists.
     */
    private inner class TabsAdapter(val tabs: List<GalleryTabsItem>) :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment {
            val tab = tabs[position]
            // Aerial has its own page type; every other tab is a GalleryListFragment.
            return if (tab == GalleryTabsItem.Aerial) {
                // Requires loaded details with a non-null latLng whenever an Aerial page is
                // created. Otherwise either !! throws.
                viewModel.detailsPublic!!.let { LocationMapFragment.newInstance(it.latLng!!, it.address.orEmpty(), it.address.orEmpty(), it.fullAddress) }
            } else {
                GalleryListFragment.create(tab)
            }
        }
    }

}
