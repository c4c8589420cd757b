/*
 * Gson-mapped flags for the filter screen: three mutable collapse states for the locations, basic
 * criteria and amenities sections, plus a read-only flag that hides location filters.
 */
package com.melrerex.data.filters

import com.google.gson.annotations.SerializedName

data class FiltersCollapsedSections(
    @SerializedName("locations_collapsed")
    var sectionLocationsCollapsed: Boolean = false,
    @SerializedName("location_filters_hidden")
    val locationFiltersHidden: Boolean = false,
    @SerializedName("basic_criteria_collapsed")
    var sectionBasicCriteriaCollapsed: Boolean = false,
    @SerializedName("amenities_collapsed")
    var sectionAmenitiesCollapsed: Boolean = false,
)
