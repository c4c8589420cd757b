/*
 * Lets the user outline an area on a Google map by finger and returns it as a WKT polygon filter.
 * Arguments from newInstance are read in onCreate; onViewCreated wires insets, buttons and the
 * touch overlay, then requests the map. onMapReady centres on the source point and redraws any
 * polygon already held in the filter. While drawing mode is on, the overlay's touch events build
 * the shared points list into a polyline, then a simplified, closed polygon. The save button turns
 * points into WKT, posts it as a fragment result and navigates back.
 */
package com.melrerex.ui.cma.new_cma

import android.annotation.SuppressLint
import android.graphics.Point
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.melrerex.API.models.CmaFilter
import com.melrerex.Utils.WktParser
import com.melrerex.Utils.WktPolygon
import com.melrerex.Utils.dpToPx
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DialogCmaFilterMapBinding
import com.melrerex.resolveColor
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.setLightStatusBar
import timber.log.Timber
import java.util.Locale
import kotlin.math.roundToInt

class CmaFilterMapFragment : HiltCmaFilterMapFragment(R.layout.dialog_cma_filter_map),
    OnMapReadyCallback,
    ActionModeListener {

    companion object Factory {
        private const val ARG_CMA_FILTER_KEY = "CMA_FILTER"
        private const val ARG_SOURCE_LATLNG_KEY = "SOURCE_LATLNG"

        /**
         * Both values travel as Parcelables in the arguments bundle and are read back in onCreate.
         */
        fun newInstance(filter: CmaFilter, latLng: LatLng?): CmaFilterMapFragment {
            return CmaFilterMapFragment().apply {
                arguments = bundleOf(
                    ARG_CMA_FILTER_KEY to filter,
                    ARG_SOURCE_LATLNG_KEY to latLng,
                )
            }
        }
    }

    private val binding by fragmentViewBinding(DialogCmaFilterMapBinding::bind)

    private lateinit var cmaFilter: CmaFilter
    private lateinit var sourceLatLng: LatLng

    private var googleMap: GoogleMap? = null
    private var polyline: Polyline? = null
    private var polygon: Polygon? = null
    private var isDrawing = false
    /**
     * Current outline in drawing order; replaced wholesale by drawPolygon and read by toWkt.
     */
    private var points = mutableListOf<LatLng>()

    private var boundsPadding: Int = 0

    /**
     * Returns null when nothing has been drawn, so applying clears the filter value.
     */
    private fun toWkt(): String? {
        if (points.isEmpty()) return null

        val sb = StringBuilder("POLYGON((")
        for (p in points) {
            // WKT puts longitude before latitude, and Locale.US keeps the decimal point a dot on
            // any device locale; lat 40.5, lng -73.9 becomes "-73.900000 40.500000,".
            sb.append(String.format(Locale.US, "%f %f,", p.longitude, p.latitude))
        }
        // Replace the trailing comma with the closing brackets
        val last = sb.length
        sb.replace(last - 1, last, "))")
        return sb.toString()
    }

    private fun stopDrawing() {
        setDrawingMode(false)

        polyline?.remove()
        polyline = null
    }

    /**
     * Does nothing until onMapReady has supplied a map.
     */
    private fun startDrawing() {
        if (googleMap == null) return

        polyline?.remove()
        polyline = null
        points.clear()

        // Starts from an empty polyline that the touch listener fills as the finger moves.
        polyline = googleMap!!.addPolyline(
            PolylineOptions().addAll(points)
                .color(resolveColor(requireContext(), R.attr.mapShapeColor))
                .width(dpToPx(2).toFloat())
        )
        polygon?.remove()

        setDrawingMode(true)
    }

    private fun applyFilter() {
        cmaFilter.value = toWkt()
        Timber.d("WKT: %s", cmaFilter.value)

        setFragmentResult(
            "CMA_FILTERS_FILTER_REQUEST_KEY",
            bundleOf("CMA_FILTERS_FILTER_PARAM_CMA_FILTER" to cmaFilter)
        )
        // Result is set before navigating back so the listener receives it once this fragment is
        // popped.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun setDrawingMode(value: Boolean) {
        isDrawing = value

        // The title text doubles as the draw toggle, so its background shows whether drawing mode
        // is on.
        binding.titleText.setBackgroundResource(
            if (isDrawing) R.drawable.draw_button_background_active else R.drawable.draw_button_background
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.overlay.setOnTouchListener { _, event ->
            if (googleMap == null) return@setOnTouchListener false
            // Returning false while not drawing lets the map below receive the gesture for panning
            // and zooming.
            if (!isDrawing) return@setOnTouchListener false

            val x = event.x.roundToInt()
            val y = event.y.roundToInt()

            val point = Point(x, y)
            val latLng = googleMap!!.projection.fromScreenLocation(point)

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A new press discards any earlier stroke, so only one continuous stroke forms
                    // the outline.
                    points.clear()
                    points.add(latLng)
                    polyline?.points = points
                }

                MotionEvent.ACTION_MOVE -> {
                    points.add(latLng)
                    polyline?.points = points
                }

                MotionEvent.ACTION_UP -> {
                    // Repeating the first point closes the ring, as WKT polygons require.
                    points.add(points[0])

                    val cameraPosition = googleMap!!.cameraPosition
                    // Ground resolution in metres per pixel for Web Mercator tiles: at the equator
                    // and zoom 14 this is 156543.03392 / 16384, about 9.55 m.
                    val metersPerPixel =
                        156543.03392 * Math.cos(cameraPosition.target.latitude * Math.PI / 180) /
                                Math.pow(2.0, cameraPosition.zoom.toDouble())

                    // Simplify the drawn outline until it has at most 200 points
                    Timber.d("Polygon points: %d", points.size)
                    var tolerance = 0.0
                    // Each pass raises the Douglas-Peucker tolerance by one more screen pixel's
                    // worth of metres, so detail is removed gradually until at most 200 points
                    // remain.
                    while (points.size > 200) {
                        tolerance += metersPerPixel
                        Timber.d("tolerance: %f", tolerance)
                        // A non-positive step, such as cos near the poles, would never raise the
                        // tolerance, so the loop stops instead of spinning.
                        if (tolerance <= 0.0) break
                        points = PolyUtil.simplify(points, tolerance).toMutableList()
                        Timber.d("Polygon points: %d", points.size)
                    }

                    drawPolygon(points)
                    stopDrawing()
                }
            }
            // Consuming every event while drawing keeps the map from panning under the finger.
            true
        }
    }

    private fun drawPolygon(list: List<LatLng>) {
        // Copies the list so later touch edits cannot alter the caller's list and toWkt sees the
        // drawn shape.
        points = list.toMutableList()

        polygon = googleMap!!.addPolygon(
            PolygonOptions()
                .addAll(list)
                .fillColor(
                    ColorUtils.setAlphaComponent(
                        resolveColor(requireContext(), R.attr.mapShapeColor),
                        20
                    )
                )
                .strokeColor(resolveColor(requireContext(), R.attr.mapShapeColor))
                .strokeWidth(dpToPx(2).toFloat())
        )
    }

    private fun drawVisibleRegion() {
        if (googleMap == null) return

        setDrawingMode(false)

        polyline?.remove()
        polyline = null
        polygon?.remove()

        val region = googleMap!!.projection.visibleRegion

        // The first corner is repeated to close the ring, matching a hand-drawn outline.
        drawPolygon(
            listOf(
                region.farLeft,
                region.farRight,
                region.nearRight,
                region.nearLeft,
                region.farLeft,
            )
        )
        // Animating to the region's bounds with padding pulls the camera back so the whole new
        // polygon sits inside the margins.
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(region.latLngBounds, boundsPadding)
        )

    }

    override fun isActionModeDismissible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both arguments are read with !!, so onCreate depends on newInstance having supplied each
        // one.
        cmaFilter = requireArguments().getParcelable(ARG_CMA_FILTER_KEY)!!
        sourceLatLng = requireArguments().getParcelable(ARG_SOURCE_LATLNG_KEY)!!
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sourceLatLng, 14f))
        googleMap.addMarker(MarkerOptions().position(sourceLatLng))
        // Waiting for the map to load lets newLatLngBounds use the laid-out map size.
        googleMap.setOnMapLoadedCallback {
            var wktPolygon: WktPolygon? = null
            if (!cmaFilter.value.isNullOrBlank()) {
                try {
                    wktPolygon = WktParser.parse(cmaFilter.value!!).firstOrNull()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            if (wktPolygon != null && wktPolygon.points.isNotEmpty()) {
                // Skips the saved shape if the user already began drawing or drew one before
                // loading finished.
                if (polygon == null && polyline == null) {
                    drawPolygon(wktPolygon.points)

                    val builder = LatLngBounds.Builder()
                    wktPolygon.points.forEach { builder.include(it) }
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(builder.build(), boundsPadding)
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        setLightStatusBar(true)
    }

    override fun onResume() {
        super.onResume()

        // Reapplies the toggle background so it matches isDrawing after the view is shown again.
        setDrawingMode(isDrawing)
        setLightStatusBar(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        boundsPadding = resources.getDimension(R.dimen.map_bounds_padding).toInt()

        binding.root.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())

            binding.appBarLayout.apply {
                updatePadding(top = insets.top)
            }

            binding.saveButton.apply {
                // The bottom margin lifts the save button above the navigation bar.
                val lp = this.layoutParams as ConstraintLayout.LayoutParams
                lp.setMargins(lp.leftMargin, lp.topMargin,
                    lp.rightMargin, insets.bottom)

                this.layoutParams = lp
            }
            // Insets are returned unconsumed so child views can still apply them.
            windowInsets
        }

        binding.toolbar.title = getString(R.string.cma_filter_map_title)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.titleText.setOnClickListener {
            startDrawing()
        }

        binding.footerText.setOnClickListener {
            drawVisibleRegion()
        }

        binding.saveButton.setOnClickListener {
            applyFilter()
        }
        setupTouchListener()

        // After recreation the child fragment manager restores the map fragment, so an existing
        // one is reused instead of adding another.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_container) as? SupportMapFragment
            ?: SupportMapFragment.newInstance()
        mapFragment.getMapAsync(this)

        // The restored map fragment is already attached, so it is only added on a fresh start.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.map_container, mapFragment)
                .commit()
        }
    }

}
