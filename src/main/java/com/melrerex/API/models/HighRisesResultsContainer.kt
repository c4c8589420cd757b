/*
 * Holds one page of high-rise results as Gson parses it, with every field nullable, and turns it
 * into a HighRisesResults with missing counts set to zero.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class HighRisesResultsContainer (
        @SerializedName("max") val max: Int?,
        @SerializedName("results") val results: List<HighRiseResultContainer?>?,
        @SerializedName("start") val start: Int?,
        @SerializedName("status") val status: String?,
        @SerializedName("stop") val stop: Int?,
        @SerializedName("total") val total: Int?
){
    fun toHighRisesResult(): HighRisesResults{
        val hrResults = ArrayList<HighRiseResult>()
        for (e in results ?: listOf())
        {
            // Null entries, and entries whose conversion gives null, are dropped, so the output
            // can hold fewer items than results.
            e?.let { res ->
                res.toHighRiseResult()?.let {
                    hrResults.add(it)
                }
            }
        }
        return HighRisesResults(hrResults, start ?: 0, stop ?: 0, max ?: 0, total ?: 0)
    }
}
