/*
 * Converts one parsed criterion entry into a SavedSearchCriteria, taking the name from the
 * caller's map key and turning a null label or value into an empty string.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class SavedSearchCriteriaInnerContainer(
    @SerializedName("label") val label: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("display_value") val displayValue: String?
) {
    fun toSavedSearchCriteria(name: String): SavedSearchCriteria {
        val v = value ?: ""
        return SavedSearchCriteria(
            name = name,
            label = label ?: "",
            value = if (valueRegex.containsMatchIn(v)) v.replace("'", "") else v,
            valueLabel = displayValue
        )
    }

    companion object {
        private val valueRegex = Regex("^'.*'$")
    }
}
