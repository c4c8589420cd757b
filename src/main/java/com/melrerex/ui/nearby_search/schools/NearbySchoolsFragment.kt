/*
 * Shows schools near a point both as map markers and as a list, filtered by one tab per
 * SchoolType. onCreate reads the position, onViewCreated builds the tabs and asks for the map, and
 * onMapReady centres the camera and waits for the map to load before the first loadSchools. A
 * finished load stores the full result in schools and re-selects the current tab, so filterSchools
 * redraws the markers and replaces the list adapter. When the user drags the map, a new load
 * starts at the camera centre after a 300 ms delay. The latLng field always holds the last
 * searched centre and is kept across saved state.
 */
package com.melrerex.ui.nearby_search.schools

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import butterknife.BindDimen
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
import com.google.android.material.tabs.TabLayout
import com.melrerex.API.models.PropertyDetail
import com.melrerex.API.models.School
import com.melrerex.androidapp.R
import com.melrerex.data.DataRepository
import com.melrerex.helpers.MapHelper
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.view.EmptyViewRecyclerView
import com.melrerex.ui.web_view.WebViewActivity
import com.melrerex.Utils.AppUtils
import androidx.core.os.bundleOf
import com.melrerex.ViewUtils
import com.melrerex.Utils.RxSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit

class NearbySchoolsFragment : BaseFragment(),
    OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener,
    SchoolsAdapter.Listener {

    companion object {

        private const val latLngArgKey = "LAT_LNG"

        private const val propertyDetailsArgKey = "PROPERTY_DETAILS"

        @JvmStatic
        fun createInstance(latLng: LatLng, propertyDetail: PropertyDetail? = null): NearbySchoolsFragment {
            return NearbySchoolsFragment().apply {
                arguments = bundleOf(
                    Pair(latLngArgKey, latLng),
                    Pair(propertyDetailsArgKey, propertyDetail)
                )
            }
        }

    }

    @BindView(R.id.empty_view)
    @JvmField
    var emptyView: TextView? = null

    @BindDimen(R.dimen.map_bounds_padding)
    @JvmField
    var mapBoundsPadding: Int = 0

    @BindView(R.id.progress_bar)
    @JvmField
    var progressBar: SmoothProgressBar? = null

    @BindView(R.id.map_layout)
    @JvmField
    var mapLayout: FrameLayout? = null

    @BindView(com.melrerex.androidapp.R.id.tab_layout)
    @JvmField
    var tabLayout: TabLayout? = null

    @BindView(R.id.toolbar)
    @JvmField
    var toolbar: Toolbar? = null

    @BindView(R.id.recycler_view)
    @JvmField
    var recyclerView: EmptyViewRecyclerView? = null

    /**
     * This is the centre of the most recent search, not only the starting argument. loadSchools
     * overwrites it, and onSaveInstanceState stores it, so a restored fragment searches where the
     * user last was.
     */
    private var latLng: LatLng? = null

    private var propertyDetail: PropertyDetail? = null

    private var googleMap: GoogleMap? = null

    /**
     * This is the unfiltered result of the last load. Every tab filter starts from this list.
     */
    private var schools = listOf<School>()

    /**
     * These are the markers currently on the map, kept so showMarkers can remove them before
     * drawing a new set.
     */
    private val markers = arrayListOf<Marker>()

    /**
     * This holds the reason from the last camera-move start, and -1 means no move has been seen
     * yet. onCameraIdle uses it to tell user gestures apart from moves made by the code.
     */
    private var cameraMoveReason = -1

    private var loadDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        latLng = arguments?.getParcelable(latLngArgKey)
        propertyDetail = arguments?.getParcelable(propertyDetailsArgKey)

        // A saved centre overrides the argument, so after recreation the last searched spot is
        // used.
        if (savedInstanceState != null && savedInstanceState.containsKey(latLngArgKey)) {
            latLng = savedInstanceState.getParcelable(latLngArgKey)
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.nearby_schools_fragment, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(latLngArgKey, latLng)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar?.setNavigationOnClickListener(::onBackClick)

        setupTabs()

        // The cast throws if map_layout does not hold a SupportMapFragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_layout) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // The layout must contain empty_view, otherwise the !! throws.
        recyclerView?.setEmptyView(emptyView!!)
    }

    override fun onDestroyView() {
        // The markers and camera state belong to the map of this view, so they are dropped with
        // it. A recreated view then starts with no markers and with -1 as the move reason.
        markers.clear()
        cameraMoveReason = -1
        googleMap = null

        super.onDestroyView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        googleMap.apply {
            uiSettings.setMapToolbarEnabled(false)

            setOnCameraMoveStartedListener { reason -> onCameraMoveStarted(reason) }
            setOnCameraIdleListener { onCameraIdle(googleMap) }

            setOnMarkerClickListener(this@NearbySchoolsFragment)
            setOnInfoWindowClickListener(this@NearbySchoolsFragment)

            propertyDetail?.let { detail ->
                MapHelper.showPropertyOnMap(
                    requireContext(),
                    googleMap,
                    detail
                )
            }

            // The camera starts at zoom level 12 on the current centre, before any schools are
            // known.
            moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12F))

            // The first search waits until the map has finished loading.
            setOnMapLoadedCallback { onMapLoaded() }
        }
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onMapLoaded() {
        loadSchools(latLng!!)
    }

    private fun onCameraMoveStarted(reason: Int) {
        cameraMoveReason = reason

        // When a drag starts, any load still running is cancelled, so results for the old centre
        // cannot arrive while the map moves.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            ViewUtils.dispose(loadDisposable)
        }
    }

    private fun onCameraIdle(googleMap: GoogleMap) {
        // Only gesture moves cause a reload. The camera animation from showMarkers starts with a
        // non-gesture reason, so its idle event does not start another load and loop.
        if (cameraMoveReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            val target = googleMap.cameraPosition.target
            loadSchools(target, 300L)
        }
    }

    /**
     * Any earlier load is disposed first, so only the newest request can deliver results. The
     * progress bar shows as soon as the request is subscribed, and the result is held back by
     * debounce milliseconds, which is 300 ms after a drag and 0 on the first load.
     */
    private fun loadSchools(latLng: LatLng, debounce: Long = 0L) {
        ViewUtils.dispose(loadDisposable)

        // The centre is recorded before the request finishes, so a saved state during loading
        // already has the new point.
        this.latLng = latLng
        loadDisposable = DataRepository.getInstance()
            .getNearbySchools(latLng)
            .doOnSubscribe { showProgress(true) }
            .delay(debounce, TimeUnit.MILLISECONDS)
            .toObservable()
            .S1 { showProgress(false) }
            .compose(RxSchedulers.applySchedulers())
            .compose(bindToLifecycle())
            .subscribe(::onSchoolsLoaded, ::onSchoolsLoadFailed)
    }

    private fun onSchoolsLoaded(newSchools: List<School>) {
        schools = newSchools

        // Selecting the tab that is already selected fires onTabReselected, which filters the new
        // data for that tab. If no tab is selected, position -1 gives no tab, and nothing is
        // shown.
        tabLayout?.getTabAt(tabLayout?.selectedTabPosition ?: -1)?.select()
    }

    private fun onSchoolsLoadFailed(e: Throwable) {
        AppUtils.logException(e)

        val msg = AppUtils.getErrorMessage(e, getString(
            R.string.nearby_schools_fragment_network_failed
        ))
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()

        // A failed load closes the whole screen after the toast, including a failed reload after a
        // drag.
        requireActivity().finish()
    }

    private fun showProgress(show: Boolean) {
        // This can run off the main thread, from where the subscription happens, so the view work
        // is posted to the UI thread. It is skipped once the view is gone.
        lifecycleActivity?.runOnUiThread {
            if (view != null) {
                progressBar?.let { ViewUtils.setVisible(it, show) }
            }
        }
    }

    private fun setupTabs() {
        // One tab is made per SchoolType, in declaration order, with the type stored in the tag
        // for the listener. If tabLayout is null, mapNotNull drops every tab.
        SchoolType.values()
            .mapNotNull { type ->
                val tab = tabLayout?.newTab()?.apply {
                    tag = type
                    setText(type.labelRes)
                }

                return@mapNotNull tab
            }
            .forEach { tab ->
                tabLayout?.addTab(tab)
            }

        // Both selecting and re-selecting a tab run the filter, which lets onSchoolsLoaded refresh
        // the current tab.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab) {
                filterSchools(tab.tag as SchoolType)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // no-op
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                filterSchools(tab.tag as SchoolType)
            }

        })
    }

    override fun onSchoolWebsiteClick(school: School) {
        openSchoolWebsite(school.url)
    }

    override fun onInfoWindowClick(marker: Marker) {
        // A marker whose tag is not a School is ignored.
        val school = marker.tag as? School ?: return

        openSchoolWebsite(school.url)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning false keeps the Maps default for a marker click, which shows its info window
        // and moves the camera to it, in addition to scrolling the list.
        val school = marker.tag as? School ?: return false

        scrollToSchool(school)

        return false
    }

    private fun filterSchools(schoolType: SchoolType) {
        // The grade is upper-cased with Locale.US, so the device locale cannot change the letters
        // being compared.
        val filtered = schools.filter { school ->
            return@filter school.grade.uppercase(Locale.US) == schoolType.value
        }

        showMarkers(filtered)
        showSchoolsList(filtered)
    }

    private fun scrollToSchool(school: School) {
        val adapter = recyclerView?.adapter as? SchoolsAdapter

        val position = adapter?.getPositionOf(school) ?: -1
        if (position > -1) {
            recyclerView?.smoothScrollToPosition(position)
        }
    }

    private fun showMarkers(filtered: List<School>) {
        // Old markers are removed from the map before the list is cleared. Otherwise they would
        // stay drawn but no longer be tracked.
        markers.forEach(Marker::remove)
        markers.clear()

        val latLngBounds = LatLngBounds.Builder()

        // A school without a position still appears in the list, but gets no marker and does not
        // widen the bounds.
        filtered.forEach { school ->
            if (school.latLng != null) {
                addSchoolMarker(school)
                latLngBounds.include(school.latLng)
            }
        }

        // build() throws IllegalStateException when no point was included, which happens when
        // every filtered school lacks a position. newLatLngBounds can also throw before the map is
        // laid out. Both cases are logged and leave the camera where it is.
        try {
            if (filtered.isNotEmpty()) {
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(latLngBounds.build(), mapBoundsPadding),
                )
            }
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    private fun showSchoolsList(filtered: List<School>) {
        // Any running scroll is stopped before the adapter is swapped. Each filter then gets a
        // fresh adapter.
        recyclerView?.stopScroll()

        val adapter = SchoolsAdapter(requireContext(), this)
        adapter.submitList(filtered)

        recyclerView?.adapter = adapter
    }

    private fun addSchoolMarker(school: School) {
        // The pin bitmap is decoded again for each marker added.
        val bitmapDrawable = BitmapFactory.decodeResource(resources, R.drawable.pin_school)
        val marker = googleMap?.addMarker(
            MarkerOptions()
                .position(school.latLng!!)
                .infoWindowAnchor(.3f, 0f)
                .title(school.name)
                .snippet(school.address)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmapDrawable))
        )

        if (marker != null) {
            // The School tag lets the marker click and info-window click handlers find the school.
            marker.tag = school
            markers.add(marker)
        }
    }

    private fun openSchoolWebsite(uri: Uri?) {
        // A school without a URL opens nothing.
        if (uri != null) {
            val intent = WebViewActivity.createIntent(
                requireContext(),
                getString(R.string.nearby_schools_fragment_school_page_title),
                uri.toString()
            )
            startActivity(intent)
        }
    }
}
