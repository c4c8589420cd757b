package com.melrerex.ui.details

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolygonOptions
import com.melrerex.API.models.ListingDetails
import com.melrerex.Utils.DimensionUtils
import com.melrerex.adapterPositionOf
import com.melrerex.dpToPx
import com.melrerex.helpers.MapHelper
import com.melrerex.resolveColorAttr
import com.melrerex.setVisible
import com.melrerex.ui.details.DetailsAdapterItem.ListingSoundScore
import com.melrerex.ui.details.DetailsAdapterItem.ListingSource
import com.melrerex.ui.details.DetailsAdapterItem.ListingSubdivisionMap
import com.melrerex.ui.view.TypefaceSpan
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ButtonItemBinding
import com.melrerex.androidapp.databinding.MapItemBinding
import com.melrerex.androidapp.databinding.SoundScoreItemBinding
import com.melrerex.androidapp.databinding.SourceItemBinding

class DetailsAdapter(
    private val listener: DetailsActionListener?,
    private val fragment: Fragment,
    private val recycledViewPool: RecyclerView.RecycledViewPool
) :
    ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(DiffCallback) {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_11 = 11
        private const val VIEW_TYPE_30 = 30
        private const val VIEW_TYPE_100 = 100
        private const val VIEW_TYPE_103 = 103
        private const val VIEW_TYPE_107 = 107
        private const val VIEW_TYPE_111 = 111
        private const val VIEW_TYPE_201 = 201
        private const val VIEW_TYPE_410 = 410
        private const val MAX_TEXT_LENGTH = 450
        private const val MAP_HEIGHT_DP = 104
        private const val PLACEHOLDER_HEIGHT = 29
        private const val ITEM_LIMIT = 20
        private const val ITEM_TYPE_OPEN_HOUSE = 24
    }

    inner class ButtonViewHolder(
        private val binding: ButtonItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.button.setOnClickListener { listener?.onButtonClick() }
        }
    }

    inner class SoundScoreViewHolder(
        private val binding: SoundScoreItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val typeface =
            ResourcesCompat.getFont(binding.root.context, R.font.emphasisFont)!!

        private val scoreColors = mapOf(
            0..59 to "#ED573F".toColorInt(),
            60..67 to "#FF7C29".toColorInt(),
            68..80 to "#DCDA67".toColorInt(),
            80..89 to "#5DEDD5".toColorInt(),
            90..95 to "#0090F2".toColorInt(),
            95..100 to "#020082".toColorInt(),
        )

        init {
            // Colors are laid left to right in the map's insertion order, so the bar runs from the
            // lowest to the highest score band.
            binding.scoreGradient.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                scoreColors.values.toIntArray()
            ).apply {
                cornerRadius = dpToPx(binding.scoreGradient, 3f)
            }
            val dotColor = "#3B5363".toColorInt()
            binding.scoreMarker.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(dotColor, dotColor)
            ).apply {
                cornerRadius = dpToPx(binding.scoreGradient, 3f)
            }

            // The leading part of the description is drawn with the emphasis typeface
            val out =
                SpannableString(binding.scoreDescription.resources.getString(R.string.soundScoreDescription))
                    .apply {
                        // The span covers the first 11 characters, so the description string must
                        // be at least that long or setSpan throws.
                        val tagLength = 11
                        setSpan(TypefaceSpan(typeface), 0, tagLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
            binding.scoreDescription.text = SpannableString.valueOf(out)
        }

        /**
         * The first range containing the value wins, in insertion order, so 80 takes the 68..80
         * color and 95 the 90..95 color. A value outside 0..100 matches nothing and first()
         * throws.
         */
        private fun colorForValue(value: Int): Int {
            return scoreColors.filterKeys { value in it }.values.first()
        }

        fun bind(position: Int) {
            val item = getItem(position) as ListingSoundScore
            val score = item.score
            binding.root.resources.apply {
                val color = colorForValue(score.scoreValue)
                binding.scoreLabelText.text = getString(R.string.soundScoreLabel, score.scoreLabel)
                binding.scoreLabelText.setTextColor(color)
                binding.scoreValueText.text = score.scoreValue.toString()
                binding.scoreValueText.setTextColor(color)
            }
            // Maps the score onto a guideline percentage
            val percentage = (score.scoreValue - 50) * 2 / 100f
            // Both guidelines get the same percentage so the label stays aligned with the marker.
            val constraints = ConstraintSet()
            constraints.clone(binding.scoreLayout)
            constraints.setGuidelinePercent(R.id.scoreGuideline, percentage)
            constraints.setGuidelinePercent(R.id.scoreLabelGuideline, percentage)
            binding.scoreLayout.setConstraintSet(constraints)
            binding.airportIndicator.backgroundTintList =
                ColorStateList.valueOf(colorForValue(score.airportValue))
            binding.airportLabel.text = score.airportLabel
            binding.trafficIndicator.backgroundTintList =
                ColorStateList.valueOf(colorForValue(score.trafficValue))
            binding.trafficLabel.text = score.trafficLabel
            binding.localIndicator.backgroundTintList =
                ColorStateList.valueOf(colorForValue(score.localValue))
            binding.localLabel.text = score.localLabel
        }
    }

    inner class ListingSourceViewHolder(
        private val binding: SourceItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are created once per holder and look up the item at click time, because a
         * recycled holder shows a different position than when it was created.
         */
        private val sourceLinkClickListener = View.OnClickListener { onSourceSelectedClick() }
        private val sourceLogoClickListener = View.OnClickListener { onSourceClickedAction() }

        private fun onSourceSelectedClick() {
            val item = adapterPositionOf()
                ?.let { getItem(it) } as? ListingSource
            item?.source?.let { listener?.onSourceSelected(it) }
        }

        private fun onSourceClickedAction() {
            val item = adapterPositionOf()
                ?.let { getItem(it) } as? ListingSource
            item?.source?.let { listener?.onSourceClicked(it) }
        }

        fun bind(position: Int) {
            val item = getItem(position) as ListingSource
            val source = item.source
            binding.sourceName.text = source.name
            setVisible(binding.logo, source.logo != null || source.url != null)
            // A null logo makes Coil show the fallback drawable, so a visible logo always has an
            // image.
            binding.logo.load(source.logo) {
                placeholder(R.drawable.sourceLogoPlaceholder)
                error(R.drawable.sourceLogoPlaceholder)
                fallback(R.drawable.sourceLogoPlaceholder)
            }

            if (source.listingUrl != null) {
                binding.listingLink.setOnClickListener(sourceLinkClickListener)
                DimensionUtils.show(binding.listingLink)
            } else {
                // Clearing the listener keeps a recycled row from opening the previous item's
                // listing.
                binding.listingLink.setOnClickListener(null)
                binding.listingLink.background = null
            }

            setVisible(binding.chevron, source.listingUrl != null)

            if (source.url != null) {
                binding.logo.setOnClickListener(sourceLogoClickListener)
                DimensionUtils.show(binding.logo)
            } else {
                // The logo stays clickable only while the current source has a url.
                binding.logo.setOnClickListener(null)
                binding.logo.background = null
            }
        }
    }

    inner class ListingSubdivisionMapViewHolder(
        private val binding: MapItemBinding
    ) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {

        private val boundsPadding =
            binding.root.context.resources.getDimension(R.dimen.mapBoundsPadding).toInt()
        /**
         * An alpha of 20 out of 255 gives a fill of roughly 8% opacity over the map.
         */
        private val fillColor =
            ColorUtils.setAlphaComponent(
                resolveColorAttr(
                    binding.root.context,
                    R.attr.textColorSecondary
                ),
                20
            )
        private val strokeColor =
            resolveColorAttr(binding.root.context, R.attr.textColorSecondary)

        private var googleMap: GoogleMap? = null

        private fun onMapButtonClick() {
            val item = adapterPositionOf()
                ?.let { getItem(it) } as? ListingSubdivisionMap
            item?.info?.let { listener?.onNeighborhoodSelected(it) }
        }

        init {
            // No saved state is restored, so every holder starts its map fresh.
            binding.mapView.onCreate(null)
            // The map can become ready after bind has run, so onMapReady redraws for the holder's
            // current position.
            binding.mapView.getMapAsync(this)
            binding.subdivisionButton.setOnClickListener { onMapButtonClick() }
        }

        private fun drawPolygons(info: ListingDetails.NeighborhoodInfo) {
            googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            // While the map is not ready this returns without drawing, and onMapReady draws later.
            googleMap?.clear() ?: return
            // Bounds are built from the outer rings only. build() throws if no point was included,
            // so the item needs at least one point.
            val polygonBounds = LatLngBounds.builder()
            info.polygons.forEach { polygon ->
                val points = polygon.outerRing
                val innerPoints = polygon.holes
                val options = PolygonOptions().addAll(points).fillColor(fillColor)
                    .strokeColor(strokeColor)
                    .strokeWidth(DimensionUtils.toPx(2))
                // A hole is added only when the polygon has inner points.
                if (innerPoints.isNotEmpty()) {
                    options.addHole(innerPoints)
                }
                googleMap?.addPolygon(options)
                points.forEach(polygonBounds::include)
            }
            val bounds = polygonBounds.build()
            // The camera move waits for the map to load, because newLatLngBounds needs the map's
            // size.
            googleMap?.setOnMapLoadedCallback { moveToBounds(bounds) }
        }

        private fun moveToBounds(polygonBounds: LatLngBounds) {
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(polygonBounds, boundsPadding)
            )
        }

        /**
         * The tapped position is ignored. Any tap does the same as the subdivision button.
         */
        private fun onMapTapped(latLng: LatLng) {
            val item = adapterPositionOf()
                ?.let { getItem(it) } as? ListingSubdivisionMap
            item?.info?.let { listener?.onNeighborhoodSelected(it) }
        }

        fun bind(position: Int) {
            val item = getItem(position) as ListingSubdivisionMap
            val info = item.info
            binding.root.resources.apply {
                binding.descriptionText.text = info.description
                setVisible(binding.descriptionText, !info.description.isNullOrBlank())
                binding.subdivisionButton.text = getString(R.string.subdivisionMapButton, info.subdivisionName)
                drawPolygons(info)
            }
        }

        /**
         * This clears the polygons and sets MAP_TYPE_NONE. drawPolygons sets MAP_TYPE_NORMAL again
         * on the next draw.
         */
        fun resetMap() {
            googleMap?.clear()
            googleMap?.mapType = GoogleMap.MAP_TYPE_NONE
        }

        @SuppressLint("PotentialBehaviorOverride")
        override fun onMapReady(googleMap: GoogleMap) {
            this.googleMap = googleMap.apply {
                // Turning off the map toolbar means taps are handled only by the click listener
                // set below.
                uiSettings.isMapToolbarEnabled = false
                setOnMapClickListener { onMapTapped(it) }
                MapHelper.applyMapStyle(binding.root.context, this)
            }

            adapterPositionOf()?.let {
                drawPolygons((getItem(it) as ListingSubdivisionMap).info)
            }
        }
    }
}
