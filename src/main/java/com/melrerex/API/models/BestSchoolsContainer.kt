/*
 * Holds one page of school search results parsed from JSON and turns its entries into School
 * objects.
 */
package com.melrerex.API.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BestSchoolsContainer(
    @SerializedName("max") val max: Int,
    @SerializedName("results") val results: List<FeatureSchool>,
    @SerializedName("start") val start: Int,
    @SerializedName("status") val status: String,
    @SerializedName("stop") val stop: Int,
    @SerializedName("total") val total: String
) {
    fun toSchools(): List<School> {
        val list = mutableListOf<School>()
        results.forEach {
            // Entries whose toSchool returns null are dropped, so the returned list can be shorter
            // than results.
            it.toSchool()?.let(list::add)
        }
        return list
    }
}
