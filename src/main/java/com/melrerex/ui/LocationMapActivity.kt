/*
 * Shows one location on a Google map with a marker, a toolbar title and two address lines, all
 * taken from intent extras that createIntent packs. onCreate reads the extras, binds the views and
 * requests the map asynchronously. It throws if the LatLng is absent. onMapReady later stores the
 * map, pads its bottom edge and centres the camera on the marker. The spinner changes the map type
 * through applyMapType, and the floating button passes addressOne and latLng to
 * AppHelpers.openDirections. createIntent and onCreate must agree on the extra keys in the
 * companion object.
 */
package com.melrerex.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity

class LocationMapActivity : BaseActivity(), OnMapReadyCallback {

    @BindView(R.id.toolbar)
    @JvmField
    var toolbar: Toolbar? = null

    @BindView(R.id.map_type_layout)
    @JvmField
    var mapTypeLayout: LinearLayout? = null

    @BindView(R.id.map_type_spinner)
    @JvmField
    var mapTypeSpinner: Spinner? = null

    @BindView(R.id.address_layout)
    @JvmField
    var addressLayout: LinearLayout? = null

    @BindView(R.id.directions_fab)
    @JvmField
    var directionsFab: FloatingActionButton? = null

    @BindView(R.id.address_one_label)
    @JvmField
    var addressOneLabel: TextView? = null

    @BindView(R.id.address_two_label)
    @JvmField
    var addressTwoLabel: TextView? = null

    private var googleMap: GoogleMap? = null

    private var title: String = ""
    private var addressOne: String = ""
    private var addressTwo: String = ""
    /**
     * Set in onCreate before any listener or onMapReady can read it, because onCreate throws when
     * the extra is absent.
     */
    private lateinit var latLng: LatLng

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.location_map_activity)
        ButterKnife.bind(this)

        val intent: Intent? = intent
        // A missing LatLng ends creation with IllegalArgumentException instead of opening a map
        // with no position.
        latLng = intent?.getParcelableExtra(EXTRA_LAT_LNG)
                ?: throw IllegalArgumentException("LatLng is missing.")
        // Missing text extras become empty strings, so the toolbar and labels show blank text
        // rather than null.
        title = intent?.getStringExtra(EXTRA_TITLE).orEmpty()
        addressOne = intent?.getStringExtra(EXTRA_ADDRESS_ONE).orEmpty()
        addressTwo = intent?.getStringExtra(EXTRA_ADDRESS_TWO).orEmpty()

        toolbar?.title = title
        toolbar?.setNavigationOnClickListener { finish() }

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)

        mapTypeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int,
                    id: Long) {
                // The spinner position goes straight to applyMapType, so the order of the
                // spinner's entries must match the cases there; while googleMap is null the change
                // does nothing.
                applyMapType(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        addressOneLabel?.text = addressOne
        addressTwoLabel?.text = addressTwo

        directionsFab?.setOnClickListener {
            AppHelpers.openDirections(this, addressOne, latLng)
        }
    }

    // Spinner position 2 shows the normal map with traffic enabled
    private fun applyMapType(mapType: Int) {
        // For example, position 3 gives MAP_TYPE_HYBRID with traffic off, and any position outside
        // 0 to 4 falls back to MAP_TYPE_NORMAL with traffic off.
        googleMap?.mapType = when (mapType) {
            0, 2 -> GoogleMap.MAP_TYPE_NORMAL
            1 -> GoogleMap.MAP_TYPE_SATELLITE
            3 -> GoogleMap.MAP_TYPE_HYBRID
            4 -> GoogleMap.MAP_TYPE_TERRAIN
            else -> GoogleMap.MAP_TYPE_NORMAL
        }
        // Traffic is set on every call, so leaving position 2 for any other position turns it off
        // again.
        googleMap?.isTrafficEnabled = (mapType == 2)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        googleMap.uiSettings.isMapToolbarEnabled = false
        // The bottom padding is the combined height of the map type and address panels, which
        // keeps the map's centre and controls above them; a missing view counts as 0.
        googleMap.setPadding(0, 0, 0,
                (mapTypeLayout?.height ?: 0) + (addressLayout?.height ?: 0))

        // The camera moves at once to zoom 17 on the same point where the marker is placed.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17F))
        googleMap.addMarker(MarkerOptions()
                .position(latLng))
    }

    companion object {

        /**
         * createIntent writes these keys and onCreate reads them, so renaming one means renaming
         * both.
         */
        private const val EXTRA_LAT_LNG = "LAT_LNG"
        private const val EXTRA_TITLE = "TITLE"
        private const val EXTRA_ADDRESS_ONE = "ADDRESS_ONE"
        private const val EXTRA_ADDRESS_TWO = "ADDRESS_TWO"

        @JvmStatic
        fun createIntent(context: Context, latLng: LatLng, title: String,
                addressOne: String, addressTwo: String): Intent {
            return Intent(context, LocationMapActivity::class.java)
                    .putExtra(EXTRA_LAT_LNG, latLng)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_ADDRESS_ONE, addressOne)
                    .putExtra(EXTRA_ADDRESS_TWO, addressTwo)
        }
    }
}
