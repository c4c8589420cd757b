/*
 * Holds a traffic report parsed from JSON by Gson and turns it into a TrafficReport where every
 * missing count becomes 0 and a missing date becomes an empty string. toTrafficReport converts
 * each graph entry through toGraphData and keeps the list order.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class TrafficReportContainer(
    @SerializedName("bookmarked_count")
    val bookmarkedCount: Int?,
    @SerializedName("desktop_view")
    val desktopView: Int?,
    @SerializedName("graph_data")
    val graphData: List<GraphDataContainer>,
    @SerializedName("mobile_view")
    val mobileView: Int?,
    @SerializedName("total_view")
    val totalView: Int?,
) {
    data class GraphDataContainer(
        @SerializedName("date_tracked")
        val dateTracked: String?,
        @SerializedName("desktop_view")
        val desktopView: Int?,
        @SerializedName("mobile_view")
        val mobileView: Int?,
        @SerializedName("Month")
        val month: Int?,
        @SerializedName("total_view")
        val totalView: Int?,
        @SerializedName("year")
        val year: Int?
    ) {
        /**
         * Each null falls back on its own, so an entry carrying only total_view 120 yields
         * totalView 120, month 0, year 0, both view counts 0 and date "".
         */
        fun toGraphData(): TrafficReport.GraphData = TrafficReport.GraphData(
            dateTracked = dateTracked.orEmpty(),
            month = month ?: 0,
            year = year ?: 0,
            totalView = totalView ?: 0,
            desktopView = desktopView ?: 0,
            mobileView = mobileView ?: 0
        )
    }

    fun toTrafficReport(): TrafficReport {
        // Read through a nullable type because Gson fills fields by reflection and can leave this
        // non-null property null when graph_data is absent; orEmpty then gives an empty list
        // instead of a crash.
        val rawGraphData: List<GraphDataContainer>? = this.graphData
        val graphData = rawGraphData.orEmpty().map{ graph -> graph.toGraphData() }
        return TrafficReport(
            totalView = totalView ?: 0,
            bookmarkedCount = bookmarkedCount ?: 0,
            desktopView = desktopView ?: 0,
            mobileView = mobileView ?: 0,
            graphData = graphData
        )
    }
}
