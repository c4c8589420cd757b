/*
 * Gson-mapped top level of a Foursquare result, exposing the venues of the group named
 * "recommended".
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class FoursquareResultContainer
(
    @SerializedName("meta")     val meta: FoursquareResultMetaContainer?,
    @SerializedName("response") val response: FoursquareResultResponseContainer?
)
{

    /** Retrieve [FoursquareVenue]s nested inside the "recommended" group */
    fun venues(): List<FoursquareVenue>
    {
        // Returns an empty list when the response, its groups or that group is missing, and drops
        // items whose venue fails to convert.
        return response?.groups?.firstOrNull{ it.name == "recommended" }?.items?.mapNotNull { it.venue?.toFoursquareVenue() } ?: emptyList()
    }
}
