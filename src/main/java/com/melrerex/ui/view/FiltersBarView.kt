/*
 * Shows the active search filters as a horizontal row of chip text views, plus a label with the
 * result count. updateFilters puts the incoming name/value map into the key order of the shared
 * filter set. It turns each non-range filter into text through labelForFilter and merges each
 * min/max pair in rangeFilters into one text through formatRangeText. Null or blank texts are
 * dropped, each remaining one is inflated as a chip, and the count text gets its leading number
 * coloured white. clear removes the chips and the count text; updateFilters only appends, so
 * calling it twice without clear shows each chip twice.
 */
package com.melrerex.ui.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.melrerex.API.models.Filter
import com.melrerex.HARApplication
import com.melrerex.Utils.AppUtils
import com.melrerex.androidapp.R
import com.melrerex.Utils.UserSession
import java.util.Locale
import kotterknife.bindView
import org.apache.commons.lang3.StringUtils

class FiltersBarView : HorizontalScrollView {
    /**
     * Ties a display label to the min and max filter names it merges; a null separator makes
     * formatRangeText fall back to " - ".
     */
    data class RangeFilterSummary(
        val label: String,
        val separator: String?,
        val minFilterName: String,
        val maxFilterName: String
    )

    /**
     * Read once per view; its key order sets the chip order, and the lookups in labelForFilter and
     * updateFilters use !! on it.
     */
    private val filtersSet = HARApplication.getInstance().getFilterRepository().getFiltersSet()

    private val rangeFilters = listOf(
        RangeFilterSummary("Listing Price", null, "listing_price_min", "listing_price_max"),
        RangeFilterSummary("Lease Price", null, "lease_price_min", "lease_price_max"),
        RangeFilterSummary("Sold Price", null, "sold_price_min", "sold_price_max"),
        RangeFilterSummary("Beds", null, "bedroom_min", "bedroom_max"),
        RangeFilterSummary("Baths", null, "full_bath_min", "full_bath_max"),
        RangeFilterSummary("Sqft", null, "square_feet_min", "square_feet_max"),
        RangeFilterSummary("Lot (sqft)", null, "acres_min", "acres_max"),
        RangeFilterSummary("Lot Size (acres)", null, "lotsize_min", "lotsize_max"),
        RangeFilterSummary("Year Built", null, "year_built_min", "year_built_max"),
        RangeFilterSummary("Pending Date", " to ", "pendingdatefrom", "pendingdateto"),
        RangeFilterSummary("Closed Date", " to ", "soldfrom", "soldto"),
        RangeFilterSummary("DOM", null, "dom_min", "dom_max"),
        RangeFilterSummary("CDOM", null, "cdom_min", "cdom_max"),
        RangeFilterSummary("Price / Square Feet", null, "price_sqft_min", "price_sqft_max"),
        RangeFilterSummary("Sold Price / Square Feet", null, "sold_price_sqft_min", "sold_price_sqft_max")
    )

    /**
     * Every min and max name in one flat list, used to keep range filters out of the per-filter
     * labels so each pair gets only its merged chip.
     */
    private val rangeFilterNamePairs = rangeFilters.map { listOf(it.minFilterName, it.maxFilterName) }.flatten()

    /**
     * bindView resolves on first access, after a constructor has inflated the layout that holds
     * these views.
     */
    private val filtersBarLayout: LinearLayout by bindView(R.id.filters_bar_layout)
    private val filtersBarLabel: TextView by bindView(R.id.filters_bar_label)
    private val inflater = LayoutInflater.from(context)

    /**
     * All three constructors inflate the same layout into this view, which supplies the chip row
     * and the count label.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_filters_bar, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.view_filters_bar, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.view_filters_bar, this)
    }

    /**
     * Lowercases and splits the comma list, looks up each trimmed value in itemvalue and appends
     * its itemlabel, skipping values not found; e.g. itemvalue [a, b, c], itemlabel [One, Two,
     * Three] and "A,c" give "One, Three" before the separator step.
     */
    private fun joinSelectedLabels(filter: Filter, filterValue: String, prefix: String? = "${filter.label}: ", suffix: String? = null): String {
        val selectedValues = filterValue.lowercase(Locale.US).split(",")
        val sb = StringBuilder()

        for (value in selectedValues) {
            val index = filter.itemvalue.indexOf(value.lowercase(Locale.US).trim())
            if (index > -1) {
                if (sb.isNotBlank()) {
                    sb.append(", ")
                }

                sb.append(filter.itemlabel[index])
            }
        }

        // Only the last ", " becomes " and ", so three labels read "One, Two and Three"; a single
        // label has no separator and stays as is.
        val separatorIndex = sb.lastIndexOf(", ")
        if (separatorIndex > -1) {
            sb.replace(separatorIndex, separatorIndex + 2, " and ")
        }

        // The prefix is added after the separator step, so a ", " inside it can't be replaced; a
        // null prefix or suffix adds nothing.
        sb.insert(0, prefix ?: "")
        sb.append(suffix ?: "")

        return sb.toString()
    }

    /**
     * Equal values give one value, and two nulls give null so the range gets no chip; otherwise a
     * missing side shows "Any". E.g. "Beds" with min "2" and max null gives "Beds: 2 - Any", and
     * min = max = "3" gives "Beds: 3".
     */
    private fun formatRangeText(minValue: String?, maxValue: String?, label: String, separator: String?): String? {
        return if (minValue == maxValue) {
            if (minValue == null) null else "$label: $minValue"
        } else {
            String.format("$label: %s%s%s", minValue ?: "Any", StringUtils.defaultIfEmpty(separator, " - "), maxValue ?: "Any")
        }
    }

    /**
     * Lowercases the value without trimming and looks it up in itemvalue; if it is found, the
     * matching itemlabel is wrapped in prefix and suffix, and an unknown value returns null, so no
     * chip is shown.
     */
    private fun findItemLabel(filter: Filter, filterValue: String, prefix: String? = "${filter.label}: ", suffix: String? = null): String? {
        val index = filter.itemvalue.indexOf(filterValue.lowercase(Locale.US))
        if (index > -1) {
            return (prefix ?: "") + filter.itemlabel[index] + (suffix ?: "")
        }

        return null
    }

    /**
     * Codes are trimmed and sorted by their position in itemvalue, so the order follows the filter
     * definition. With a member number, each code is uppercased, and a code longer than two
     * characters loses its first one, e.g. "xyz" becomes "YZ". Without one, known codes map to
     * fixed words and unknown codes are dropped. distinct() collapses "p", "op" and "ps" into a
     * single "Under Contract". If no status remains, the prefix alone is returned.
     */
    private fun buildStatusSummary(filter: Filter, filterValue: String, prefix: String): String {
        val statuses = mutableListOf<String>()
        filterValue.lowercase(Locale.US).split(",")
            .map { it.trim() }
            .sortedWith(FilterIndexComparator(filter)).forEach { status ->
                if (UserSession.hasMemberNumber()) {
                    var text = status.uppercase(Locale.US)
                    if (text.length > 2) {
                        text = text.drop(1)
                    }

                    statuses.add(text)
                } else when (status) {
                    "a" -> statuses.add("Active")
                    "p", "op", "ps" -> statuses.add("Under Contract")
                    "s" -> statuses.add("Sold")
                    "cs" -> statuses.add("Coming Soon")
                    else -> {} // ignore unknown values
                }
            }

        return prefix + statuses.distinct().joinToString()
    }

    /**
     * Returns the chip text for one non-range filter, or null for no chip; an empty value and any
     * name not listed return null.
     */
    private fun labelForFilter(name: String, filterValue: String): String? {
        if (StringUtils.isEmpty(filterValue)) {
            return null
        }

        // updateFilters passes only names taken from filtersSet's keys, so this lookup finds a
        // filter there.
        val filter = filtersSet[name]!!
        return when (name) {
            "city" -> run {
                // Each comma gets a space, then only the first ", " becomes " and ": "a,b,c"
                // becomes "a and b, c", unlike joinSelectedLabels, which replaces the last one.
                var text = filterValue.replace(",", ", ")
                val separatorIndex = text.indexOf(", ")
                if (separatorIndex > -1) {
                    text = text.replaceRange(separatorIndex, separatorIndex + 2, " and ").toString()
                }

                "${filter.label}: $text"
            }

            "open_houses", "stype", "forcl", "voh_only", "area_pool", "access", "greencert", "waterfront", "ingolfcom",
            "wheelchair", "mediarm", "loft", "corner", "elevator", "patiodeck", "furnished", "studyrm",
            "garageapt", "wooded", "areatennis", "greenbelt", "energy", "ongolfcourse", "spahottub",
            "sprinkle", "waterview", "yard", "lake", "pricereduced", "culdesac" -> filter.label

            "streetaddress" -> "Street: $filterValue"

            "property_class_id", "prop_type", "mls_area" ->
                joinSelectedLabels(filter, filterValue, "${filter.label}: ")

            "fips_code" -> findItemLabel(filter, filterValue, null, " ${filter.label}")
            "zip_code" -> {
                // Same rewrite as city but without a label prefix: "1,2" gives "1 and 2".
                var newFilterValue = filterValue.replace(",", ", ")
                val separatorIndex = newFilterValue.indexOf(", ")
                if (separatorIndex > -1) {
                    newFilterValue = newFilterValue.replaceRange(separatorIndex, separatorIndex + 2, " and ").toString()
                }

                newFilterValue
            }

            "map_tools_polygon" -> "Shape"
            "map_tools_nwlat" -> "Map Bounds"
            "private_pool" -> when (filterValue) {
                "1" -> filter.label
                "0" -> "No ${filter.label}"
                else -> null
            }

            "pets" -> findItemLabel(filter, filterValue, "Pets: ")
            "buildingname" -> "Building: $filterValue"
            "subdivisions" -> filterValue
            "property_status" -> buildStatusSummary(filter, filterValue, "${filter.label}: ")
            "for_sale" -> when (filterValue) {
                "1" -> "For Sale"
                "0" -> "For Lease"
                else -> null
            }

            "drivetime_address" -> "Drive Time: ${filterValue.substringBefore(',')}"
            "style" -> findItemLabel(filter, filterValue, "Style: ")
            "hoa_fee_max" -> findItemLabel(filter, filterValue, "HOA: ")
            "school_dist_id" -> findItemLabel(filter, filterValue, "${filter.label}: ")
            "half_bath_num", "ac_road_frontage", "propsubtype", "radius", "finance", "parking",
            "new_constr2", "marketarea", "ac_house", "leaseterms", "garage_desc",
            "hrcd_unit_level", "new_constr", "school_district", "garage_num" -> findItemLabel(filter, filterValue, filter.label + ": ")

            "sort", "drivetime_travel_time", "drivetime_center", "drivetime_arrival_time",
            "map_tools_nwlng", "map_tools_selat", "map_tools_selng", "region_id" -> null

            "stories" -> joinSelectedLabels(filter, filterValue, "Stories: ")
            "soldperiod" -> "${filter.label}: $filterValue Months"

            else -> null
        }
    }

    /**
     * Child 0 of the row is kept and every chip after it is removed; clearing the label also makes
     * hasSummary return false.
     */
    fun clear() {
        // Remove all children except the first
        filtersBarLayout.removeViews(1, filtersBarLayout.childCount - 1)
        filtersBarLabel.text = null
    }

    /**
     * The text is empty after clear() and set by updateFilters.
     */
    fun hasSummary() = !filtersBarLabel.text.isNullOrEmpty()

    /**
     * Appends chips for the given filters and sets the count label; chips from earlier calls stay
     * in place.
     */
    fun updateFilters(filters: Map<String, String>, reportSize: Int) {
        // Copying in filtersSet's key order makes the chip order follow the filter definitions
        // rather than the caller's map; names missing from filtersSet are dropped here.
        val orderedFilters = LinkedHashMap<String, String>()
        for (filterName in filtersSet.keys) {
            if (filters.containsKey(filterName)) {
                orderedFilters[filterName] = filters[filterName]!!
            }
        }

        // Range names are left out here and merged below; this list may hold nulls until the blank
        // filter further down.
        var labels = orderedFilters
            .filter { !rangeFilterNamePairs.contains(it.key) }
            .map { labelForFilter(it.key, it.value) }
            .toMutableList()

        // Range chips always come after all single-filter chips, in rangeFilters order.
        for (rangeFilter in rangeFilters) {
            var minLabelValue: String? = null
            var maxLabelValue: String? = null

            // A pair is skipped only when both sides are absent; with one side set, the other
            // stays null or unmatched and shows "Any".
            if (!orderedFilters.containsKey(rangeFilter.minFilterName) && !orderedFilters.containsKey(rangeFilter.maxFilterName)) {
                continue
            }

            // Once either side is set, both definitions must be in filtersSet, or !! throws.
            val minFilter = filtersSet[rangeFilter.minFilterName]!!
            val maxFilter = filtersSet[rangeFilter.maxFilterName]!!
            // The min filter's type decides how both sides are handled. Select values map to
            // itemlabel, and a miss gives "Any", so two misses give "Beds: Any". Types other than
            // select or text leave both sides null, and formatRangeText then returns null.
            if (minFilter.type == "select") {
                minLabelValue = minFilter.itemvalue.indexOf(orderedFilters[rangeFilter.minFilterName]?.lowercase(Locale.US))
                    .let { if (it == -1) "Any" else minFilter.itemlabel[it] }
                maxLabelValue = maxFilter.itemvalue.indexOf(orderedFilters[rangeFilter.maxFilterName]?.lowercase(Locale.US))
                    .let { if (it == -1) "Any" else maxFilter.itemlabel[it] }
            } else if (minFilter.type == "text") {
                minLabelValue = orderedFilters[rangeFilter.minFilterName]
                maxLabelValue = orderedFilters[rangeFilter.maxFilterName]

                // Only the two date ranges are parsed and reformatted through AppUtils; empty or
                // missing dates are left as they are.
                if (listOf("pendingdatefrom", "soldfrom").contains(rangeFilter.minFilterName)) {
                    if (StringUtils.isNotEmpty(minLabelValue)) {
                        minLabelValue = AppUtils.formatDate(AppUtils.parseDate(minLabelValue))
                    }
                    if (StringUtils.isNotEmpty(maxLabelValue)) {
                        maxLabelValue = AppUtils.formatDate(AppUtils.parseDate(maxLabelValue))
                    }
                }
            }

            // A null result is added too and removed by the blank filter below.
            labels.add(formatRangeText(minLabelValue, maxLabelValue, rangeFilter.label, rangeFilter.separator))
        }

        // Drops nulls and blank texts so that no empty chips are inflated.
        labels = labels.filter { !it.isNullOrBlank() }.toMutableList()
        for (label in labels) {
            // With attachToRoot false, inflate returns the chip itself, whose root must be a
            // TextView; addView then appends it after the existing children.
            val labelView = inflater.inflate(R.layout.map_filter_chip, filtersBarLayout, false) as TextView
            labelView.text = label
            filtersBarLayout.addView(labelView)
        }

        // The plural form is chosen by reportSize, and reportSize is also the format argument.
        val reportResultText = resources.getQuantityString(R.plurals.results_for, reportSize, reportSize)
        val spanableReportText = SpannableString(reportResultText)
        // The span covers as many characters as reportSize has digits, so the string must start
        // with the number; e.g. 125 colours characters 0 to 3.
        spanableReportText.setSpan(
            ForegroundColorSpan(Color.WHITE),
            0,
            reportSize.toString().length,
            0
        )

        // SPANNABLE keeps the colour span, and the non-empty text makes hasSummary return true.
        filtersBarLabel.setText(spanableReportText, TextView.BufferType.SPANNABLE)
    }
}
