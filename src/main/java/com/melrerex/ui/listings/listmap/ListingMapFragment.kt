/*
 * Shows listings, parcel polygons, lat/lng overlays and nearby home values on a Google Map held in
 * a child SupportMapFragment, with a slide-up card for the selected listing. The parent fragment's
 * ListingsListMapViewModel supplies LiveData that each layer loads, gated by an observable that
 * passes only once both the map and the map view's layout are ready. Child-fragment lifecycle
 * callbacks set those two flags and reset the layers when the map fragment is torn down. Selection
 * lives in the view model: marker clicks, map clicks, the card's close button, back presses and
 * new load states write it, and its observer shows or hides the card, which in turn drives the
 * back callback and host bar visibility.
 */
package com.melrerex.ui.listings.listmap

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ActionMode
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
import com.melrerex.API.models.ClusteredNearbyHomeValue
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingStatus
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ListingsFragmentMapBinding
import com.melrerex.data.IdStore
import com.melrerex.hasPermissions
import com.melrerex.helpers.MapHelper
import com.melrerex.setVisible
import com.melrerex.showDialog
import com.melrerex.ui.base.MotionInterpolators
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.search.ListingMapCardView
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.homevalues.HomeValuesListFragment
import com.melrerex.ui.homevalues.NearbyHomeValueFragment
import com.melrerex.ui.listings.UnitsListFragment
import com.melrerex.ui.map.ClusterMarkerLayer
import com.melrerex.ui.map.ListingMapLayer
import com.melrerex.ui.map.ParcelPolygonLayer
import com.melrerex.ui.map.PolygonLayer
import com.melrerex.ui.map.PolygonMapLayer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject

/**
 * Map Fragment that shows list of [Listing] on Google Map
 */
class ListingMapFragment : HiltListMapDialogFragment(R.layout.listings_fragment_map), ActionModeListener, OnMapReadyCallback {
    companion object {
        /**
         * Tag under which the nearby home value dialog is shown in childFragmentManager.
         */
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"
    }
    /**
     * Injected id store; showListingCard adds each shown listing's MLS number, and the listing
     * marker layer is initialized with the same store.
     */
    @Inject
    lateinit var visitedListingsRepository: IdStore

    /**
     * Padding requested through setMapPadding, kept here so applyMapPadding can reapply it once
     * the map exists or insets change.
     */
    private var mapPaddingTop = 0
    private var mapPaddingBottom = 0

    // Computed once in onViewCreated
    private var cardMarginPx = 0
    /**
     * Current card slide animation, or null when none runs; cancelled before a new one starts and
     * cleared when one ends.
     */
    private var cardAnimator: ViewPropertyAnimator? = null

    /**
     * Camera update applied on every onMapReady; filled with a fixed default on the first call,
     * then reused when the map is recreated on this fragment instance.
     */
    private var initialCameraUpdate: CameraUpdate? = null

    private val binding by fragmentViewBinding(ListingsFragmentMapBinding::bind)
    /**
     * Scoped to the parent fragment, so this map and its siblings share one state and one
     * selection.
     */
    private val viewModel: ListingsListMapViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val hostFragment: ListingsListMapFragment2? get() = parentFragment as ListingsListMapFragment2?
    private val listener get() = hostFragment?.listener
    /**
     * A listing counts as selected whenever selectedListing holds a non-null value; back handling,
     * action mode and camera idle reporting all read this.
     */
    private val hasSelectedListing get() = viewModel.selectedListing.value != null

    private var googleMap: GoogleMap? = null
    /**
     * Last reason passed to the camera move started listener; -1 means no move has been seen since
     * the map was created.
     */
    private var cameraMoveReason = -1
    /**
     * Kept so onDestroy can unregister the same callbacks that onCreate registered.
     */
    private var fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    /**
     * Layers are created once per fragment and outlive map recreation: they are reset when the map
     * fragment is destroyed and receive the new map in onMapReady.
     */
    private var listingMarkers = ListingMapLayer()
    private var latLngOverlays = PolygonMapLayer()
    private var clusterMarkers = PolygonLayer()
    private var polygonOverlays = ParcelPolygonLayer()
    private var homeValueMarkers = ClusterMarkerLayer()

    /**
     * Both start false, so the combined observable emits nothing until each has been set true.
     */
    private val mapReadySubject = BehaviorRelay.createDefault(false)
    private val layoutReadySubject = BehaviorRelay.createDefault(false)

    // Emits once both the map and its layout are ready
    private fun getMapReadyObservable(): Observable<Boolean> {
        // combineLatest re-emits on each change of either relay, so after the map fragment is
        // rebuilt the filtered stream emits true again once both flags are back to true; any pair
        // containing false is dropped.
        return Observable.combineLatest(mapReadySubject, layoutReadySubject, BiFunction<Boolean, Boolean, Boolean> { a, b -> a && b })
                .filter { it }
    }

    private fun showListingCard(listing: Listing) {
        // Mark it as visited
        visitedListingsRepository.addId(listing.mlsNumber)
        binding.listingMapCardView.listing = listing
        // Hides the host bars while the card is up; hideListingCard shows them again.
        hostFragment?.notifyBarVisibility(false)
        animateListingCard(true)
    }
    private fun hideListingCard() {
        // Deselect the marker when no card is showing
        listingMarkers.clearSelection()
        binding.listingMapCardView.listing = null
        hostFragment?.notifyBarVisibility(true)
        animateListingCard(false)
    }
    /**
     * Writing null makes the selectedListing observer call hideListingCard.
     */
    private fun clearSelectedListing() = viewModel.selectListing(null)

    /**
     * Starts disabled; animateListingCard enables it only while a listing is selected, once the
     * card has settled.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // With a selection, back only clears it, which hides the card.
            if (hasSelectedListing) {
                viewModel.selectListing(null)
            } else {
                // Disabling before re-dispatching lets the next enabled callback or the activity
                // handle this press; left enabled, the dispatcher would route the press back here.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onActionModeStarted(mode: ActionMode) {
        super<ActionModeListener>.onActionModeStarted(mode)
    }


    /**
     * Action mode can be dismissed only while no listing is selected.
     */
    override fun isActionModeDismissible(): Boolean = !hasSelectedListing


    override fun onActionModeFinished(mode: ActionMode) = super<ActionModeListener>.onActionModeFinished(mode)


    /**
     * Lets the host clear the selection from outside, which hides the card.
     */
    fun onDismissRequested() {
        clearSelectedListing()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the dispatcher calls it only while the fragment
        // is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                // Only the map fragment matters here; its destruction invalidates the GoogleMap
                // and everything drawn on it.
                if (f is SupportMapFragment) {
                    // Keeps a gesture reason from the old map from reaching the idle listener of a
                    // new one.
                    cameraMoveReason = -1

                    // Reset all layers
                    listingMarkers.reset()
                    latLngOverlays.reset()
                    clusterMarkers.reset()
                    polygonOverlays.reset()
                    homeValueMarkers.reset()

                    // Holds back layer loads gated on getMapReadyObservable until onMapReady runs
                    // for a new map.
                    mapReadySubject.accept(false)
                    googleMap = null
                }
            }

            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is SupportMapFragment) {
                    // If the map view already has a finished layout, signal at once; otherwise
                    // wait for its first layout pass.
                    if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
                        layoutReadySubject.accept(true)
                    } else {
                        v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                            ) {
                                // Removed on first call so the flag is set once per view.
                                view.removeOnLayoutChangeListener(this)
                                layoutReadySubject.accept(true)
                            }
                        })
                    }
                }
            }

            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is SupportMapFragment) {
                    // Paired with onFragmentViewCreated, so layer loads wait for the next view's
                    // layout.
                    layoutReadySubject.accept(false)
                }
            }
        }
        // false means only this fragment's direct children are watched, which includes the map
        // fragment.
        childFragmentManager.registerFragmentLifecycleCallbacks(callbacks, false)
        fragmentCallbacks = callbacks
    }

    override fun onDestroy() {
        fragmentCallbacks?.let {
            childFragmentManager.unregisterFragmentLifecycleCallbacks(it)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Releases the layers' inflated views with this fragment's view; the layer objects are
        // kept and inflated again in onViewCreated.
        listingMarkers.destroy()
        latLngOverlays.destroy()
        clusterMarkers.destroy()
        polygonOverlays.destroy()
        homeValueMarkers.destroy()
        super.onDestroyView()
    }

    @SuppressLint("PotentialBehaviorOverride", "MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        // Stored so padding, map type and the listing layer's camera animations can reach it
        // later; cleared when the map fragment is destroyed.
        this.googleMap = googleMap

        listingMarkers.onMapReady(googleMap)
        latLngOverlays.onMapReady(googleMap)
        clusterMarkers.onMapReady(googleMap)
        polygonOverlays.onMapReady(googleMap)
        homeValueMarkers.onMapReady(googleMap)
        // Set only after every layer has the map, so loads released by getMapReadyObservable find
        // it attached.
        mapReadySubject.accept(true)

        // Applies padding stored by setMapPadding before the map existed.
        applyMapPadding()
        MapHelper.applyMapStyle(requireContext(), googleMap)
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false

        // The location dot is shown only when both location permissions are granted; the built-in
        // location button stays off either way.
        if (requireContext().hasPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            googleMap.isMyLocationEnabled = true
        }
        applyMapType()

        if (initialCameraUpdate == null) {
            // Default view at fixed coordinates and zoom 10, used only when no update has been
            // stored yet.
            initialCameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(29.740, -95.400), 10f)
        }
        initialCameraUpdate?.let { camera ->
            googleMap.moveCamera(camera)
        }

        // Records every move reason so the idle listener can tell user gestures from programmatic
        // moves such as the listing layer's animateCamera.
        googleMap.setOnCameraMoveStartedListener { reason ->
            cameraMoveReason = reason
            // A user drag or pinch switches the host into map mode and abandons pending layer
            // loads for the old viewport.
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                listener?.onMapModeEntered()
                listingMarkers.cancelLoad()
                latLngOverlays.cancelLoad()
                clusterMarkers.cancelLoad()
                polygonOverlays.cancelLoad()
                homeValueMarkers.cancelLoad()
            }
        }
        googleMap.setOnCameraIdleListener {
            val listingSelected = hasSelectedListing

            // Bounds go to the host only after a user gesture, while resumed and with no card
            // open; a pan with a card open moves the map without reporting new bounds.
            if (isResumed && !listingSelected && cameraMoveReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                listener?.onMapBoundsChanged(googleMap.projection.visibleRegion.latLngBounds)
            }
            // The view model always receives zoom and bounds, whatever moved the camera.
            viewModel.onMapChanged(googleMap.cameraPosition.zoom, googleMap.projection.visibleRegion.latLngBounds)
        }
        googleMap.setOnMapClickListener {
            // Tapping empty map clears both the marker highlight and the view model selection.
            listingMarkers.clearSelection()
            clearSelectedListing()
        }

        googleMap.setOnMarkerClickListener { marker ->
            val tag = marker.tag
            // The marker's tag decides the action; any other tag falls through and the click is
            // still consumed.
            if (tag is ClusterListing) {
                when (tag) {
                    is ClusterListing.Single -> {
                        // A single listing is selected only when the view model position is 0;
                        // otherwise the tap does nothing.
                        if (viewModel.position.value == 0) {
                            listingMarkers.selectMarker(marker)
                            viewModel.selectListing(tag.listing)
                        }
                    }
                    is ClusterListing.Clustered -> {
                        // Clears any open card before the units list is shown.
                        clearSelectedListing()
                        // When a Cluster is clicked, show a list of MLS as a new screen
                        val fragment = UnitsListFragment.newInstance(tag.listings, viewModel.cid)
                        requireTabContainer().showFragment(fragment)
                    }
                }
            } else if (tag is ClusteredNearbyHomeValue) {
                when (tag) {
                    is ClusteredNearbyHomeValue.Single -> {
                        clearSelectedListing()
                        // A single home value opens a dialog in this fragment's child manager
                        // under BOTTOM_SHEET_TAG.
                        NearbyHomeValueFragment.newInstance(tag.nearbyHomeValue).showDialog(childFragmentManager, BOTTOM_SHEET_TAG)
                    }
                    is ClusteredNearbyHomeValue.Clustered -> {
                        clearSelectedListing()
                        requireTabContainer().showFragment(HomeValuesListFragment.newInstance(tag.nearbyHomeValues))
                    }
                }
            }
            // Returning true consumes the click, so the map's default marker behaviour of
            // centering and opening an info window does not run.
            return@setOnMarkerClickListener true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cardMarginPx = resources.getDimension(R.dimen.listing_map_card_margin).toInt()

        // Runs on each inset dispatch: reapplies map padding and gives the card a bottom padding
        // equal to the system bar inset, e.g. a 48px navigation bar becomes 48px of card bottom
        // padding.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val systemBarsInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())

            applyMapPadding()

            binding.listingMapCardView.setPadding(
                binding.listingMapCardView.paddingLeft,
                binding.listingMapCardView.paddingTop,
                binding.listingMapCardView.paddingRight,
                systemBarsInsets.bottom
            )
            // Since we only use padding, we can just return the original insets
            windowInsets
        }

        // Visited markers are looked up in the store that showListingCard adds to; the layer's
        // camera updates (fitting a new load) are animated on the map.
        listingMarkers.initialize(visitedListingsRepository) { cameraUpdate -> googleMap?.animateCamera(cameraUpdate) }
        // Inflate all layers into the map container
        listingMarkers.inflate(layoutInflater, binding.mapLayout)
        latLngOverlays.inflate(layoutInflater, binding.mapLayout)
        clusterMarkers.inflate(layoutInflater, binding.mapLayout)
        polygonOverlays.inflate(layoutInflater, binding.mapLayout)
        homeValueMarkers.inflate(layoutInflater, binding.mapLayout)

        // Init the map
        (childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync(this)

        // If the card is not laid out yet, then wait for layout change to bottom align it
        if (ViewCompat.isLaidOut(binding.listingMapCardView) && !binding.listingMapCardView.isLayoutRequested) {
            // Initial load, no animation needed for sliding down, it's hidden by default
            if (viewModel.selectedListing.value == null) {
                // Shifting by its own height parks the card at the same spot animateListingCard
                // hides it at; a 300px card gets translationY 300.
                binding.listingMapCardView.translationY = binding.listingMapCardView.height.toFloat()
                binding.listingMapCardView.setVisible(false)
            }
        } else {
            // Applies the same hidden placement once the first layout gives the card its real
            // height, unless a listing is already selected by then.
            binding.listingMapCardView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    if (viewModel.selectedListing.value == null) {
                        v.translationY = v.height.toFloat()
                        v.setVisible(false)
                    }
                }
            })
        }
        // The card starts collapsed for recommendations and expanded for not-interested; if both
        // flags hold, expandCard runs last and wins.
        if (viewModel.isForRecommendations) {
            binding.listingMapCardView.collapseCard()
        }
        if (viewModel.isForNotInterested) {
            binding.listingMapCardView.expandCard()
        }

        binding.listingMapCardView.fragment = this
        binding.listingMapCardView.listener = object : ListingMapCardView.ListingMapListener {
            // Tapping the card toggles favorite, passing the listing's current isFavored flag.
            override fun onCardClick(listing: Listing) = viewModel.toggleFavorite(listing, listing.isFavored)
            override fun onCallClick(listing: Listing) {
                // Without an agent key nothing is opened.
                val agentKey = listing.agentKey ?: return
                requireTabContainer().showFragment(AgentDetailsFragment.newInstance(agentKey))
            }
            override fun onChatClick(listing: Listing) = viewModel.onNotInterestedClicked(listing)
            override fun onShowingScheduled(listing: Listing, showingId: Int, date: String) {
                listener?.onListingDetailsOpened(
                    listing,
                    showingId,
                    date
                )
            }
            override fun onClose() = clearSelectedListing()
            // Opens details: HOME_VALUE listings by harId, others by MLS number with the sold flag
            // derived from their status.
            override fun onFavoriteClick(listing: Listing) = requireTabContainer().showFragment(
                if (listing.status == ListingStatus.HOME_VALUE) {
                    ListingDetailsFragment.create(harId = listing.harId, cid = viewModel.cid, recommendationId = listing.recommendationStatus?.id, openMlsScreenOnLoad = viewModel.isForMlsScreen)
                } else {
                    ListingDetailsFragment.create(mlsNumber = listing.mlsNumber, isLikeSold = listing.status.isLikeSold(), cid =  viewModel.cid, recommendationId = listing.recommendationStatus?.id, openMlsScreenOnLoad = viewModel.isForMlsScreen)
                }
            )
        }

        // Each layer receives the gate observable so it draws only once the map and its layout are
        // ready; a null list becomes an empty one.
        viewModel.polygons.observe(viewLifecycleOwner) { wktPolygons ->
            // Show polygons

            polygonOverlays.showParcels(wktPolygons.orEmpty(), getMapReadyObservable())
        }
        viewModel.clusteredLiveData.observe(viewLifecycleOwner) { homeValues ->
            homeValueMarkers.showClusters(homeValues.orEmpty(), getMapReadyObservable())
        }

        viewModel.latLngs.observe(viewLifecycleOwner) { positions ->
            latLngOverlays.loadPolygon(positions.orEmpty(), getMapReadyObservable())
        }

        // Load Listings onto GoogleMaps
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // A new load drops the selection only while resumed, so loads that arrive in the
                // background leave the card alone.
                ListMapState.Loading -> {
                    if (isResumed) {
                        clearSelectedListing()
                    }
                }
                is ListMapState.Content -> {
                    // While resumed, a card whose listing is absent from the new results is
                    // cleared; e.g. if the card's MLS number is not among 20 returned listings,
                    // the card hides.
                    if (isResumed) {
                        // Clears selected listing if selected listing is not contained within list of new content
                        binding.listingMapCardView.listing?.let { listing ->
                            if (!state.listings.any { it.mlsNumber == listing.mlsNumber }) {
                                clearSelectedListing()
                            }
                        }
                    }
                    listingMarkers.loadListings(state.listings, true, getMapReadyObservable())
                    // Card view listing needs to be refreshed here since listingList could have
                    // updated favorite status
                    val mls = binding.listingMapCardView.listing?.mlsNumber
                    // Swaps in the fresh copy of the shown listing so fields such as favorite
                    // status match the new data; if no match exists, the card keeps its old
                    // object.
                    val mapListing = state.listings.find { it.mlsNumber == mls }
                    if (mapListing != null) {
                        binding.listingMapCardView.listing = mapListing
                    }
                }
                is ListMapState.Error -> {
                    // An error empties the listing markers, clears a selection while resumed, and
                    // shows the mapped error message, falling back to a generic string.
                    listingMarkers.loadListings(emptyList(), true, getMapReadyObservable())
                    if (isResumed) {
                        clearSelectedListing()
                    }
                    val message = AppHelpers.getErrorMessage(state.error, getString(R.string.an_error_occurred))
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // The only place the card is shown or hidden; every selection change in the view model
        // ends here.
        viewModel.selectedListing.observe(viewLifecycleOwner) { selectedListing ->
            when (selectedListing) {
                null -> hideListingCard()
                else -> showListingCard(selectedListing)
            }
        }
    }

    private fun applyMapType() {
        // The map type comes from MapHelper.getSavedMapZoom; nothing is set before the map exists.
        googleMap?.mapType = MapHelper.getSavedMapZoom(requireContext())
    }

    private fun animateListingCard(show: Boolean) {
        if (isResumed) {
            // Tells the host the opposite of the card's visibility, and only while resumed.
            hostFragment?.updateDashboardState(!show)
        }
        val view = binding.listingMapCardView

        // Cancel in-flight animation before overriding
        cardAnimator?.cancel()
        // Stopping the previous animator and clearing view animations keeps two slides from
        // competing over translationY.
        view.clearAnimation()

        // Shown rests at 0 and hidden sits one card height down; showing takes 225ms on the
        // emphasized curve, hiding 175ms on decelerate. E.g. a 400px card hides by animating
        // translationY to 400.
        val to = if (show) 0f else view.height.toFloat()
        val duration = if (show) 225L else 175L
        val interpolator = when {
            show -> MotionInterpolators.emphasizedInterpolator
            else -> MotionInterpolators.decelerateInterpolator
        }

        // When hiding, to is the card height, so this returns only for a card of zero height,
        // before any animation or back callback update.
        if (!show && to == 0f) return // Already hidden

        if (view.isLaidOut) {
            cardAnimator = view.animate()
                .translationY(to)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .setListener(object : AnimatorListenerAdapter() {
                    // Made visible at the start of a show and hidden at the end of a hide, so the
                    // card stays visible throughout the slide.
                    override fun onAnimationStart(animation: Animator) {
                        if (show) {
                            view.setVisible(true)
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (!show) {
                            view.setVisible(false)
                        }
                        // Updates back button callback - intercepting [onBackPressed] or not
                        // based on whether a listing is selected
                        backPressedCallback.isEnabled = hasSelectedListing
                        // Null marks that no slide is in progress.
                        cardAnimator = null
                    }
                })
        } else {
            // View not laid out yet, position it without animation
            view.translationY = to
            view.setVisible(show)
            // Updates back button callback - intercepting [onBackPressed] or not
            // based on whether a listing is selected
            backPressedCallback.isEnabled = hasSelectedListing
        }
    }

    /**
     * A missing value means 0; the values are stored and applied now, or in onMapReady if the map
     * is not ready yet. E.g. setMapPadding(top = 120) gives top 120 and bottom 0.
     */
    fun setMapPadding(top: Int? = null, bottom: Int? = null) {
        mapPaddingTop = top ?: 0
        mapPaddingBottom = bottom ?: 0
        applyMapPadding()
    }

    private fun applyMapPadding() {
        // Only top and bottom are padded; left and right stay 0.
        googleMap?.setPadding(0, mapPaddingTop, 0, mapPaddingBottom)
    }

}
