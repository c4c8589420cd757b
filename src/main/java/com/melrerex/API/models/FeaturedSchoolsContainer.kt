package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class FeaturedSchoolsContainer(
    @SerializedName("results")
    val resultsContainer: ResultsContainer? = ResultsContainer(),
    @SerializedName("status")
    val status: String? = ""
) {
    /**
     * A null container or null list yields empty lists, never null. Schools whose toSchool()
     * returns null are dropped. Lists are passed by position in E, M, S order.
     */
    fun toResults(): FeaturedSchools.Results =
        resultsContainer?.run {
            FeaturedSchools.Results(
                e?.mapNotNull { it.toSchool() } ?: listOf(),
                m?.mapNotNull { it.toSchool() } ?: listOf(),
                s?.mapNotNull { it.toSchool() } ?: listOf()
            )
        } ?: FeaturedSchools.Results(listOf(), listOf(), listOf())

    data class ResultsContainer(
        @SerializedName("E")
        val e: List<FeatureSchool>? = listOf(),
        @SerializedName("M")
        val m: List<FeatureSchool>? = listOf(),
        @SerializedName("S")
        val s: List<FeatureSchool>? = listOf()
    )
}
