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
     * returns null (no name) are dropped. Lists are passed by position in E, M, S order.
     */
    fun toResults(): FeaturedSchools.Results =
        resultsContainer?.run {
            FeaturedSchools.Results(
                e?.filter { it.toSchool() != null } ?: listOf(),
                m?.filter { it.toSchool() != null } ?: listOf(),
                s?.filter { it.toSchool() != null } ?: listOf()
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
