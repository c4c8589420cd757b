/*
 * Models a Gson-deserialized school explorer response holding four nullable lists: articles,
 * cities, counties and zip codes. toSchoolExplorer turns it into a SchoolExplorer. Each location
 * container maps to the same SchoolInfo shape of a name, an integer count and a URL passed through
 * AppUtils.formatUrl.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.Utils.AppUtils

data class SchoolExplorerContainer(
    @SerializedName("articles")
    val articlesContainer: List<ArticleContainer>?,
    @SerializedName("cities")
    val citiesContainer: List<CityContainer>?,
    @SerializedName("counties")
    val countiesContainer: List<CountyContainer>?,
    @SerializedName("zipcodes")
    val zipcodesContainer: List<ZipcodeContainer>?
) {
    /**
     * A missing list becomes an empty list, so the result always gets four non-null lists, in the
     * order articles, cities, counties, zip codes.
     */
    fun toSchoolExplorer(): SchoolExplorer = SchoolExplorer(
        articlesContainer.orEmpty().map { it.toArticle() },
        citiesContainer.orEmpty().map { it.toSchoolInfo() },
        countiesContainer.orEmpty().map { it.toSchoolInfo() },
        zipcodesContainer.orEmpty().map { it.toSchoolInfo() }
    )

    data class CityContainer(
        @SerializedName("campus_count")
        val campusCount: String?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("url")
        val url: String?
    ) {
        // Commas are stripped before parsing, so "1,234" becomes 1234. Null, empty or non-numeric
        // text becomes 0, and a null city becomes an empty name.
        fun toSchoolInfo(): SchoolExplorer.SchoolInfo = SchoolExplorer.SchoolInfo(
            city.orEmpty(),
            campusCount.orEmpty().replace(",", "").toIntOrNull() ?: 0,
            AppUtils.formatUrl(url)
        )
    }

    data class CountyContainer(
        @SerializedName("county_name")
        val countyName: String?,
        @SerializedName("district_count")
        val districtCount: String?,
        @SerializedName("url")
        val url: String?
    ) {
        /**
         * The county name and district count follow the same null and comma rules.
         */
        fun toSchoolInfo(): SchoolExplorer.SchoolInfo = SchoolExplorer.SchoolInfo(
            countyName.orEmpty(),
            districtCount.orEmpty().replace(",", "").toIntOrNull() ?: 0,
            AppUtils.formatUrl(url)
        )
    }

    data class ZipcodeContainer(
        @SerializedName("students_count")
        val studentsCount: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("zipcode")
        val zipcode: String?
    ) {
        /**
         * The zip code is the name, and the students count is parsed like the other counts.
         */
        fun toSchoolInfo(): SchoolExplorer.SchoolInfo = SchoolExplorer.SchoolInfo(
            zipcode.orEmpty(),
            studentsCount.orEmpty().replace(",", "").toIntOrNull() ?: 0,
            AppUtils.formatUrl(url)
        )
    }
}
