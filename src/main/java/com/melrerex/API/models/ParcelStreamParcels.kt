/*
 * Mirrors the nested Response, Results, Data and Row JSON of a parcel lookup, with every level
 * nullable. It exposes the first row and all row geometries parsed as WKT polygons.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.Utils.WktParser
import com.melrerex.Utils.WktPolygon
import timber.log.Timber

data class ParcelStreamParcels(
    @SerializedName("Response") val response: Response?

) {
    /**
     * Null when any level is missing or the row list is empty.
     */
    val firstRow: Row? get() = response?.results?.data?.rows?.firstOrNull()
    val polygons: List<WktPolygon>
        get() = buildList {
            response?.results?.data?.rows
                ?.map { it.geometry }
                .orEmpty()
                .filterNotNull()
                .filter { it.isNotBlank() }
                .forEach { geometry ->
                    try {
                        addAll(WktParser.parse(geometry))
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
        }

    data class Response(
        @SerializedName("Results") val results: Results?,
        @SerializedName("status") val status: String?
    )

    data class Results(
        @SerializedName("Data") val data: Data?
    )

    data class Data(
        @SerializedName("Row") val rows: List<Row>?
    )

    data class Row(
        @SerializedName("GEOMETRY") val geometry: String?,
        @SerializedName("LOCID") val locId: String?
    )
}
