/*
 * Shows one tab of a listing's media gallery (photos, videos, tours or floor plans) in a list, and
 * an empty state when that tab has nothing. The tab comes from the arguments set in create and is
 * read in onCreate, before the view exists. onViewCreated wires the empty-state buttons and the
 * adapter, then observes the listing details shared by the enclosing fragments. Each update
 * rebuilds the empty-state texts and submits a fresh item list for the tab. Adapter clicks come
 * back through the GalleryListener callbacks, which open the slideshow, a link or a floor plan.
 */
package com.melrerex.ui.details.listing.gallery

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.VirtualTour
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentListingGalleryListBinding
import com.melrerex.data.TrackingRepository
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.details.ContactActions
import com.melrerex.ui.details.listing.ListingDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GalleryListFragment : HiltMediaDetailBase(R.layout.details_fragment_listing_gallery_list),
    GalleryAdapter.GalleryListener {

    companion object Factory {

        private const val TABS_ITEM_KEY = "TABS_ITEM"

        /**
         * The tab is stored as a Serializable enum value under TABS_ITEM_KEY, so onCreate can read
         * it back with getSerializable.
         */
        fun create(tabsItem: GalleryTabsItem) = GalleryListFragment().apply {
            arguments = bundleOf(
                TABS_ITEM_KEY to tabsItem,
            )
        }
    }

    private val binding by fragmentViewBinding(DetailsFragmentListingGalleryListBinding::bind)

    /**
     * Scoped to the grandparent fragment, so every gallery tab under the same parent shares one
     * ListingDetailsViewModel; requireParentFragment throws if this fragment is not nested two
     * levels deep.
     */
    private val listingViewModel by viewModels<ListingDetailsViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() },
    )

    /**
     * Lazy because requireActivity only works once the fragment is attached, and the injected
     * analyticsRepository must already be set.
     */
    private val galleryPresenter: ContactActions by lazy {
        ContactActions(requireActivity(), this, analyticsRepository)
    }

    @Inject
    lateinit var analyticsRepository: TrackingRepository

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var galleryTabsItem: GalleryTabsItem

    /**
     * Nulled in onDestroyView so the adapter is not kept past the view it was built for.
     */
    private var galleryAdapter: GalleryAdapter? = null

    private fun createMedia() {
        // Returns without action until the details have loaded.
        val details = listingViewModel.detailsPublic ?: return

        // Only Videos and Tours lead to the uploader; the other tabs are no-ops.
        when (galleryTabsItem) {
            GalleryTabsItem.Photos -> {
                // Do nothing
            }
            GalleryTabsItem.Videos -> openMediaUploader(details)
            GalleryTabsItem.Tours -> openMediaUploader(details)
            GalleryTabsItem.FloorPlans -> {
                // Do nothing
            }
            GalleryTabsItem.Aerial -> {
                // Do nothing
            }
        }
    }

    private fun requestMedia(isVirtual: Boolean) {
        val details = listingViewModel.detailsPublic ?: return

        // Same tab filter as createMedia: only Videos and Tours send a showing request.
        when (galleryTabsItem) {
            GalleryTabsItem.Photos -> {
                // Do nothing
            }
            GalleryTabsItem.Videos -> sendRequest(details, isVirtual)
            GalleryTabsItem.Tours -> sendRequest(details, isVirtual)
            GalleryTabsItem.FloorPlans -> {
                // Do nothing
            }
            GalleryTabsItem.Aerial -> {
                // Do nothing
            }
        }
    }

    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        // Bottom padding equals the system bar inset, so the last items scroll clear of the
        // navigation bar.
        binding.recyclerView.updatePadding(bottom = insets.bottom)

        // Returned unconsumed, so child views still receive the same insets.
        return windowInsets
    }

    private fun onCreateClicked(view: View) {
        createMedia()
    }

    private fun onInPersonClicked(view: View) {
        requestMedia(isVirtual = false)
    }

    private fun onVirtualClicked(view: View) {
        requestMedia(isVirtual = true)
    }

    private fun openMediaUploader(details: ListingDetails) {
        // If the package is installed, a view intent limited to that package opens the listing by
        // MLS number; otherwise the store listing for the same package opens.
        val isMediaUploaderInstalled = AppHelpers.isPackageInstalled(
            requireContext(),
            "com.melrerex.media_uploader",
        )

        if (isMediaUploaderInstalled) {
            val intent = Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("har-mu://listing/%s".format(details.mlsNumber)))
                .setPackage("com.melrerex.media_uploader")
            startActivity(intent)
        } else {
            AppHelpers.openPlayStoreListing(requireContext(), "com.melrerex.media_uploader")
        }
    }

    private fun sendRequest(details: ListingDetails, isVirtual: Boolean) {
        galleryPresenter.requestListingDetailsShowing(details, isVirtual)
    }

    private fun isAgentListing(details: ListingDetails): Boolean {
        val agentListId = details.agentListId

        // False when the listing has no agent id, and also when nobody is signed in, because the
        // null user key never equals a non-null id.
        return agentListId != null && agentListId == UserSession.getUser()?.agentKey
    }

    private fun updateEmptyState(details: ListingDetails) {
        val isAgent = isAgentListing(details)

        // Scheduling is offered only when the listing is not a home-value, coming-soon or
        // sold-like entry, has both agent and broker, and allows showings.
        val showScheduleButtons =
            details.status != ListingStatus.HOME_VALUE && details.status != ListingStatus.COMING_SOON &&
                !details.status.isLikeSold() && details.agent != null && details.broker != null &&
                details.showScheduleShowing

        var showInPerson = false
        var showVirtual = false

        var primaryButtonText: Int? = null
        var secondaryButtonText: Int? = null
        var subHeaderText: Int? = null
        var actionHeaderText: Int? = null

        when (galleryTabsItem) {
            GalleryTabsItem.Photos -> {
                subHeaderText = R.string.empty_photos_title
            }
            GalleryTabsItem.Videos -> {
                subHeaderText = R.string.empty_videos_title

                if (!UserSession.hasMemberNumber()) {
                    secondaryButtonText = R.string.empty_videos_sub_header
                }

                if (isAgent) {
                    primaryButtonText = R.string.empty_videos_create
                } else {
                    actionHeaderText = R.string.empty_videos_description

                    showInPerson = showScheduleButtons
                    showVirtual = showScheduleButtons
                }
            }
            GalleryTabsItem.Tours -> {
                subHeaderText = R.string.empty_tours_title

                if (!UserSession.hasMemberNumber()) {
                    secondaryButtonText = R.string.empty_tours_sub_header
                }

                if (isAgent) {
                    primaryButtonText = R.string.empty_tours_create
                } else {
                    actionHeaderText = R.string.empty_tours_description

                    showInPerson = showScheduleButtons
                    showVirtual = showScheduleButtons
                }
            }
            // Floor plans and aerial keep whatever texts and visibility the empty layout already
            // has.
            GalleryTabsItem.FloorPlans -> return
            GalleryTabsItem.Aerial -> return
        }

        // Each text is set only when this tab chose one, so unset views keep their layout text.
        primaryButtonText?.let { binding.emptyCreateButton.setText(it) }
        secondaryButtonText?.let { binding.emptySubHeader.setText(it) }
        subHeaderText?.let { binding.emptyHeader.setText(it) }
        actionHeaderText?.let { binding.emptyDescription.setText(it) }

        // A view is shown only when it got a text and its condition holds. Example: a Videos tab
        // viewed by a non-agent on a schedulable listing shows the description and both schedule
        // buttons, and the sub header too if the user has no member number; an agent sees only the
        // create button.
        binding.emptyCreateButton.setVisible(primaryButtonText != null && isAgent)
        binding.emptySubHeader.setVisible(secondaryButtonText != null && showScheduleButtons)
        binding.emptyDescription.setVisible(actionHeaderText != null && showScheduleButtons)

        binding.emptyInPersonButton.setVisible(showInPerson && showScheduleButtons)
        binding.emptyVirtualButton.setVisible(showVirtual && showScheduleButtons)
    }

    override fun onFloorPlanClick(floorPlan: ListingDetails.FloorPlan) {
        galleryPresenter.openFloorPlan(floorPlan)
    }

    override fun onVideoClick(media: ListingDetails.Media) {
        // The intent is built straight from media.url.
        val intent = Intent(Intent.ACTION_VIEW, media.url)

        // Without a handler for the URL, startActivity throws ActivityNotFoundException; a toast
        // replaces the crash.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                "This link cannot be opened.",
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    override fun onPhotoClick(photo: ListingDetails.Photo) {
        val details = listingViewModel.detailsPublic ?: return
        // indexOf compares by equality; if the photo is not in the list (-1) the slideshow starts
        // at index 0.
        val photoIndex = details.photos.indexOf(photo).takeIf { it != -1 } ?: 0

        startActivity(
            SlideshowActivity.createIntent(
                requireContext(),
                details.photos,
                photoIndex,
            ),
        )
    }

    override fun onTourClick(virtualTour: VirtualTour) {
        val intent = Intent(Intent.ACTION_VIEW, virtualTour.url)

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                "This link cannot be opened.",
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onViewCreated, which reads galleryTabsItem in its observer.
        galleryTabsItem = requireArguments().getSerializable(TABS_ITEM_KEY) as GalleryTabsItem
    }

    override fun onDestroyView() {
        // Cleared before super so no adapter reference remains once the view is torn down.
        galleryAdapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener { v, insets ->
            applyWindowInsets(v, insets)
        }

        binding.emptyCreateButton.setOnClickListener { onCreateClicked(it) }
        binding.emptyInPersonButton.setOnClickListener { onInPersonClicked(it) }
        binding.emptyVirtualButton.setOnClickListener { onVirtualClicked(it) }
        binding.recyclerView.setEmptyView(binding.emptyLayout)

        val displayMetrics = resources.displayMetrics
        // The screen width in pixels goes to the adapter together with this fragment as the click
        // listener.
        val adapter = GalleryAdapter(displayMetrics.widthPixels, listener = this)
        galleryAdapter = adapter

        binding.recyclerView.adapter = adapter

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; null details are
        // skipped and leave the current list in place.
        listingViewModel.detailsLiveData.observe(viewLifecycleOwner) { details ->
            if (details == null) return@observe

            updateEmptyState(details)

            // The first photo's URL is passed to video and tour items and is null when the listing
            // has no photos.
            val uri = details.photos.firstOrNull()?.url

            galleryAdapter?.submitList(
                when (galleryTabsItem) {
                    GalleryTabsItem.Photos -> details.photos.map { GalleryAdapterItem.Photo(it) }
                    GalleryTabsItem.Videos -> {
                        // Only media entries for which isVideo() is true are listed.
                        details.media
                            .filter { it.isVideo() }
                            .map { GalleryAdapterItem.Video(it, uri) }
                    }
                    GalleryTabsItem.Tours -> {
                        // Tours get a 1-based number: the first tour (index 0) gets 1.
                        details.virtualTours.mapIndexed { index, tour ->
                            GalleryAdapterItem.Tour(tour, uri, index + 1)
                        }
                    }
                    GalleryTabsItem.FloorPlans -> {
                        details.floorPlans.map { GalleryAdapterItem.FloorPlan(it) }
                    }
                    // The Aerial tab always gets an empty list.
                    GalleryTabsItem.Aerial -> emptyList()
                },
            )
        }
    }
}
