/*
 * toAvmData converts each result in order and discards both report flags.
 */
package com.melrerex.API.models

data class AvmDataResults(
    val results: List<AvmDataContainer>,
    val hasTrackedReport: Boolean,
    val showTrackReport: Boolean
) {
    fun toAvmData() = this.results.map { it.toAvmData() }
}
