package com.melrerex.ui.details

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.melrerex.API.models.TrafficReport
import com.melrerex.androidapp.R
import com.melrerex.Utils.AuthUtils
import com.melrerex.bindingPosition
import com.melrerex.getThemeColor
import com.melrerex.isVisible
import com.melrerex.setVisible
import com.melrerex.ui.details.ListingStatus.*
import com.melrerex.ui.listing_details.OpenHousesSectionView
import com.melrerex.androidapp.databinding.ButtonItemBinding
import com.melrerex.androidapp.databinding.EmptyItemBinding
import com.melrerex.androidapp.databinding.LanguagesBinding
import com.melrerex.androidapp.databinding.ListingsBinding
import com.melrerex.androidapp.databinding.TrafficBinding
import com.melrerex.androidapp.databinding.UpdatedInfoBinding
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter

class DetailsAdapter(
    private val listener: DetailsAdapterListener?,
    private val openHousesListener: OpenHousesSectionView.Listener?,
    private val fragment: Fragment,
) : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(diffCallback()) {
    /**
     * One pool is shared by every nested listings list, so their row views are reused across
     * sections.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    inner class ButtonViewHolder(
        private val binding: ButtonItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        // This holder has nothing to bind, so the click listener is set once here.
        init {
            binding.button.setOnClickListener { listener?.onButtonClicked() }
        }
    }

    inner class LanguagesViewHolder(
        private val binding: LanguagesBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Languages
            binding.root.text = item.languages.joinToString()
        }
    }

    inner class EmptyViewHolder(
        binding: EmptyItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) = Unit
    }

    inner class TrafficViewHolder(
        private val binding: TrafficBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This flag belongs to the holder, not the item. Once cleared, every later bind of this
         * holder, even for another report, keeps the current zoom and scroll.
         */
        private var firstBind = true

        /**
         * This marker is only built in code, so no inflation constructor is needed.
         */
        @SuppressLint("ViewConstructor")
        inner class TrafficMarkerView(
            context: Context,
            private val graphDataList: List<TrafficReport.GraphData>,
        ) : MarkerView(context, R.layout.traffic_chart_marker) {
            private val dateText = findViewById<TextView>(R.id.day)
            private val labelText = findViewById<TextView>(R.id.label)
            private val valueText = findViewById<TextView>(R.id.value)

            override fun refreshContent(
                entry: Entry,
                highlight: Highlight,
            ) {
                // The highlighted bar's x is truncated to pick the day within the group span.
                val data = graphDataList[highlight.x.toInt()]
                // The data set index follows the order the sets were passed to BarData: total,
                // desktop, then mobile.
                val dataSetIndex = highlight.dataSetIndex
                val (labelResId, value) =
                    when (dataSetIndex) {
                        0 -> R.string.total to data.totalView
                        1 -> R.string.desktop to data.desktopView
                        2 -> R.string.mobile to data.mobileView
                        else -> 0 to 0
                    }

                dateText.text = data.dateTracked
                labelText.setText(labelResId)
                // Groups thousands with the default locale, for example 12345 becomes "12,345" in
                // English.
                valueText.text = "%,d".format(value)
                super.refreshContent(entry, highlight)
            }

            /**
             * Centers the marker on the touch point and lifts it by its full height, so it sits
             * above the bar.
             */
            override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -height.toFloat())
        }

        /**
         * Labels and legend colors never change, so they are set once per holder rather than on
         * each bind.
         */
        init {
            binding.totalViewsStat.labelText.setText(R.string.total_views)
            binding.totalSharesStat.labelText.setText(R.string.total_shares)
            binding.totalLeadsStat.labelText.setText(R.string.total_leads)
            binding.totalLegend.labelText.setText(R.string.total)
            binding.totalLegend.colorView.setBackgroundResource(R.color.total_views)
            binding.desktopLegend.labelText.setText(R.string.desktop)
            binding.desktopLegend.colorView.setBackgroundResource(R.color.desktop)
            binding.mobileLegend.labelText.setText(R.string.mobile)
            binding.mobileLegend.colorView.setBackgroundResource(R.color.mobile)

            binding.signInButton.setOnClickListener { listener?.onSignInClicked() }
            binding.signUpButton.setOnClickListener { listener?.onSignUpClicked() }
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ListingTrafficReport
            val context = binding.root.context
            val resources = context.resources
            val report = item.report

            // Signed-out users get the blurred placeholder and sign-in/up buttons instead of the
            // figures.
            if (AuthUtils.isLoggedIn()) {
                binding.contentLayout.setVisible(true)
                binding.messageText.setText(R.string.traffic_report_info)
                binding.blurredPlaceholder.setVisible(false)
                binding.signInButton.setVisible(false)
                binding.signUpButton.setVisible(false)

                binding.totalViewsStat.valueText.text = report.totalView.toString()
                binding.totalSharesStat.valueText.text = report.bookmarkedCount.toString()
                binding.totalLeadsStat.valueText.text = item.leadCount.toString()

                val totalDataSet = ArrayList<BarEntry>()
                val desktopDataSet = ArrayList<BarEntry>()
                val mobileDataSet = ArrayList<BarEntry>()
                report.graphData.forEachIndexed { index, data ->
                    totalDataSet.add(BarEntry(index.toFloat(), data.totalView.toFloat()))
                    desktopDataSet.add(BarEntry(index.toFloat(), data.desktopView.toFloat()))
                    mobileDataSet.add(BarEntry(index.toFloat(), data.mobileView.toFloat()))
                }

                val totalSet = BarDataSet(totalDataSet, resources.getString(R.string.total))
                totalSet.color = context.getColor(R.color.total_views)
                val desktopSet = BarDataSet(desktopDataSet, resources.getString(R.string.desktop))
                desktopSet.color = context.getColor(R.color.desktop)
                val mobileSet = BarDataSet(mobileDataSet, resources.getString(R.string.mobile))
                mobileSet.color = context.getColor(R.color.mobile)

                // With no graph data, the chart is hidden but the totals still show.
                binding.chartGroup.setVisible(report.graphData.isNotEmpty())
                val data = BarData(totalSet, desktopSet, mobileSet)

                // Each group spans 3 × (barWidth + barSpace) + groupSpace x-units. The three bars
                // and their gaps sit side by side inside that span.
                val groupSpace = 0.25f
                val barSpace = 0.01f
                val barWidth = 0.23f

                data.barWidth = barWidth
                data.setValueFormatter(PlainValueFormatter())
                data.setValueTextColor(context.getThemeColor(android.R.attr.textColorPrimary))
                binding.chart.data = data
                // This must run after the data and barWidth are set, because it moves every
                // entry's x into groups starting at 0. The X axis from 0 to size with centered
                // labels assumes that start.
                binding.chart.groupBars(0f, groupSpace, barSpace)

                // Set the chart to fit the width of the bars
                binding.chart.setFitBars(true)
                binding.chart.description.isEnabled = false
                binding.chart.setDrawGridBackground(false)
                binding.chart.setDrawBarShadow(false)
                binding.chart.setPinchZoom(false)
                binding.chart.isDoubleTapToZoomEnabled = false
                binding.chart.isScaleYEnabled = false
                // Zooming in stops at about 1.2 x-units, roughly one day's group.
                binding.chart.setVisibleXRangeMinimum(1.2f)
                // Zoom in and scroll to the latest entries only on the first bind
                if (firstBind) {
                    // Sets the X scale to size / 3.75, so about 3.75 groups fill the width. For
                    // example, 30 days gives 8x and 15 days gives 4x. The view then moves to the
                    // last group.
                    binding.chart.zoom(report.graphData.size / 3.75f, 0f, 0f, 0f)
                    binding.chart.moveViewToX((report.graphData.size).toFloat() - 1)
                    firstBind = false
                }

                // A new marker is built on each bind so it indexes the current report's graph
                // data.
                val marker = TrafficMarkerView(binding.root.context, report.graphData)
                marker.chartView = binding.chart
                binding.chart.marker = marker
                binding.chart.legend.isEnabled = false

                binding.chart.xAxis.apply {
                    textColor = context.getThemeColor(android.R.attr.textColorPrimary)
                    granularity = 1f
                    axisMinimum = 0f
                    // There is one x-unit per day, so the axis runs from 0 to the number of days.
                    axisMaximum = report.graphData.size.toFloat()
                    setAvoidFirstLastClipping(true)
                    setCenterAxisLabels(true)
                    setPosition(XAxis.XAxisPosition.BOTTOM)
                    setDrawGridLines(false)
                    valueFormatter = DateLabelFormatter(item)
                }

                binding.chart.axisLeft.apply {
                    textColor = context.getThemeColor(android.R.attr.textColorPrimary)
                    spaceTop = 5f
                    axisMinimum = 0f
                    valueFormatter = PlainAxisFormatter()
                }

                // Disable right axis
                binding.chart.axisRight.isEnabled = false
            } else {
                binding.contentLayout.setVisible(false)
                binding.messageText.setText(R.string.sign_in_to_see_data)
                binding.blurredPlaceholder.setVisible(true)
                binding.signInButton.setVisible(true)
                binding.signUpButton.setVisible(true)
            }
        }
    }

    inner class UpdatedInfoViewHolder(
        private val binding: UpdatedInfoBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Locale.US keeps month names and AM/PM in English whatever the device locale is.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)
        private val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ListingUpdatedInfo
            val resources = binding.root.resources

            binding.sourceLastUpdatedDateText.text =
                item
                    .sourceLastUpdated
                    ?.let {
                        resources.getString(
                            R.string.source_last_updated_info,
                            dateFormatter.format(it),
                            timeFormatter.format(it),
                        )
                    }

            // A null date leaves the text empty, which hides the line.
            binding.sourceLastUpdatedDateText.setVisible(binding.sourceLastUpdatedDateText.text.isNotBlank())

            binding.lastUpdatedDateText.text =
                item
                    .lastUpdated
                    ?.let {
                        resources.getString(
                            R.string.last_updated_info,
                            dateFormatter.format(it),
                            timeFormatter.format(it),
                        )
                    }

            binding.lastUpdatedDateText.setVisible(binding.lastUpdatedDateText.text.isNotBlank())
            // The divider shows whenever at least one of the two dates is shown.
            binding.datesDivider.setVisible(
                binding.sourceLastUpdatedDateText.isVisible || binding.lastUpdatedDateText.isVisible,
            )
        }
    }

    inner class ListingsViewHolder(
        private val binding: ListingsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val recyclerView = binding.recyclerView

        private var listingsAdapter =
            ListingsAdapter { listing ->
                val position = bindingPosition ?: return@ListingsAdapter
                val item = getItem(position) as? DetailsAdapterItem.Listings ?: return@ListingsAdapter
                listener?.onListingSelected(listing, item.id)
            }

        init {
            binding.seeMoreButton.setOnClickListener {
                // The position is read at click time, so the item reported is the one currently
                // bound.
                val position = bindingPosition ?: return@setOnClickListener
                val item = getItem(position) as? DetailsAdapterItem.Listings ?: return@setOnClickListener
                listener?.onListingActionClicked(item.title, item.status, item.id, item.type)
            }

            // Keeps the inner horizontal list from taking part in the outer list's scrolling.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.setRecycledViewPool(viewPool)
            recyclerView.adapter = listingsAdapter
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Listings
            val context = binding.root.context

            binding.statusColorView.backgroundTintList =
                ColorStateList.valueOf(
                    when (item.status) {
                        Sale, SimilarSale -> ContextCompat.getColor(context, R.color.listing_for_sale)
                        Sold, SimilarSold -> ContextCompat.getColor(context, R.color.listing_sold)
                        Lease, SimilarLease -> ContextCompat.getColor(context, R.color.listing_for_lease)
                        Leased -> ContextCompat.getColor(context, R.color.listing_leased)
                        Showings -> ContextCompat.getColor(context, R.color.listing_showing)
                    },
                )

            val pluralsLabel = item.status.pluralsLabel
            val label = item.status.label
            // The plural label takes precedence over the fixed label. The title is cleared
            // otherwise, so a recycled view does not keep old text.
            when {
                pluralsLabel != null ->
                    binding.titleText.text = context.resources.getQuantityString(pluralsLabel, item.count, item.count)
                label != null -> binding.titleText.setText(label)
                else -> binding.titleText.text = null
            }

            // "See more" appears only when the section holds 5 or more listings.
            binding.seeMoreButton.setVisible(item.count >= 5)
            listingsAdapter.submitList(item.listings)
        }
    }
}
