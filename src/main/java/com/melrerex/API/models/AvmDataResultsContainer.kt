/*
 * Wraps the list under the JSON key result and maps each entry to AvmData, treating a null list as
 * empty.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class AvmDataResultsContainer(@SerializedName("result") val results: List<AvmDataContainer>?) {
    fun toAvmData(): List<AvmData> {
        return (results ?: emptyList()).map { result ->
            result.toAvmData()
        }
    }
}
