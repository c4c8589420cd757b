package com.melrerex.API.models

import timber.log.Timber
import S5.c_2
import com.melrerex.AppUtils
import com.melrerex.Utils.PolygonParser
import com.melrerex.Utils.Polygon

data class HomeNeighborhoodsContainer(
    @field:c_2("id")
    val id: String?,

    @field:c_2("average_price_formatted")
    val averagePriceFormatted: String?,

    @field:c_2("homes_count")
    val homesCount: String?,

    @field:c_2("name")
    val name: String?,

    @field:c_2("url")
    val url: String?,

    @field:c_2("poly_string")
    val polygonString: String?
) {

    fun toHomeNeighborhoods(): HomeNeighborhoods {
        var polygons: List<Polygon> = emptyList()
        // A null or blank poly_string leaves the neighborhood with no polygons.
        if (!polygonString.isNullOrBlank()) {
            try {
                polygons = PolygonParser.parse(polygonString)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        // Missing text fields become empty strings.
        return HomeNeighborhoods(
            id = id.orEmpty(),
            averagePriceFormatted = averagePriceFormatted.orEmpty(),
            homesCount = homesCount.orEmpty(),
            name = name.orEmpty(),
            url = AppUtils.parseUri(url),
            polygons = polygons
        )
    }
}
