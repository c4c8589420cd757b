/*
 * Shows a map centred on one location and fills the visible area with home value pins and parcel
 * outlines. Once the map is ready, loadMapValues runs when the map first loads and again whenever
 * a user gesture ends a camera move. Each run clears the old markers, fetches values and parcels
 * together at zoom 17 or closer, clusters the values and draws both. The markers, polygons,
 * loadDisposable and cameraMoveReason are shared between the map listeners and the loader, and
 * onDestroyView resets them. Tapping a pin opens listing details, a bottom sheet for one value, or
 * a list of a cluster's values.
 */
package com.melrerex.ui.nearby_search.home_values

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.melrerex.API.models.ClusteredNearbyHomeValue
import com.melrerex.API.models.NearbyHomeValue
import com.melrerex.Utils.AppUtils
import com.melrerex.androidapp.R
import com.melrerex.data.DataRepository
import com.melrerex.helpers.MapHelper
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.homevalues.NearbyHomeValueFragment
import com.melrerex.ui.listing_details.ListingDetailsActivity
import androidx.core.os.bundleOf
import com.melrerex.ViewUtils
import com.melrerex.Utils.RxSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import com.melrerex.Utils.WktPolygon
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class NearbyHomeValuesFragment : BaseFragment(), OnMapReadyCallback {
    @BindView(R.id.map_layout)
    @JvmField
    var mapLayout: FrameLayout? = null

    @BindView(R.id.progress_bar)
    @JvmField
    var progressBar: SmoothProgressBar? = null

    @BindView(R.id.toolbar)
    @JvmField
    var toolbar: Toolbar? = null

    @BindView(R.id.zoomed_out_notice)
    @JvmField
    var zoomedOutNotice: TextView? = null

    /**
     * Set in onCreate from the arguments, and used to centre a map that has no camera position
     * yet.
     */
    private lateinit var homeLatLng: LatLng

    /**
     * Non-null only between onMapReady and onDestroyView; addMarkers and addPolygons assert it.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Template view that is refilled and rendered into a bitmap for each single-value marker icon.
     */
    private var pinView: View? = null
    /**
     * Template view that is refilled and rendered into a bitmap for each cluster marker icon.
     */
    private var clusterPinView: View? = null

    companion object {
        private const val EXTRA_LAT_LNG = "LAT_LNG"
        /**
         * Tag used when showing the bottom sheet for a value that has no listing number.
         */
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

        @JvmStatic
        fun newInstance(latLng: LatLng) = NearbyHomeValuesFragment().apply {
            arguments = bundleOf(Pair(EXTRA_LAT_LNG, latLng))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must come from newInstance, or the non-null assertion throws.
        homeLatLng = arguments?.getParcelable<LatLng>(EXTRA_LAT_LNG)!!
        Timber.i(homeLatLng.toString())
    }

    override fun onDestroyView() {
        // Drops view-bound state so that a recreated view starts with no stale templates, marker
        // or polygon references, or move reason. The lists are only cleared here; their objects
        // are not removed from the map one by one.
        pinView = null
        clusterPinView = null
        markers.clear()
        polygons.clear()
        cameraMoveReason = -1
        googleMap = null
        super.onDestroyView()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.nearby_home_values_fragment, container, false)

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onContentViewCreated(view, savedInstanceState)

        toolbar?.setTitle(R.string.nearby_home_values_fragment_title)
        toolbar?.setNavigationOnClickListener {
            lifecycleActivity?.onBackPressed()
        }

        // Inflated with mapLayout as parent only for layout params and never attached, because
        // these views serve only as bitmap templates.
        pinView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_map_pin, mapLayout, false)

        clusterPinView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_map_pin_cluster_duplicate_hv, mapLayout, false)

        // The cast fails if the view under map_layout is not a SupportMapFragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_layout) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        with(googleMap.uiSettings) {
            isMapToolbarEnabled = false
        }

        // Any camera move cancels the pending load, so results for the old bounds are not drawn
        // once panning starts.
        googleMap.setOnCameraMoveStartedListener {
            cameraMoveReason = it
            ViewUtils.dispose(loadDisposable)
        }

        googleMap.setOnCameraIdleListener {
            // Only gesture-driven moves reload, and their results are held back by 300 ms.
            // Programmatic moves, such as the initial moveCamera, record another reason and are
            // ignored here.
            if (cameraMoveReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                val currentBounds = googleMap.projection.visibleRegion.latLngBounds
                loadMapValues(currentBounds, 300)
            }
        }

        googleMap.setOnMarkerClickListener {
            // addMarkers sets every marker's tag to its ClusteredNearbyHomeValue, so this cast
            // holds for each marker this fragment adds.
            when (val item = it.tag as ClusteredNearbyHomeValue) {
                is ClusteredNearbyHomeValue.Single -> {
                    val item = item.nearbyHomeValue
                    // A for-sale number takes precedence over a for-rent one. When neither is
                    // present, the value is shown in a bottom sheet instead of listing details.
                    val mlsNum = item.forSaleMlsNum ?: item.forRentMlsNum

                    if (mlsNum != null) {
                        val intent = ListingDetailsActivity.newIntent(requireContext(), mlsNum, false)
                        startActivity(intent)
                    } else {
                        val bottomSheet = NearbyHomeValueFragment.newInstance(item)
                        (lifecycleActivity as AppCompatActivity).supportFragmentManager.let {
                            bottomSheet.show(it, BOTTOM_SHEET_TAG)
                        }
                    }
                }

                is ClusteredNearbyHomeValue.Clustered -> {
                    // A cluster opens a separate list screen with all of its values rather than
                    // zooming in.
                    val intent = NearbyHomeValuesListActivity.newIntent(requireContext(), item.nearbyHomeValues)
                    startActivity(intent)
                }
            }

            // Returning true consumes the click, so the map's default info window and camera move
            // do not run.
            true
        }

        googleMap.setOnPolygonClickListener { }

        // A target of exactly 0,0 is treated as an unset camera, so the first open zooms to the
        // home at level 18 and any other position is left as it is.
        if (googleMap.cameraPosition.target == LatLng(0.0, 0.0)) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(homeLatLng, 18f))
        }

        // The first load waits until the map has rendered, so that the projection reports the real
        // visible bounds.
        googleMap.setOnMapLoadedCallback {
            val currentBounds = googleMap.projection.visibleRegion.latLngBounds
            loadMapValues(currentBounds)
        }
    }

    /**
     * Markers currently on the map. loadMapValues removes them before each load, and addMarkers
     * appends to this list.
     */
    private val markers: MutableList<Marker> = mutableListOf()
    /**
     * Polygons currently on the map, replaced as a whole by addPolygons.
     */
    private val polygons: MutableList<Polygon> = mutableListOf()

    /**
     * Adds one marker per entry without clearing earlier ones; loadMapValues does the clearing.
     * Because one template view is reused, each icon bitmap is captured before the next entry
     * rewrites the view.
     */
    private fun addMarkers(markerData: List<ClusteredNearbyHomeValue>) {
    for (values in markerData) {
        val marker = when (values) {
            is ClusteredNearbyHomeValue.Clustered -> {
                with (clusterPinView!!) {
                    // The cluster pin shows only its count, for example 4 for four values grouped
                    // together.
                    findViewById<TextView>(R.id.pin_text).text = values.count.toString()
                }

                googleMap!!.addMarker(
                    MarkerOptions()
                        .position(values.center)
                        .icon(BitmapDescriptorFactory.fromBitmap(AppUtils.createBitmapFromView(clusterPinView)))
                )!!
            }

            is ClusteredNearbyHomeValue.Single -> {
                val item = values.nearbyHomeValue
                // Pin colour follows the listing state: a for-sale number gives green even when a
                // rent number is also present, a rent number alone gives purple, and neither gives
                // grey.
                val backgroundResId = when {
                    item.forSaleMlsNum != null -> R.drawable.pin_green
                    item.forRentMlsNum != null -> R.drawable.pin_purple
                    else -> R.drawable.pin_grey
                }

                with (pinView!!) {
                    findViewById<LinearLayout>(R.id.pin_background).setBackgroundResource(backgroundResId)
                    // The price is converted with toLong before formatting, so any fractional part
                    // is dropped.
                    findViewById<TextView>(R.id.pin_text).text = AppUtils.formatPrice(item.price.toLong())
                }

                googleMap!!.addMarker(
                    MarkerOptions()
                        .position(item.latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(AppUtils.createBitmapFromView(pinView)))
                )!!
            }
        }

        // The click listener reads this tag back to decide what to open.
        marker.tag = values
        markers.add(marker)
        }
    }

    /**
     * Replaces every previous polygon. Entries without points are skipped, and non-empty holes
     * are added as one hole.
     */
    private fun addPolygons(polygonData: List<WktPolygon>) {
        polygons.forEach { it.remove() }
        polygons.clear()

        polygonData
            .filter { it.points.isNotEmpty() }
            .forEach { tkPolygon ->
                val polygonOptions = PolygonOptions()
                    .addAll(tkPolygon.points)
                    .fillColor(ContextCompat.getColor(requireContext(), R.color.map_parcel_fill))
                    .strokeColor(ContextCompat.getColor(requireContext(), R.color.map_parcel_stroke))
                    .strokeWidth(AppUtils.dpToPx(1).toFloat())

                if (tkPolygon.holes.isNotEmpty()) {
                    polygonOptions.addHole(tkPolygon.holes)
                }

                // The map asserts non-null here, so this must run only while the view exists.
                val polygon = googleMap!!.addPolygon(polygonOptions)
                polygons.add(polygon)
            }
    }

    /**
     * The current load, disposed at every new load and every camera move start, so that only the
     * latest request can draw.
     */
    private var loadDisposable: Disposable? = null

    // Reason of the last camera move, -1 while none has been reported
    private var cameraMoveReason = -1

    /**
     * Old markers disappear at once, but new ones appear only after both requests finish and the
     * delay elapses. The delay holds back the result rather than the request, so a camera move
     * inside that window disposes it before anything is drawn.
     */
    private fun loadMapValues(bounds: LatLngBounds, delay: Long = 0L) {
        ViewUtils.dispose(loadDisposable)
        markers.forEach { it.remove() }
        markers.clear()

        // Values are only loaded at zoom 17 and closer; otherwise the zoomed-out notice is shown
        val (markerObservable, polygonObservable) = if (googleMap?.cameraPosition?.zoom ?: 0F >= 17F) {
            val markersObs = DataRepository.get().getNearbyHomeValues(bounds)
                .subscribeOn(Schedulers.io())

            val polygonsObs = DataRepository.get().getParcels(bounds)
                .subscribeOn(Schedulers.io())

            setZoomNoticeVisible(false)
            markersObs to polygonsObs
        } else {
            // The empty results still pass through the same pipeline, so addPolygons also removes
            // the old parcels.
            val markersObs = Single.just(emptyList<NearbyHomeValue>())
            val polygonsObs = Single.just(emptyList<WktPolygon>())

            setZoomNoticeVisible(true)
            markersObs to polygonsObs
        }

        // Both requests must succeed. If either one fails, the zip fails, the error toast is shown
        // and nothing is drawn. Clustering is done inside the zip function.
        loadDisposable = Single.zip(markerObservable, polygonObservable) { markers, polygons ->
            val clustered = MapHelper.clusterNearbyHomeValues(markers)
            clustered to polygons
        }
            .observeOn(Schedulers.single())
            .doOnSubscribe {
                showProgress(true)
            }
            .delay(delay, TimeUnit.MILLISECONDS)
            .toObservable()
            .doFinally {
                // Runs on success, error and disposal, so the bar is hidden even when a camera
                // move cancels the load.
                showProgress(false)
            }
            .compose(RxSchedulers.applySchedulers())
            .compose(bindToLifecycle())
            .subscribe({
                // Markers are added first, then the parcels are replaced.
                addMarkers(it.first)
                addPolygons(it.second)
            }, {
                val error = AppUtils.getErrorMessage(it, getString(R.string.nearby_home_values_fragment_load_error))
                Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
            })
    }

    private fun showProgress(show: Boolean) {
        // Called from Rx callbacks that may run off the main thread, so it posts to the UI thread
        // and checks that the view still exists first.
        lifecycleActivity?.runOnUiThread {
            if (view != null) {
                progressBar
                    ?.let { ViewUtils.setVisible(it, show) }
            }
        }
    }

    private fun setZoomNoticeVisible(visible: Boolean) {
        // Fades the notice over the platform's medium animation time and sets its visibility at
        // both the start and the end. The view checks guard against callbacks that arrive after
        // the view is destroyed.
        zoomedOutNotice
            ?.animate()
            ?.alpha(if (visible) 1f else 0f)
            ?.setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            ?.withStartAction {
                if (view != null) {
                    zoomedOutNotice
                        ?.let { ViewUtils.setVisible(it, visible) }
                }
            }
            ?.withEndAction {
                if (view != null) {
                    zoomedOutNotice
                        ?.let { ViewUtils.setVisible(it, visible) }
                }
            }
            ?.start()
    }
}
