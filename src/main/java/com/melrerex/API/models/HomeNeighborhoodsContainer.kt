/*
 * Gson fills this nullable form of a neighborhood from JSON, and toHomeNeighborhoods turns it into
 * the non-null HomeNeighborhoods used by the rest of the code.
 */
package com.melrerex.API.models

import timber.log.Timber
import com.google.gson.annotations.SerializedName
import com.melrerex.Utils.AppUtils
import com.melrerex.Utils.WktParser
import com.melrerex.Utils.WktPolygon

data class HomeNeighborhoodsContainer(
    @field:SerializedName("id")
    val id: String?,

    @field:SerializedName("average_price_formatted")
    val averagePriceFormatted: String?,

    @field:SerializedName("homes_count")
    val homesCount: String?,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("url")
    val url: String?,

    @field:SerializedName("poly_string")
    val polygonString: String?
) {

    /**
     * Null text fields become empty strings, url goes through AppUtils.parseUri, and the polygon
     * text is parsed by WktParser.
     */
    fun toHomeNeighborhoods(): HomeNeighborhoods {
        var polygons: List<WktPolygon> = emptyList()
        // When the polygon text is null or blank, no parse happens and the list stays empty.
        if (!polygonString.isNullOrBlank()) {
            try {
                polygons = WktParser.parse(polygonString)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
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
