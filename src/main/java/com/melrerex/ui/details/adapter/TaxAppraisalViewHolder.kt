/*
 * Renders a listing's tax appraisal section as a bar chart of tax value per year with a tap
 * marker, plus one row per year. Each row shows the price per square foot, the market value and
 * the tax value, with their percentage changes. The holder inflates a details layout once and adds
 * it as the first child of extraLayout, and each bind rebuilds the chart data and every row after
 * that child. All appraisal lists are read at the same year index, so each must be at least as
 * long as the list that drives the loop reading it.
 */
package com.melrerex.ui.details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.melrerex.Utils.AppHelpers
import com.melrerex.adapterPositionOrNull
import com.melrerex.isVisible
import com.melrerex.themeColor
import app.ui.binding.ChartPanelBinding
import app.ui.binding.ItemInfoBinding
import app.ui.binding.RootLayoutBinding
import java.text.NumberFormat
import java.util.Locale

class TaxAppraisalViewHolder(
    private val binding: ChartPanelBinding,
    onTaxDetailsButtonClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val inflater: LayoutInflater = LayoutInflater.from(binding.root.context)

    /**
     * The details layout is created once per holder, so it survives rebinding as extraLayout's
     * first child.
     */
    private val taxDetailsBinding =
        RootLayoutBinding.inflate(inflater)

    /**
     * Makes the initial zoom run only on this holder's first bind; the chart's zoom is relative,
     * so repeating it on every rebind would compound.
     */
    private var initialZoomPending = true

    /**
     * The marker is shown above a tapped bar and maps the bar's y value back to a price per square
     * foot through a map keyed by that value.
     */
    class AppraisalMarkerView(
        context: Context,
        private val valuesPerSqFt: Map<Double, Double>
    ) : MarkerView(context, R.layout.appraisalMarker) {

        private val valueText: TextView = findViewById(R.id.markerText)
        private val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US).apply {
            maximumFractionDigits = 0
        }

        override fun getOffset(): MPPointF {
            // A negative half width and a negative full height center the marker horizontally,
            // directly above the touched point.
            return MPPointF(-(width / 2f), -height.toFloat())
        }

        override fun refreshContent(entry: Entry, highlight: Highlight) {
            val value = entry.y.toDouble()
            // The lookup is by value, so when two years share a tax value, the entry written last
            // in bind supplies the price. A missing key gives 0, which hides the per-square-foot
            // line.
            val pricePerSqFt = valuesPerSqFt[value] ?: 0.0

            // With value 250000, price 150 and year 2021, the three lines read $250,000, $150/SqFt
            // and 2021. The currency formatter drops cents.
            val text = buildString {
                append(currencyFormat.format(entry.y.toDouble()) ?: "")
                if (pricePerSqFt > 0) {
                    append('\n')
                    append(currencyFormat.format(valuesPerSqFt[value]) ?: "")
                    append("/SqFt")
                }
                append('\n')
                append(entry.x.toInt().toString())
            }
            valueText.text = text
            super.refreshContent(entry, highlight)
        }
    }

    init {
        binding.extraLayout.addView(taxDetailsBinding.root)

        binding.button.setOnClickListener {
            adapterPositionOrNull?.also(onTaxDetailsButtonClick)
        }
    }

    fun bind(item: DetailItems.ListingTaxSection) {
        val tax = item.tax
        val theme = binding.root.context
        val res = binding.root.resources
        val appraisal = tax.taxDistrict.appraisal

        // The footer string is filled with the number of appraisal years.
        binding.footerText.text = res.getString(
            R.string.appraisalYears,
            appraisal.years.size
        )

        // Bind chart.
        val entries = mutableListOf<BarEntry>()
        val valuesPerSqFt = mutableMapOf<Double, Double>()
        var minimum = 0f
        var maximum = 0f

        appraisal.run {
            val last = years.size
            var i = 0
            // Walks the years by index and reads taxValues and priceSqFt at the same index; null
            // entries become 0.
            while (i < last) {
                val x = years[i]?.toFloat() ?: 0f
                val y = taxValues[i]?.toFloat() ?: 0f
                val z = priceSqFt[i] ?: 0f
                entries += BarEntry(x, y)
                valuesPerSqFt[y.toDouble()] = z.toDouble()
                // A bound of 0 counts as unset, so the first value seeds both bounds. For values
                // 100, 120 and 90 the bounds end at 90 and 120, and the y axis below spans 85.5 to
                // 126.
                if (minimum == 0f) minimum = y
                if (maximum == 0f) maximum = y
                if (y < minimum) minimum = y
                if (y > maximum) maximum = y
                ++i
            }
        }

        val barChartSet = BarDataSet(entries, "Appraisal Values").apply {
            color = theme.themeColor(R.attr.chartBarColor)
        }

        BarData(barChartSet).apply {
            setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Bar labels put a dollar sign before AppHelpers.formatShortNumber of the
                    // value truncated to a whole number.
                    return "$${AppHelpers.formatShortNumber(value.toLong())}"
                }
            })
            setValueTextColor(theme.themeColor(android.R.attr.textColorPrimary))
        }.also {
            binding.chart.data = it
        }

        binding.chart.description.isEnabled = false
        binding.chart.setDrawGridBackground(false)
        binding.chart.setDrawBarShadow(false)
        binding.chart.setPinchZoom(false)
        binding.chart.isDoubleTapToZoomEnabled = false
        binding.chart.isScaleYEnabled = false
        // Stops zooming in past about 2.2 x units, which keeps at least two yearly bars in view.
        binding.chart.setVisibleXRangeMinimum(2.2f)

        if (initialZoomPending) {
            // Scales x by the year count divided by 3.5, so 7 years gives a factor of 2 and about
            // half the years are visible. The view then scrolls to the last year in the list.
            binding.chart.zoom((appraisal.years.size / 3.5f), 0f, 0f, 0f)
            binding.chart.moveViewToX(appraisal.years.lastOrNull()?.toFloat() ?: 0f)
            initialZoomPending = false
        }

        // A new marker is made on each bind so it holds this item's price map.
        val marker = AppraisalMarkerView(binding.root.context, valuesPerSqFt)
        marker.chartView = binding.chart
        binding.chart.marker = marker

        binding.chart.legend.isEnabled = false

        binding.chart.xAxis.also { xAxis ->
            xAxis.textColor = theme.themeColor(android.R.attr.textColorPrimary)
            // Granularity 1 keeps the year ticks whole, and the formatter prints them without
            // decimals, so 2021.0 shows as 2021.
            xAxis.granularity = 1f
            xAxis.setAvoidFirstLastClipping(true)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString()
                }
            }
        }

        binding.chart.axisLeft.also { yAxis ->
            yAxis.textColor = theme.themeColor(android.R.attr.textColorPrimary)
            yAxis.spaceTop = 5f
            // The bounds are fixed 5% outside the lowest and highest bar, using the values
            // gathered in the loop above.
            yAxis.axisMinimum = (minimum * 0.95f)
            yAxis.axisMaximum = (maximum * 1.05f)
            yAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return "$${AppHelpers.formatShortNumber(value.toLong())}"
                }
            }
        }

        binding.chart.axisRight.also { axis ->
            axis.isEnabled = false
        }

        // Rebuild the per-year rows, keeping the first child.
        binding.extraLayout.run {
            // Keeps the details layout added in init at index 0 and drops the rows from the
            // previous bind; when that layout is the only child, the count removed is 0.
            removeViews(1, childCount - 1)
            // Rows follow marketValues, and years, priceSqFt, marketChanges, taxValues and
            // taxChanges are all read at the same index.
            for (i in appraisal.marketValues.indices) {
                val legendBinding = ItemInfoBinding.inflate(
                    inflater,
                    binding.extraLayout,
                    false
                )
                val year = appraisal.years[i] ?: 0
                val priceSqFt = appraisal.priceSqFt[i] ?: 0f

                legendBinding.hintText.text = year.toString()
                legendBinding.titleText.text = String.format(
                    "$%,.2f",
                    priceSqFt
                )

                // Market values.
                val marketValue = appraisal.marketValues[i]
                val marketChange = appraisal.marketChanges[i]

                legendBinding.valueText.text = String.format(
                    "$%,d",
                    marketValue
                )
                // A null change sets the text to null, so nothing shows; otherwise a change of
                // 3.456 reads 3.46%.
                legendBinding.labelText.text = marketChange?.let { value ->
                    String.format(
                        "%.2f%%",
                        value
                    )
                }
                // Only a change strictly above zero gets the positive color; zero, negative and
                // null changes all get the negative color.
                val marketChangeColorId = when ((marketChange ?: 0f) > 0f) {
                    true -> R.color.positiveChange
                    false -> R.color.negativeChange
                }
                legendBinding.labelText.setTextColor(ContextCompat.getColor(theme, marketChangeColorId))

                // Tax values.
                val taxValue = appraisal.taxValues[i] ?: 0
                val taxChange = appraisal.taxChanges[i]

                legendBinding.detailText.text = String.format(
                    "$%,d",
                    taxValue
                )
                legendBinding.sideText.text = taxChange?.let { value ->
                    String.format(
                        "%.2f%%",
                        value
                    )
                }
                val taxChangeColorId = when ((taxChange ?: 0f) > 0f) {
                    true -> R.color.positiveChange
                    false -> R.color.negativeChange
                }
                legendBinding.sideText.setTextColor(ContextCompat.getColor(theme, taxChangeColorId))
                addView(legendBinding.root)
            }
        }

        // With no market values no rows are built, so the header and the scroll area are hidden.
        val hasAppraisal = appraisal.marketValues.isNotEmpty()

        binding.extraHeader.isVisible = hasAppraisal

        binding.extraScrollView.isVisible = hasAppraisal
    }

}
