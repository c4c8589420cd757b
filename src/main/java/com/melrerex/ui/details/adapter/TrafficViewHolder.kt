/*
 * Renders a listing's traffic panel. Signed-in users see three totals and a grouped bar chart with
 * one group of total, desktop and mobile views per tracked date. Signed-out users see a blurred
 * placeholder with sign-in and sign-up buttons. Static labels, swatches and button callbacks are
 * set once in init, and bind rebuilds the chart data, axes and tooltip from each item. The tooltip
 * and date formatter read graphData by index and rely on each group spanning one x unit, so
 * truncating an x value yields the list index.
 */
package com.melrerex.ui.details.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ChartPanelBinding
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.melrerex.API.models.TrafficReport
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.isVisible
import com.melrerex.themeColor
import com.melrerex.ui.details.adapter.DetailItems.ListingTrafficReport
import android.widget.TextView

class TrafficViewHolder(
    private val binding: ChartPanelBinding,
    onSignInButtonClick: () -> Unit,
    onSignUpButtonClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only at construction and cleared after the first signed-in bind, so a holder rebound to
     * another listing keeps its current zoom and scroll.
     */
    private var zoomPending: Boolean = true

    init {
        with(binding) {
            section3.label.setText(R.string.totalViewsLabel)
            section2.label.setText(R.string.bookmarksLabel)
            section1.label.setText(R.string.dohLabel)
            row3.label.setText(R.string.totalViewsSeries)
            row3.swatch.setBackgroundResource(R.drawable.totalViewsColor)
            row2.label.setText(R.string.desktopViewsSeries)
            row2.swatch.setBackgroundResource(R.drawable.desktopViewsColor)
            row1.label.setText(R.string.mobileViewsSeries)
            row1.swatch.setBackgroundResource(R.drawable.mobileViewsColor)
            signInButton.setOnClickListener { onSignInButtonClick() }
            signUpButton.setOnClickListener { onSignUpButtonClick() }
        }
    }

    fun bind(item: ListingTrafficReport) {
        with(binding.root.context) {
            with(resources) {
                if (UserSession.isLoggedIn()) {
                    with(binding) {
                        contentLayout.isVisible = true
                        header.setText(R.string.trafficTitle)
                        blurredPlaceholder.isVisible = false
                        signInButton.isVisible = false
                        signUpButton.isVisible = false
                        section3.value.text = item.trafficReport.totalView.toString()
                        section2.value.text = item.trafficReport.bookmarkedCount.toString()
                        section1.value.text = item.doh.toString()
                        val totalEntries = mutableListOf<BarEntry>()
                        val desktopEntries = mutableListOf<BarEntry>()
                        val mobileEntries = mutableListOf<BarEntry>()
                        // Each entry's x starts as its list index; groupBars later moves each bar
                        // inside group i, but its x stays between i and i + 1.
                        for (i in 0..<item.trafficReport.graphData.size) {
                            item.trafficReport.graphData[i].let {
                                val totalCount = it.totalView.toFloat()
                                val mobileCount = it.mobileView.toFloat()
                                val desktopCount = it.desktopView.toFloat()
                                totalEntries.add(BarEntry(i.toFloat(), totalCount))
                                desktopEntries.add(BarEntry(i.toFloat(), desktopCount))
                                mobileEntries.add(BarEntry(i.toFloat(), mobileCount))
                            }
                        }
                        val totalDataSet = BarDataSet(totalEntries, getString(R.string.totalViewsSeries)).apply {
                            color = binding.root.context.getColor(R.color.totalViewsColor)
                        }
                        val desktopDataSet = BarDataSet(desktopEntries, getString(R.string.desktopViewsSeries)).apply {
                            color = binding.root.context.getColor(R.color.desktopViewsColor)
                        }
                        val mobileDataSet = BarDataSet(mobileEntries, getString(R.string.mobileViewsSeries)).apply {
                            color = binding.root.context.getColor(R.color.mobileViewsColor)
                        }
                        // With no graph data the chart group is hidden, though the chart is still
                        // configured below with empty data sets.
                        chartGroup.isVisible = item.trafficReport.graphData.isNotEmpty()
                        val barData = BarData(totalDataSet, desktopDataSet, mobileDataSet).apply {
                            // With the groupBars call below, each group is (0.24 + 0.01) × 3 +
                            // 0.25 = 1 x unit wide.
                            barWidth = 0.24f
                            setValueFormatter(CountValueFormatter())
                            setValueTextColor(themeColor(android.R.attr.textColorPrimary))
                        }
                        chart.setData(barData)
                        // Starting from x 0, half the group space (0.125) plus half the bar space
                        // (0.005) plus half the bar width (0.12) puts bar centres at i + 0.25, i +
                        // 0.5 and i + 0.75. The group for graphData[i] therefore spans exactly i
                        // to i + 1.
                        chart.groupBars(0f, 0.25f, 0.01f)
                        chart.setFitBars(true)
                        chart.description.isEnabled = false
                        chart.setDrawGridBackground(false)
                        chart.setDrawBarShadow(false)
                        chart.setPinchZoom(false)
                        chart.setDoubleTapToZoomEnabled(false)
                        chart.setScaleYEnabled(false)
                        // Caps zooming in so that at least 1.2 x units, a little more than one
                        // group, stay visible.
                        chart.setVisibleXRangeMinimum(1.2f)
                        // Initial zoom and scroll to the latest bars happen only on the first bind
                        if (zoomPending) {
                            // Scaling x by size / 3.75 leaves about 3.75 groups on screen; for
                            // example, 15 dates give a scale of 4 over the 0 to 15 axis. Moving to
                            // size - 1 then scrolls toward the last group at the right end.
                            chart.zoom((item.trafficReport.graphData.size / 3.75f), 0f, 0f, 0f)
                            chart.moveViewToX(item.trafficReport.graphData.size.toFloat() - 1)
                            zoomPending = false
                        }
                        // A new marker is built on each bind so the tooltip reads this item's
                        // list; setting chartView lets the library keep the marker within the
                        // chart's bounds.
                        TrafficMarkerView(
                            binding.root.context,
                            item.trafficReport.graphData
                        ).apply {
                            chartView = chart
                            chart.marker = this
                        }
                        chart.legend.isEnabled = false
                        chart.xAxis.let {
                            it.textColor = themeColor(android.R.attr.textColorPrimary)
                            it.granularity = 1f
                            it.axisMinimum = 0f
                            // The axis runs from 0 to size, one unit per group, so the last group,
                            // which ends at size, is fully shown.
                            it.axisMaximum = item.trafficReport.graphData.size.toFloat()
                            it.setAvoidFirstLastClipping(true)
                            // With granularity 1 and centred labels, the labels for values 0, 1
                            // and 2 are drawn at 0.5, 1.5 and 2.5, the middle of each group, and
                            // DateAxisFormatter maps value i to graphData[i].
                            it.setCenterAxisLabels(true)
                            it.setPosition(XAxis.XAxisPosition.BOTTOM)
                            it.setDrawGridLines(false)
                            it.setValueFormatter(DateAxisFormatter(item))
                        }
                        chart.axisLeft.let {
                            it.textColor = themeColor(android.R.attr.textColorPrimary)
                            // Leaves 5 percent of the axis range above the tallest bar, with the
                            // axis anchored at zero.
                            it.spaceTop = 5f
                            it.axisMinimum = 0f
                            it.setValueFormatter(CountAxisFormatter())
                        }
                        chart.axisRight.isEnabled = false
                    }
                } else {
                    with(binding) {
                        // Only visibility and the header change here, so chart state from an
                        // earlier signed-in bind stays inside the hidden layout.
                        contentLayout.isVisible = false
                        header.setText(R.string.trafficSignedOutTitle)
                        blurredPlaceholder.isVisible = true
                        signInButton.isVisible = true
                        signUpButton.isVisible = true
                    }
                }
            }
        }
    }

    /**
     * Tooltip for a highlighted bar that reads its counts from the list it was built with, not
     * from the entry's y value.
     */
    @SuppressLint("ViewConstructor")
    inner class TrafficMarkerView(
        context: Context,
        private val graphDataList: List<TrafficReport.GraphData>
    ) : MarkerView(context, R.layout.trafficMarkerView) {

        private val dateText: TextView = findViewById(R.id.dateText)
        private val seriesText: TextView = findViewById(R.id.seriesText)
        private val valueText: TextView = findViewById(R.id.valueText)

        /**
         * Centres the marker horizontally on the touched point and puts its bottom edge at that
         * point, so it sits above the bar.
         */
        override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -height.toFloat())

        override fun refreshContent(
            entry: Entry,
            highlight: Highlight
        ) {
            // highlight.x is the grouped bar centre, for example 3.5 for the desktop bar of group
            // 3, so toInt() gives list index 3. dataSetIndex follows the BarData order of total,
            // desktop and mobile.
            graphDataList[highlight.x.toInt()].let {
                val (seriesRes, count) = when (highlight.dataSetIndex) {
                    0 -> R.string.totalViewsSeries to it.totalView
                    1 -> R.string.desktopViewsSeries to it.desktopView
                    2 -> R.string.mobileViewsSeries to it.mobileView
                    else -> 0 to 0
                }
                dateText.text = it.dateTracked
                seriesText.setText(seriesRes)
                // %,d groups digits per the default locale; for example, 12345 becomes 12,345
                // under a locale that groups with commas.
                valueText.text = String.format("%,d", count)
            }
            // The super call comes last because MarkerView measures and lays itself out again
            // after the text views change.
            super.refreshContent(entry, highlight)
        }
    }

    private class CountValueFormatter : ValueFormatter() {
        /**
         * Truncates the float bar value to a whole count before passing it to
         * AppHelpers.formatCount; this formatter labels bar values, and CountAxisFormatter labels
         * the left-axis ticks.
         */
        override fun getFormattedValue(value: Float): String = String.format("%s", AppHelpers.formatCount(value.toLong()))
    }

    private class CountAxisFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String = String.format("%s", AppHelpers.formatCount(value.toLong()))
    }

    private class DateAxisFormatter(private val item: ListingTrafficReport) : ValueFormatter() {
        /**
         * The value is an axis entry such as 0, 1 or 2, and values outside the list, such as the
         * axis maximum at size, get an empty label.
         */
        override fun getFormattedValue(value: Float): String = item.trafficReport.graphData.getOrNull(value.toInt())?.dateTracked ?: ""
    }

}
