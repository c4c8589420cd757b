package com.melrerex.ui.details

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Dimension
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.melrerex.helpers.applyMapStyle
import com.melrerex.positionOrNull
import com.melrerex.ui.listing_details.OpenHousesSectionView
import com.melrerex.visible
import com.melrerex.androidapp.databinding.ButtonItemBinding
import com.melrerex.androidapp.databinding.DrivingDirectionsBinding
import com.melrerex.androidapp.databinding.ListingMapBinding
import com.melrerex.androidapp.databinding.LotDimensionsBinding
import com.melrerex.androidapp.databinding.MlsAgentRemarksBinding
import com.melrerex.androidapp.databinding.MlsContactBinding
import com.melrerex.androidapp.databinding.MlsEditableBinding
import com.melrerex.androidapp.R

/**
 * ListAdapter diffs the items with ItemCallback. The inner holders read getItem and the listener
 * directly, and a null listener drops every click.
 */
class DetailsAdapter(
    private val listener: DetailsAdapterCallbacks?,
    private val openHousesListener: OpenHousesSectionView.OpenHousesListener,
    private val fragment: Fragment,
    private val recycledViewPool: RecyclerView.RecycledViewPool
) : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(ItemCallback) {

    companion object {
        private const val VIEW_TYPE_0 = 0
        private const val VIEW_TYPE_11 = 11
        private const val VIEW_TYPE_24 = 24
        private const val VIEW_TYPE_105 = 105
        private const val VIEW_TYPE_109 = 109
        private const val VIEW_TYPE_111 = 111
        private const val VIEW_TYPE_202 = 202
        private const val VIEW_TYPE_300 = 300
        private const val VIEW_TYPE_404 = 404
        private const val VIEW_TYPE_410 = 410
    }

    inner class ActionViewHolder2(private val binding: ButtonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.button.setOnClickListener(::onButtonClick)
        }

        private fun onButtonClick(view: View) {
            listener?.onButtonClicked()
        }
    }

    inner class LotDimensionsViewHolder(private val binding: LotDimensionsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The background is a square of screen width. For example, a 1080 px wide display gives
         * 1080 × 1080.
         */
        private val dimensionWidth = binding.root.resources.displayMetrics.widthPixels

        init {
            // This cast requires the background's parent to be a FrameLayout. Otherwise
            // updateLayoutParams throws.
            binding.lotDimensionsBackground.updateLayoutParams<FrameLayout.LayoutParams> {
                width = dimensionWidth
                height = dimensionWidth
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ListingLotDimensions
            binding.lotDimensionsBackground.load(item.backgroundUri) {
                // Width is fixed to the screen width and height is left unconstrained. This way
                // the decoded image is not limited vertically.
                size(Dimension(dimensionWidth), Dimension.Undefined)
            }
            binding.lotDimensionsForeground.load(item.foregroundUri) {
                size(Dimension(dimensionWidth), Dimension.Undefined)
            }
        }
    }

    inner class ListingMapViewHolder(private val binding: ListingMapBinding) :
        RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {
        init {
            binding.mapView.let {
                // MapView must get onCreate before getMapAsync. The map is created once per holder
                // and kept across rebinds, so onMapReady runs at most once per holder.
                it.onCreate(null)
                it.getMapAsync(this)
            }
            binding.firstAction.setOnClickListener(::onFirstActionClick)
            binding.secondAction.setOnClickListener(::onSecondActionClick)
            binding.thirdAction.setOnClickListener(::onThirdActionClick)
        }

        /**
         * This is assigned only in onMapReady, so every use checks isInitialized first.
         */
        private lateinit var googleMap: GoogleMap

        private fun onFirstActionClick(view: View) {
            listener?.onFirstActionClicked()
        }

        private fun onSecondActionClick(view: View) {
            listener?.onSecondActionClicked()
        }

        private fun onThirdActionClick(view: View) {
            listener?.onThirdActionClicked()
        }

        private fun showLocation(location: LatLng) {
            // Binding may come before onMapReady. The early return is safe only because onMapReady
            // re-applies the item afterwards.
            if (!::googleMap.isInitialized) return
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 14F))
            // A reused holder may still show the previous listing's marker. clear removes it
            // before the new marker is added.
            googleMap.clear()
            googleMap.addMarker(
                MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.listing_marker))
                    .position(location)
            )
        }

        private fun onMapClick(target: LatLng) {
            listener?.onMapClicked()
        }

        private fun onMarkerClick(marker: Marker): Boolean {
            listener?.onMapClicked()
            // Returning true consumes the marker click, so the map's default marker handling does
            // not run.
            return true
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ListingMap
            showLocation(item.location)
        }

        fun clearMap() {
            if (!::googleMap.isInitialized) return
            googleMap.clear()
            // MAP_TYPE_NONE leaves an empty map. showLocation and updateMap switch back to
            // MAP_TYPE_NORMAL on the next bind.
            googleMap.mapType = GoogleMap.MAP_TYPE_NONE
        }

        @SuppressLint("PotentialBehaviorOverride")
        override fun onMapReady(map: GoogleMap) {
            googleMap = map
            map.uiSettings.isMapToolbarEnabled = false
            map.setOnMapClickListener(::onMapClick)
            map.setOnMarkerClickListener(::onMarkerClick)
            itemView.context.applyMapStyle(map)
            // A bind can happen before the map is ready. In that case showLocation returned early,
            // so the location is applied here from the current position. A holder with no adapter
            // position is skipped.
            positionOrNull()?.let {
                // The cast assumes this holder is still bound to a ListingMap item at the current
                // position.
                val item = getItem(it) as DetailsAdapterItem.ListingMap
                showLocation(item.location)
            }
        }
    }

    inner class MlsAgentRemarksViewHolder(
        private val binding: MlsAgentRemarksBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.archiveReportButton.setOnClickListener(::onFirstClick)
            binding.historyButton.setOnClickListener(::onSecondClick)
        }

        private fun onFirstClick(view: View) {
            listener?.onFirstClicked()
        }

        private fun onSecondClick(view: View) {
            listener?.onSecondClicked()
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ListingMlsAgentRemarks
            itemView.context.resources.let { res ->
                binding.remarksText.text = item.remarks.ifBlank {
                    res.getString(R.string.mls_agent_remarks_empty)
                }
            }
            binding.archiveReportButton.visible = item.archiveReportVisible
            binding.historyButton.visible = item.historyVisible
        }

        fun resetButton() {
            binding.remarksText.run {
                // Disabling and then re-enabling leaves the text enabled, but forces it to refresh
                // its drawable state.
                isEnabled = false
                isEnabled = true
            }
        }
    }

    inner class MlsContactViewHolder(private val binding: MlsContactBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(::onItemClick)
            binding.root.setOnLongClickListener(::onItemLongClick)
        }

        /**
         * A click can arrive while the holder has no adapter position or holds another item type.
         * Both cases are ignored.
         */
        private fun onItemClick(view: View) {
            (positionOrNull()?.let(::getItem) as? DetailsAdapterItem.ListingMlsContactItem)
                ?.listing
                ?.let { listener?.onItemClicked(it) }
        }

        private fun onItemLongClick(view: View): Boolean {
            (positionOrNull()?.let(::getItem) as? DetailsAdapterItem.ListingMlsContactItem)
                ?.listing
                ?.let { listener?.onItemLongClicked(it) }
            // The long click is always consumed, even when no item was found, so no regular click
            // follows it.
            return true
        }

        fun bind(position: Int) {
            val item = (getItem(position) as DetailsAdapterItem.ListingMlsContactItem).listing
            binding.keyText.text = item.key
            binding.valueText.text = item.value
        }
    }

    inner class DrivingDirectionsViewHolder(
        private val binding: DrivingDirectionsBinding
    ) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {
        init {
            binding.mapView.let {
                it.onCreate(null)
                it.getMapAsync(this)
            }
        }

        private lateinit var googleMap: GoogleMap

        private fun updateMap(location: LatLng?) {
            if (!::googleMap.isInitialized) return
            // Visibility follows the location only once the map is ready. Until then the MapView
            // keeps its previous visibility.
            binding.mapView.visible = location != null
            if (location == null) {
                clearMap()
                return
            }
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 14F))
            googleMap.clear()
            googleMap.addMarker(
                MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.listing_marker))
                    .position(location)
            )
        }

        fun clearMap() {
            if (!::googleMap.isInitialized) return
            googleMap.clear()
            googleMap.mapType = GoogleMap.MAP_TYPE_NONE
        }

        fun resetButton() {
            binding.directionsText.run {
                isEnabled = false
                isEnabled = true
            }
        }

        private fun onMapClick(target: LatLng) {
            listener?.onDrivingMapClicked()
        }

        private fun onMarkerClick(marker: Marker): Boolean {
            listener?.onDrivingMapClicked()
            return true
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ListingMlsDrivingDirections
            binding.directionsText.run {
                text = item.directions
                // Blank directions hide the text view instead of showing an empty line.
                visible = item.directions.isNotBlank()
            }
            updateMap(item.location)
        }

        @SuppressLint("PotentialBehaviorOverride")
        override fun onMapReady(map: GoogleMap) {
            googleMap = map
            map.uiSettings.isMapToolbarEnabled = false
            map.setOnMapClickListener(::onMapClick)
            map.setOnMarkerClickListener(::onMarkerClick)
            itemView.context.applyMapStyle(map)
            positionOrNull()?.let {
                val item = getItem(it) as DetailsAdapterItem.ListingMlsDrivingDirections
                updateMap(item.location)
            }
        }
    }

    inner class MlsEditableViewHolder(private val binding: MlsEditableBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            val item = positionOrNull()
                ?.let(::getItem)
                as? DetailsAdapterItem.ListingMlsEditableItem
                ?: return
            listener?.onMlsAttributeSelected(item.attribute)
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ListingMlsEditableItem
            binding.titleText.text = item.title
            // A string resource, when present, takes precedence over the plain text.
            if (item.textRes != null) {
                binding.valueText.setText(item.textRes)
            } else {
                binding.valueText.text = item.text
            }
        }
    }

}
