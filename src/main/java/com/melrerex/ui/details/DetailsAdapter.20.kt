package com.melrerex.ui.details

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Dimension
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.melrerex.adapterPositionOrNull
import com.melrerex.getThemeColor
import com.melrerex.setVisible
import com.melrerex.ui.details.DetailsAdapterItem.ListingSubdivisionPhoto
import com.melrerex.ui.details.DetailsAdapterItem.ListingTaxDetailsItem
import com.melrerex.ui.details.DetailsAdapterItem.ListingTaxSection
import java.text.NumberFormat
import java.util.Locale
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AppraisalHeaderBinding
import com.melrerex.androidapp.databinding.AppraisalRowBinding
import com.melrerex.androidapp.databinding.ButtonItemBinding
import com.melrerex.androidapp.databinding.SubdivisionPhotoBinding
import com.melrerex.androidapp.databinding.TaxDetailsBinding
import com.melrerex.androidapp.databinding.TaxSectionBinding

class DetailsAdapter :
    ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(DetailsAdapterItemComparator) {

    private val recycledViewPool = RecyclerView.RecycledViewPool()

    inner class SubdivisionPhotoViewHolder(private val binding: SubdivisionPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.photo.setOnClickListener { onPhotoClick() }
            binding.subdivisionText.setOnClickListener { onInfoClick() }
        }

        private fun onPhotoClick() {
            // The click is ignored when no position comes back or the item there is not a
            // subdivision photo.
            val item = adapterPositionOrNull()
                ?.let { getItem(it) } as? ListingSubdivisionPhoto
            item?.neighborhoodInfo?.let { listener?.onNeighborhoodSelected(it) }
        }

        private fun onInfoClick() {
            val item = adapterPositionOrNull()
                ?.let { getItem(it) } as? ListingSubdivisionPhoto
            item?.neighborhoodInfo?.let { listener?.onNeighborhoodSelected(it) }
        }

        fun bind(position: Int) {
            // The cast throws unless this position holds a ListingSubdivisionPhoto.
            val item = getItem(position) as ListingSubdivisionPhoto
            val neighborhoodInfo = item.neighborhoodInfo

            binding.apply {
                val resources = root.resources
                descriptionText.text = neighborhoodInfo.description
                descriptionText.setVisible(!neighborhoodInfo.description.isNullOrBlank())

                photo.setVisible(neighborhoodInfo.photoUrl != null)
                photo.load(neighborhoodInfo.photoUrl) {
                    // Requests the screen width and leaves the height unconstrained.
                    size(Dimension(resources.displayMetrics.widthPixels), Dimension.Undefined)
                    placeholder(R.drawable.photoPlaceholder)
                    error(R.drawable.photoPlaceholder)
                    fallback(R.drawable.photoPlaceholder)
                }
                subdivisionText.text = resources.getString(
                    R.string.subdivisionNameFormat,
                    neighborhoodInfo.subdivisionName
                )
            }
        }
    }

    inner class TaxSectionViewHolder(private val binding: TaxSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val inflater = LayoutInflater.from(binding.root.context)
        private var needsInitialZoom: Boolean = true

        private val header =
            AppraisalHeaderBinding.inflate(inflater, binding.extraLayout, false)

        init {
            // Added first so the header is child 0, the one view that removeViews(1, ...) keeps.
            binding.extraLayout.addView(header.root)
            binding.detailsButton.setOnClickListener { onTaxClick() }
        }

        private fun onTaxClick() {
            val item = adapterPositionOrNull()
                ?.let { getItem(it) } as? ListingTaxSection
            item?.tax?.let { listener?.onTaxSelected(it) }
        }

        fun bind(position: Int) {
            // The cast throws unless this position holds a ListingTaxSection.
            val item = getItem(position) as ListingTaxSection
            val tax = item.tax
            val ctx = binding.root.context
            val resources = binding.root.resources

            val appraisal = tax.taxDistrict.appraisal

            binding.titleText.text =
                resources.getString(R.string.appraisalYearsFormat, appraisal.years.size)

            val taxValuesData = mutableListOf<BarEntry>()
            val valuesPerSqFt = mutableMapOf<Double, Double>()

            var minTaxValue = 0f
            var maxTaxValue = 0f
            // Loops over years, so taxValues and priceSqFt must be at least as long as years or
            // the indexing throws.
            for (index in 0 until appraisal.years.size) {
                // A missing year, tax value or price becomes 0.
                val yearFloat = appraisal.years[index]?.toFloat() ?: 0f
                val taxValueFloat = appraisal.taxValues[index]?.toFloat() ?: 0f
                val pricePerSqFtFloat =
                    appraisal.priceSqFt[index]?.toFloat() ?: 0f

                taxValuesData.add(BarEntry(yearFloat, taxValueFloat))

                // Keyed by the bar's tax value, so two years with the same tax value share one
                // entry and the later year's price per square foot wins. The marker looks up by
                // the same float, so the key must come from taxValueFloat unchanged.
                valuesPerSqFt[taxValueFloat.toDouble()] = pricePerSqFtFloat.toDouble()

                // Zero means "not set yet", so the first nonzero value sets both bounds. For
                // example, tax values 0, 100 and 80 give a min of 80 and a max of 100.
                if (minTaxValue == 0f) minTaxValue = taxValueFloat
                if (maxTaxValue == 0f) maxTaxValue = taxValueFloat
                if (taxValueFloat < minTaxValue) minTaxValue = taxValueFloat
                if (taxValueFloat > maxTaxValue) maxTaxValue = taxValueFloat
            }

            val taxValuesSet = BarDataSet(taxValuesData, "Appraisal Values")
            taxValuesSet.color = binding.root.context.getThemeColor(R.attr.chartBarColor)

            val barData =
                BarData(taxValuesSet).apply {
                    setValueFormatter(DollarValueFormatter())
                    setValueTextColor(binding.root.context.getThemeColor(android.R.attr.textColorPrimary))
                }

            binding.chart.apply {
                data = barData

                description.isEnabled = false
                setDrawGridBackground(false)
                setDrawBarShadow(false)
                setPinchZoom(false)
                setDoubleTapToZoomEnabled(false)
                setScaleYEnabled(false)
                // Prevents zooming in past about two bars' width of years.
                setVisibleXRangeMinimum(2.2f)

                // Zoom and scroll to the latest year only on the first bind
                if (needsInitialZoom) {
                    // The x scale is years / 3.5. Seven years gives 2x, so about 3.5 bars fit on
                    // screen. The flag belongs to this holder, not to the item, so a recycled
                    // holder keeps its earlier zoom.
                    zoom(appraisal.years.size / 3.5f, 0f, 0f, 0f)
                    moveViewToX(appraisal.years.lastOrNull()?.toFloat() ?: 0f)
                    needsInitialZoom = false
                }

                marker = AppraisalMarkerView(binding.root.context, valuesPerSqFt).apply {
                    chartView = binding.chart
                }
                legend.isEnabled = false
                xAxis.apply {
                    setTextColor(binding.root.context.getThemeColor(android.R.attr.textColorPrimary))
                    granularity = 1f
                    setAvoidFirstLastClipping(true)
                    setPosition(XAxis.XAxisPosition.BOTTOM)
                    setDrawGridLines(false)
                    valueFormatter = IntValueFormatter()
                }

                axisLeft.apply {
                    setTextColor(binding.root.context.getThemeColor(android.R.attr.textColorPrimary))
                    spaceTop = 5f
                    // Pads the y range by 5% either side so the shortest and tallest bars don't
                    // touch the edges. A min of 200,000 and a max of 300,000 give an axis from
                    // 190,000 to 315,000.
                    axisMinimum = minTaxValue * .95f
                    axisMaximum = maxTaxValue * 1.05f
                    valueFormatter = DollarAxisFormatter()
                }
                axisRight.isEnabled = false
            }

            // Keep the header row, rebuild the data rows
            binding.extraLayout.removeViews(1, binding.extraLayout.childCount - 1)
            // Rows follow marketValues, and every other appraisal list is read at the same index,
            // so each must be at least that long.
            appraisal.marketValues.indices.forEach { i ->
                val rowBinding =
                    AppraisalRowBinding.inflate(inflater, binding.extraLayout, false)
                rowBinding.yearText.text = (appraisal.years[i] ?: 0).toString()
                val priceSqFt = appraisal.priceSqFt[i] ?: 0f
                rowBinding.priceSqFtText.text =
                    String.format("$%,.2f", priceSqFt)
                val mv = appraisal.marketValues[i]
                rowBinding.marketValueText.text =
                    String.format("$%,d", mv)
                val mc = appraisal.marketChanges[i]
                rowBinding.marketChangeText.text =
                    mc?.let { String.format("%.2f%%", it) }
                // A missing or zero change shows in the negative color.
                val mcColor = when {
                    (mc ?: 0f) > 0f -> R.color.changePositive
                    else -> R.color.changeNegative
                }
                rowBinding.marketChangeText.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        mcColor
                    )
                )
                val tv = appraisal.taxValues[i] ?: 0
                rowBinding.taxValueText.text =
                    String.format("$%,d", tv)
                val tc = appraisal.taxChanges[i]
                rowBinding.taxChangeText.text =
                    tc?.let { String.format("%.2f%%", it) }
                val tcColor = when {
                    (tc ?: 0f) > 0f -> R.color.changePositive
                    else -> R.color.changeNegative
                }
                rowBinding.taxChangeText.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        tcColor
                    )
                )
                binding.extraLayout.addView(rowBinding.root)
            }
            val hasData = appraisal.marketValues.isNotEmpty()
            binding.extraHeader.setVisible(hasData)
            binding.extraScrollView.setVisible(hasData)
        }

        /**
         * Created only in code with a context and map, never inflated from XML.
         */
        @SuppressLint("ViewConstructor")
        inner class AppraisalMarkerView(
            context: Context,
            private val valuesPerSqFt: Map<Double, Double>
        ) : MarkerView(context, R.layout.appraisalMarker) {

            private val valueText: TextView = findViewById(R.id.markerText)
            /**
             * US dollars with no cents, so 250000 shows as "$250,000".
             */
            private val currencyFormat = NumberFormat
                .getCurrencyInstance(Locale.US)
                .apply { maximumFractionDigits = 0 }

            override fun getOffset(): MPPointF {
                // Centres the marker horizontally over the touched point and places it entirely
                // above it.
                return MPPointF(-(width / 2f), -height.toFloat())
            }

            override fun refreshContent(entry: Entry, highlight: Highlight) {
                valueText.text = StringBuilder().apply {
                    append(currencyFormat.format(entry.y).orEmpty())
                    // The per-square-foot line is shown only when a positive price was stored for
                    // this bar's value.
                    if ((valuesPerSqFt[entry.y.toDouble()] ?: 0.0) > 0.0) {
                        append("\n")
                        append(currencyFormat.format(valuesPerSqFt[entry.y.toDouble()]).orEmpty())
                        append("/SqFt")
                    }
                    append("\n")
                    append(entry.x.toInt().toString())
                }.toString()

                super.refreshContent(entry, highlight)
            }
        }
    }

    inner class TaxDetailsViewHolder(private val binding: TaxDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position) as ListingTaxDetailsItem

            binding.apply {
                titleText.text = item.title
                valueText.text = item.value
            }
        }
    }

    inner class ActionViewHolder2(private val binding: ButtonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.button.setOnClickListener { onButtonClick() }
        }

        private fun onButtonClick() = listener?.onActionSelected()
    }

    private class DollarValueFormatter : ValueFormatter() {
        private val currencyFormat =
            NumberFormat
                .getCurrencyInstance(Locale.US)
                .apply { maximumFractionDigits = 0 }

        override fun getFormattedValue(value: Float): String {
            return currencyFormat.format(value) ?: ""
        }
    }

    private class IntValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Only whole values get a label, so years never appear as fractions. For example,
            // 2019.5 gives an empty string.
            if (value == value.toInt().toFloat()) return value.toInt().toString()
            return ""
        }
    }

    private class DollarAxisFormatter : ValueFormatter() {
        private val currencyFormat =
            NumberFormat
                .getCurrencyInstance(Locale.US)
                .apply { maximumFractionDigits = 0 }

        override fun getFormattedValue(value: Float): String {
            return currencyFormat.format(value) ?: ""
        }
    }

    companion object {
        private const val VIEW_TYPE_404 = 404
        private const val VIEW_TYPE_410 = 410
        private const val VIEW_TYPE_11 = 11
        private const val MAX_TEXT_LENGTH = 450
        private const val MAP_HEIGHT_DP = 104
        private const val VIEW_TYPE_HEADER = 0
    }
}
