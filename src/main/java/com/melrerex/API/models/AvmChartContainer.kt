/*
 * Converts the JSON data list into a ListingDetails.AvmChart; a missing list yields an empty
 * chart.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName as JsonKey

data class AvmChartContainer(@JsonKey("data") val data: List<AvmChartDataContainer>?) {
    fun toAvmChart(): ListingDetails.AvmChart {
        return ListingDetails.AvmChart(
            data.orEmpty().map {
                it.toAvmChartData()
            }
        )
    }
}
