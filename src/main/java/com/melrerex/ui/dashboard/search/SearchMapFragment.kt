/*
 * Shows the search's listings as markers on a Google map, plus a card for the selected listing,
 * and turns the map's camera moves and clicks into calls on the parent fragment's SearchViewModel.
 * The map arrives asynchronously through getMapAsync, so camera moves asked for earlier wait in
 * pendingCameraUpdate until onMapReady. The marker layer loads listings against a signal that
 * combines map readiness with layout readiness. Child-fragment lifecycle callbacks, registered in
 * onCreate and removed in onDestroy, keep those two relays and the stored map in step with the
 * child SupportMapFragment. The selected listing drives three things together: the card's
 * visibility, the back-press callback and the camera-idle rule.
 */
package com.melrerex.ui.dashboard.search

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxrelay3.BehaviorRelay
import com.melrerex.API.models.ClusterListing
import com.melrerex.API.models.Listing
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ListingsFragmentMapBinding
import com.melrerex.data.IdStore
import com.melrerex.hasAnyPermission
import com.melrerex.helpers.MapHelper
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.listings.UnitsListFragment
import com.melrerex.ui.map.ListingMapLayer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject

/**
 * The map page (0) of the Search tab: the listings of SearchViewModel's search as markers, and the
 * card of the selected one. A user gesture on the map searches the area it then shows. It works
 * like ListingMapFragment, which serves ListingsListMapFragment2 instead.
 */
class SearchMapFragment : SearchMapFragmentBase(R.layout.listings_fragment_map), ActionModeListener, OnMapReadyCallback {
    /**
     * Injected. It records each selected listing's MLS number and is handed to the marker layer in
     * onViewCreated, so it must be set before the view is created.
     */
    @Inject
    lateinit var visitedListingsRepository: IdStore

    private val binding by fragmentViewBinding(ListingsFragmentMapBinding::bind)

    // Shared with the parent fragment, which owns the search state.
    private val viewModel: SearchViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Read from the view model rather than kept here, so the card, back handling, the camera-idle
     * rule and the action-mode check all see one selection.
     */
    private val hasSelectedListing get() = viewModel.selectedListing.value != null

    /**
     * Null until onMapReady, and null again once the child map fragment is destroyed; moveCamera
     * and applyMapPadding both check it.
     */
    private var googleMap: GoogleMap? = null
    /**
     * -1 means no camera move has started since the map was created. Otherwise it holds the last
     * reason from the move-started listener, which is read when the camera goes idle.
     */
    private var cameraMoveReason = -1
    /**
     * Kept here so a padding that arrives before the map exists can still be applied in
     * onMapReady.
     */
    private var mapPaddingBottom = 0
    /**
     * Holds only the latest request; a newer one made before the map is ready replaces it.
     */
    private var pendingCameraUpdate: CameraUpdate? = null
    private var fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    private val listingMarkers = ListingMapLayer()

    /**
     * Both relays start false. This one follows onMapReady and the destruction of the child map;
     * the layout relay follows the child map's view being laid out and destroyed.
     */
    private val mapReadySubject = BehaviorRelay.createDefault(false)
    private val layoutReadySubject = BehaviorRelay.createDefault(false)

    // Emits once both the map and its layout are ready, as in ListingMapFragment.
    private fun getMapReadyObservable(): Observable<Boolean> =
        Observable.combineLatest(mapReadySubject, layoutReadySubject, BiFunction<Boolean, Boolean, Boolean> { a, b -> a && b })
            .filter { it }

    /**
     * Enabled only while a listing is selected, so back clears the selection first.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                viewModel.selectListing(null)
            }
        }

    /**
     * Action mode may be dismissed only while no listing card is shown.
     */
    override fun isActionModeDismissible(): Boolean = !hasSelectedListing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the dispatcher drops the callback on destroy. It
        // starts disabled, and the selection observer switches it on and off.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Tracks the child SupportMapFragment: readiness drops with its view, and the layer is reset
        // with the map.
        fragmentCallbacks =
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f is SupportMapFragment) {
                        // Reset so that the first idle on a new map is not taken for a user
                        // gesture.
                        cameraMoveReason = -1
                        listingMarkers.reset()
                        mapReadySubject.accept(false)
                        googleMap = null
                    }
                }

                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    if (f !is SupportMapFragment) {
                        return
                    }
                    // A view that is already laid out, with no layout pending, will not fire a
                    // layout change, so readiness is set at once. Otherwise a one-shot listener
                    // waits for the first layout.
                    if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
                        layoutReadySubject.accept(true)
                    } else {
                        v.addOnLayoutChangeListener(
                            object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                                ) {
                                    // Removed first, so later layout passes do not signal
                                    // readiness again.
                                    view.removeOnLayoutChangeListener(this)
                                    layoutReadySubject.accept(true)
                                }
                            },
                        )
                    }
                }

                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f is SupportMapFragment) {
                        layoutReadySubject.accept(false)
                    }
                }
            }.also {
                // With false, only fragments added directly to this child manager are tracked, not
                // fragments nested inside them.
                childFragmentManager.registerFragmentLifecycleCallbacks(it, false)
            }
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, so the callbacks do not outlive this fragment.
        fragmentCallbacks?.let { childFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The layer's views live inside this fragment's view. The layer's map state is reset
        // separately, when the child map fragment is destroyed.
        listingMarkers.destroy()
        super.onDestroyView()
    }

    @SuppressLint("PotentialBehaviorOverride", "MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        listingMarkers.onMapReady(googleMap)
        mapReadySubject.accept(true)

        // Applies any padding the view model reported before the map existed.
        applyMapPadding()
        MapHelper.applyMapStyle(requireContext(), googleMap)
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        // The my-location layer is enabled only when either location permission is held; the
        // MissingPermission suppression relies on this check.
        if (requireContext().hasAnyPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            googleMap.isMyLocationEnabled = true
        }
        googleMap.mapType = MapHelper.getSavedMapZoom(requireContext())

        // A camera move asked for before the map was ready wins over the default center.
        googleMap.moveCamera(pendingCameraUpdate ?: CameraUpdateFactory.newLatLngZoom(DEFAULT_CENTER, DEFAULT_ZOOM))
        // Cleared so that a later map recreation starts from the default center rather than from
        // an old update.
        pendingCameraUpdate = null

        googleMap.setOnCameraMoveStartedListener { reason ->
            cameraMoveReason = reason
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                listingMarkers.cancelLoad()
            }
        }
        // Every idle reports the bounds; only a gesture, while resumed and with no listing
        // selected, searches them.
        googleMap.setOnCameraIdleListener {
            // For example, a pinch zoom reports REASON_GESTURE, so an idle while resumed with no
            // card open searches the new area. An animateCamera call from moveCamera reports
            // REASON_DEVELOPER_ANIMATION, so it only updates the stored bounds.
            val byUser = isResumed && !hasSelectedListing && cameraMoveReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
            viewModel.onMapBoundsChanged(googleMap.projection.visibleRegion.latLngBounds, byUser)
        }
        googleMap.setOnMapClickListener {
            // Clears both the marker highlight and the shared selection; the selection observer
            // then hides the card.
            listingMarkers.clearSelection()
            viewModel.selectListing(null)
        }
        googleMap.setOnMarkerClickListener { marker ->
            when (val tag = marker.tag) {
                is ClusterListing.Single -> {
                    // The marker is highlighted in the layer before the view model publishes the
                    // listing to the card.
                    listingMarkers.selectMarker(marker)
                    viewModel.selectListing(tag.listing)
                }
                // A cluster of units opens them as a list.
                is ClusterListing.Clustered -> {
                    // Any open card is closed before the list of units opens in the tab container.
                    viewModel.selectListing(null)
                    requireTabContainer().showFragment(UnitsListFragment.newInstance(tag.listings))
                }
            }
            // Returning true consumes the click, so the map skips its default centering and info
            // window.
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card's bottom padding follows the system bar inset.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val systemBarsInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.listingMapCardView.setPadding(
                binding.listingMapCardView.paddingLeft,
                binding.listingMapCardView.paddingTop,
                binding.listingMapCardView.paddingRight,
                systemBarsInsets.bottom,
            )
            // The insets are returned unchanged, so child views can still apply them.
            windowInsets
        }

        // The layer fits the camera to the listings of a new search.
        listingMarkers.initialize(visitedListingsRepository) { cameraUpdate -> moveCamera(cameraUpdate) }
        listingMarkers.inflate(layoutInflater, binding.mapLayout)
        (childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync(this)

        // Hidden until the selection observer receives a listing.
        binding.listingMapCardView.setVisible(false)
        binding.listingMapCardView.fragment = this
        binding.listingMapCardView.listener =
            object : ListingMapCardView.ListingMapListener {
                override fun onCardClick(listing: Listing) = viewModel.toggleFavorite(listing)

                override fun onCallClick(listing: Listing) {
                    // Without an agent key, a click on the call button does nothing.
                    val agentKey = listing.agentKey ?: return
                    requireTabContainer().showFragment(AgentDetailsFragment.newInstance(agentKey))
                }

                override fun onChatClick(listing: Listing) = viewModel.onNotInterestedClicked(listing)

                override fun onShowingScheduled(listing: Listing, showingId: Int, date: String) = openListingDetails(listing)

                override fun onClose() = viewModel.selectListing(null)

                override fun onFavoriteClick(listing: Listing) = openListingDetails(listing)
            }

        // Each result reloads the markers. The layer is handed the readiness observable, so it can
        // wait until both the map and its layout are ready.
        viewModel.searchResult.observe(viewLifecycleOwner) { searchResults ->
            listingMarkers.loadListings(searchResults.listings, searchResults.newSearch, getMapReadyObservable())
            // The card shows the listing's current flags, e.g. after a favorite change.
            val mls = binding.listingMapCardView.listing?.mlsNumber
            // Matched by MLS number. When the card's listing is no longer among the results, the
            // card keeps its old data.
            searchResults.listings.find { it.mlsNumber == mls }?.let { binding.listingMapCardView.listing = it }
        }
        viewModel.errors.observe(viewLifecycleOwner) { error ->
            if (error != null && isResumed) {
                // The generic string is passed as the fallback message for the error.
                val message = AppHelpers.getErrorMessage(error, getString(R.string.an_error_occurred))
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.selectedListing.observe(viewLifecycleOwner) { listing ->
            if (listing != null) {
                // A listing is recorded as visited each time it is selected, even when it was
                // already shown.
                visitedListingsRepository.addId(listing.mlsNumber)
                binding.listingMapCardView.listing = listing
            } else {
                listingMarkers.clearSelection()
                binding.listingMapCardView.listing = null
            }
            binding.listingMapCardView.setVisible(listing != null)
            // Back handling follows the card: it is enabled only while a listing is shown.
            backPressedCallback.isEnabled = listing != null
        }
        viewModel.mapPadding.observe(viewLifecycleOwner) { padding ->
            mapPaddingBottom = padding
            // Stored first, so that onMapReady can apply it if the map is not ready yet.
            applyMapPadding()
        }
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            if (event is SearchAction.AnimateMapCamera) {
                // With padding 0, the bounds fill the map up to the padding already set by
                // applyMapPadding.
                moveCamera(CameraUpdateFactory.newLatLngBounds(event.latLngBounds, 0))
            }
        }
    }

    private fun openListingDetails(listing: Listing) {
        // The sold-like flag is taken from the listing's status when the details page is opened.
        requireTabContainer().showFragment(
            ListingDetailsFragment.create(mlsNumber = listing.mlsNumber, isLikeSold = listing.status.isLikeSold()),
        )
    }

    /**
     * Animates a ready map; before that the update is kept for onMapReady.
     */
    private fun moveCamera(cameraUpdate: CameraUpdate) {
        // Copied to a local so that the null check and the call use the same map.
        val map = googleMap
        if (map == null) {
            pendingCameraUpdate = cameraUpdate
        } else {
            map.animateCamera(cameraUpdate)
        }
    }

    private fun applyMapPadding() {
        // Only the bottom is padded, by the sheet's offset in pixels. With no map yet this does
        // nothing, and onMapReady applies the value later.
        googleMap?.setPadding(0, 0, 0, mapPaddingBottom)
    }

    companion object {
        // The same starting camera as ListingMapFragment's.
        private val DEFAULT_CENTER = LatLng(29.740, -95.400)
        /**
         * Used with DEFAULT_CENTER only when no camera update was pending at onMapReady.
         */
        private const val DEFAULT_ZOOM = 10f
    }
}
