/*
 * Holds a neighborhood recommendation as decoded from JSON, with all fields as nullable strings,
 * and converts it into a RecommendationNeighborhood. Numbers are parsed leniently and the WKT
 * polygon text is parsed into polygons.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.Utils.WktParser
import com.melrerex.Utils.WktPolygon
import com.melrerex.ViewUtils

import timber.log.Timber

data class RecommendationNeighborhoodContainer(
    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("city")
    val city: String?,

    @SerializedName("zip_code")
    val zipCode: String?,

    @SerializedName("sale_count")
    val listingsCount: String?,

    @SerializedName("avg_price")
    val averagePrice: String?,

    @SerializedName("url")
    val urlString: String?,

    @SerializedName("poly_string")
    val polygonString: String?,
) {
    fun toRecommendationNeighborhood(): RecommendationNeighborhood {
        // The URL is required: if toUri yields null, the non-null assertion throws and the whole
        // conversion fails.
        val url = ViewUtils.toUri(urlString)!!

        val polygons = polygonString.let {
            if (it.isNullOrBlank()) emptyList<WktPolygon>()
            else try {
                WktParser.parse(it)
            } catch (e: Exception) {
                Timber.e(e)
                emptyList()
            }
        }

        // Unparseable numbers fall back to defaults: an id of "x" becomes -1, and the counts
        // become 0.
        return RecommendationNeighborhood(
            id = id.orEmpty().toIntOrNull() ?: -1,
            name = name.orEmpty(),
            city = city.orEmpty(),
            zipCode = zipCode.orEmpty(),
            listingsCount = listingsCount.orEmpty().toIntOrNull() ?: 0,
            averagePrice = averagePrice.orEmpty().toIntOrNull() ?: 0,
            url = url,
            polygons = polygons,
        )
    }
}
