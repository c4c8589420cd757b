/*
 * Describes the JSON of available school search filter options as lists of strings, mapped through
 * the SerializedName keys, while Keep stops code shrinking from removing or renaming the class.
 */
package com.melrerex.API.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SchoolFilters(
    @SerializedName("cities")
    val cities: List<String> = emptyList(),
    @SerializedName("districts")
    val districts: List<String> = emptyList(),
    @SerializedName("districts_value")
    val districtsValue: List<String> = emptyList(),
    @SerializedName("grade_types")
    val gradeTypes: List<String> = emptyList(),
    @SerializedName("sat_average_scores")
    val satAverageScores: List<String> = emptyList(),
    @SerializedName("search_areas")
    val searchAreas: List<String> = emptyList(),
    @SerializedName("zip_codes")
    val zipCodes: List<String> = emptyList()
)
