/*
 * Gson-mapped server reply for a saved search. toSavedSearch turns it into the app's SavedSearch
 * by taking the owner id from the caller, stamping the current time, turning the flag strings into
 * booleans and mapping each criteria map into a criteria object.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class SavedSearchResponseContainer(@SerializedName("status") val status: String?,
                                   @SerializedName("message") val message: String?,
                                   @SerializedName("id") val id: String,
                                   @SerializedName("name") val name: String?,
                                   @SerializedName("alert") val alert: String?,
                                   @SerializedName("push") val push: String?,
                                   @SerializedName("criteria") val criteriaMap: List<Map<String, SavedSearchCriteriaInnerContainer>>?
) {

    fun toSavedSearch(userId: Long): SavedSearch {

        val savedSearchCriteriaList = criteriaMap.orEmpty().map {
            // Only the first key of each map is read, so an empty map throws here, and a null
            // value under that key throws at the !! below.
            val key = it.keys.first()
            val container = it[key]

            container!!.toSavedSearchCriteria(key)
        }

        return SavedSearch(
            id.toLong(),
            name.orEmpty(),
            userId,
            System.currentTimeMillis(),
            alert == "A",
            push == "1",
            savedSearchCriteriaList
        )

    }
}
