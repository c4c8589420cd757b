/*
 * Draws listings on a Google map as price markers, with nearby listings grouped into count
 * markers. loadListings waits for the map-ready and layout signal, then on a background single
 * thread clusters the listings, renders each cluster to a bitmap through a reused inflated view,
 * and can compute a camera update fitting every listing. applyClusterUpdate then runs on the main
 * thread: it updates, adds or removes markers by cluster id and restores the selected marker's
 * highlight. inflate must run before a load so that the bindings and context exist. initialize
 * must also run first, because binding a listing reads the visited-id store.
 */
package com.melrerex.ui.map

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.binding.FrameIconTextBinding
import app.ui.binding.LayoutTextBinding
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.melrerex.API.models.ClusterListing
import com.melrerex.API.models.Listing
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.IdStore
import com.melrerex.helpers.MapHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.absoluteValue
import com.melrerex.androidapp.R

class ListingMapLayer : MapLayer {

    /**
     * Set by initialize. Reading it earlier throws UninitializedPropertyAccessException, and
     * bindListingView reads it for every single listing.
     */
    private lateinit var visitedListingsRepository: IdStore
    private var context: Context? = null
    /**
     * Padding in pixels around fitted bounds, truncated from the dimension resource.
     */
    private var clusterPaddingPx = 0
    /**
     * Inflated once and rebound for each marker; each marker keeps its own bitmap snapshot, so one
     * view serves all of them.
     */
    private var listingBinding: LayoutTextBinding? = null
    /**
     * Bound only by updateMarkerIcon on the main thread, apart from listingBinding, which
     * computeClusterUpdate binds on the background scheduler.
     */
    private var selectedListingBinding: LayoutTextBinding? = null
    private var clusterBinding: FrameIconTextBinding? = null
    private var googleMap: GoogleMap? = null
    /**
     * Holds only a marker tagged ClusterListing.Single, as selectMarker enforces.
     */
    private var selectedMarker: Marker? = null
    private var cameraUpdateListener: ((CameraUpdate) -> Unit)? = null
    private var loadDisposable: Disposable? = null

    /**
     * Keyed by cluster id, so a reload moves and re-icons existing markers instead of adding
     * duplicates.
     */
    private val markersById = mutableMapOf<String, Marker>()

    override fun inflate(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ) {
        context = parent.context
        clusterPaddingPx =
            parent.context.resources
                .getDimension(R.dimen.mapBoundsPadding)
                .toInt()
        listingBinding = LayoutTextBinding.inflate(layoutInflater, parent, false)
        selectedListingBinding = LayoutTextBinding.inflate(layoutInflater, parent, false)
        clusterBinding = FrameIconTextBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * Forgets markers and the map without calling remove on them; no markers are added again until
     * onMapReady supplies a map.
     */
    override fun reset() {
        markersById.clear()
        selectedMarker = null
        googleMap = null
    }

    /**
     * After this, context!! in bindListingView would throw, and computeClusterUpdate finds null
     * bindings and returns an empty result.
     */
    override fun destroy() {
        cancelLoad()
        listingBinding = null
        selectedListingBinding = null
        clusterBinding = null
        context = null
        cameraUpdateListener = null
    }

    override fun setVisible(visible: Boolean) {
        selectedMarker?.isVisible = visible
        markersById.values.forEach { it.isVisible = visible }
    }

    fun clearSelection() {
        // Puts back the unselected icon before the reference is dropped.
        selectedMarker?.let { updateMarkerIcon(it, false) }
        selectedMarker = null
    }

    fun selectMarker(marker: Marker?) {
        clearSelection()
        // A cluster marker or null leaves nothing selected, so tapping a count marker only clears
        // the highlight.
        selectedMarker = if (marker?.tag is ClusterListing.Single) marker else null
        refreshSelection()
    }

    fun initialize(
        visitedListingsRepository: IdStore,
        listener: (CameraUpdate) -> Unit,
    ) {
        this.visitedListingsRepository = visitedListingsRepository
        cameraUpdateListener = listener
    }

    fun cancelLoad() {
        ViewUtils.disposeSafely(loadDisposable)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
    }

    fun loadListings(
        listings: List<Listing>,
        fitBounds: Boolean,
        onMapReadyAndLayoutDoneObservable: Observable<Boolean>,
    ) {
        // Disposes any pending load, so only the latest list reaches the map.
        ViewUtils.disposeSafely(loadDisposable)
        // Markers are built only once the map is ready and laid out
        loadDisposable =
            Single
                .just(listings)
                .delaySubscription(onMapReadyAndLayoutDoneObservable)
                .subscribeOn(Schedulers.single())
                .map { computeClusterUpdate(listings, fitBounds) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ applyClusterUpdate(it) }, { AppHelpers.logError(it) })
    }

    private fun computeClusterUpdate(
        listings: List<Listing>,
        fitBounds: Boolean,
    ): Pair<List<Pair<ClusterListing, BitmapDescriptor>>, CameraUpdate?> {
        val clusters = MapHelper.clusterListings(listings)
        val markers =
            clusters.mapNotNull { clusterListing ->
                val viewGroup =
                    when (clusterListing) {
                        is ClusterListing.Single -> {
                            // A null binding makes the non-local return exit computeClusterUpdate
                            // itself, not just this lambda. The empty result then makes
                            // applyClusterUpdate remove every marker.
                            listingBinding
                                ?.also { bindListingView(it, clusterListing.listing, false) }
                                ?.root ?: return Pair(emptyList(), null)
                        }
                        is ClusterListing.Clustered -> {
                            clusterBinding
                                ?.also { it.setClusterCount(clusterListing.count) }
                                ?.root ?: return Pair(emptyList(), null)
                        }
                    }
                // The bitmap is captured now, before the next cluster rebinds the same view.
                Pair(
                    clusterListing,
                    BitmapDescriptorFactory.fromBitmap(AppHelpers.groupToBitmap(viewGroup)),
                )
            }

        val cameraUpdate =
            if (fitBounds && listings.isNotEmpty()) {
                val builder = LatLngBounds.Builder()
                var includedCount = 0
                // A point with zero latitude or zero longitude is skipped. For example, (0.0,
                // -79.4) is left out of the bounds.
                listings.forEach { listing ->
                    if (listing.latLng != null &&
                        listing.latLng.latitude.absoluteValue > 0.0 &&
                        listing.latLng.longitude.absoluteValue > 0.0
                    ) {
                        builder.include(listing.latLng)
                        includedCount++
                    }
                }
                // Bounds can only be built when at least one point was included
                if (includedCount > 0) {
                    // The padding keeps edge markers away from the map border.
                    CameraUpdateFactory.newLatLngBounds(builder.build(), clusterPaddingPx)
                } else {
                    null
                }
            } else {
                null
            }

        return Pair(markers.toList(), cameraUpdate)
    }

    private fun applyClusterUpdate(clusters: Pair<List<Pair<ClusterListing, BitmapDescriptor>>, CameraUpdate?>) {
        val (markers, cameraUpdate) = clusters
        // The listener is told of the camera change before markers are touched; the map itself
        // animates only after the markers are updated.
        cameraUpdate?.let { cameraUpdateListener?.invoke(it) }
        // Every cluster id goes in here, even one whose center is skipped below. An existing
        // marker for such an id is therefore neither moved nor removed.
        val touched = mutableListOf<String>()
        markers.forEach { (cluster, icon) ->
            touched.add(cluster.id)
            if (cluster.center.latitude.absoluteValue > 0 && cluster.center.longitude.absoluteValue > 0) {
                val marker = markersById[cluster.id]
                if (marker != null) {
                    marker.position = cluster.center
                    marker.setIcon(icon)
                    marker.tag = cluster
                    marker.isVisible = true
                } else {
                    // With no map (before onMapReady or after reset), nothing is added and the id
                    // is not stored, so a later load tries again.
                    googleMap
                        ?.addMarker(
                            MarkerOptions()
                                .position(cluster.center)
                                .icon(icon)
                                .zIndex(1f),
                        )?.also { it.tag = cluster }
                        ?.also { markersById[cluster.id] = it }
                }
            }
        }

        // An explicit iterator lets entries be removed during the walk without
        // ConcurrentModificationException.
        val markersIt = markersById.iterator()
        while (markersIt.hasNext()) {
            val next = markersIt.next()
            if (!touched.contains(next.key)) {
                // A removed marker must not stay selected, or refreshSelection would redraw a
                // marker that is gone.
                if (next.value == selectedMarker) {
                    selectedMarker = null
                }
                next.value.remove()
                markersIt.remove()
            }
        }

        cameraUpdate?.let { googleMap?.animateCamera(cameraUpdate) }
        // The update set the plain icon on a reused selected marker, so the highlighted icon is
        // drawn again.
        refreshSelection()
    }

    private fun refreshSelection() {
        selectedMarker?.let { updateMarkerIcon(it, true) }
    }

    private fun FrameIconTextBinding.setClusterCount(count: Int) {
        this.label.text = count.toString()
    }

    private fun bindListingView(
        binding: LayoutTextBinding,
        listing: Listing,
        isSelected: Boolean,
    ) {
        // A listing counts as viewed when its mlsNumber is in the store.
        val isCviewed = visitedListingsRepository.containsId(listing.mlsNumber)
        // The sold price is hidden unless the user has the SoldPrice ACL and belongs to the
        // listing's association.
        val hideSoldPrice = !UserSession.hasAcl(UserAcl.SoldPrice) || !UserSession.isInAssociation(listing.mlsOrgId)
        val (background, textColorId) =
            MapHelper.listingMarkerIcon(
                context!!,
                listing,
                isSelected,
                isCviewed,
                hideSoldPrice,
            )

        binding.container.background = background
        binding.textTxt.setTextColor(ContextCompat.getColor(context!!, textColorId))
        binding.textTxt.text = MapHelper.listingPriceText(listing)
    }

    private fun updateMarkerIcon(
        marker: Marker,
        isSelected: Boolean,
    ) {
        // Uses the separate binding and changes only markers tagged as a single listing; cluster
        // markers keep their count icon.
        selectedListingBinding?.let { binding ->
            val listing = marker.tag
            if (listing is ClusterListing.Single) {
                bindListingView(binding, listing.listing, isSelected)
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(AppHelpers.groupToBitmap(binding.root)))
            }
        }
    }
}
