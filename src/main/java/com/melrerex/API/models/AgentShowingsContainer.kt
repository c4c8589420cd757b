/*
 * Converts the top-level JSON into AgentShowings: a missing total becomes 0 and missing results
 * become an empty list, and each item converts via toAgentShowing, which may throw.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class AgentShowingsContainer(
    @SerializedName("total") val total: Int?,
    @SerializedName("results") val showings: List<AgentShowingContainer>?
) {
    fun toAgentShowings(): AgentShowings = AgentShowings(
        total = total ?: 0,
        showings = (showings ?: emptyList()).map { showingContainer -> showingContainer.toAgentShowing() }
    )
}
