package com.melrerex.API.models

import S5.c_2

data class FeaturedSchoolsContainer(
    @c_2("results")
    val resultsContainer: ResultsContainer? = ResultsContainer(),
    @c_2("status")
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
        @c_2("E")
        val e: List<FeatureSchool>? = listOf(),
        @c_2("M")
        val m: List<FeatureSchool>? = listOf(),
        @c_2("S")
        val s: List<FeatureSchool>? = listOf()
    )
}
