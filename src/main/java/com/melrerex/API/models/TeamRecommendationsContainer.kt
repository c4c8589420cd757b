package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class TeamRecommendationsContainer(
    @SerializedName("total")
    val total: Int?,
    @SerializedName("result")
    val recommendations: List<AgentRecommendationContainer>?
) {
    /**
     * A null list gives count 0 and an empty result. total is taken separately and defaults to 0.
     */
    fun toAgentRecommendations() = AgentRecommendations(
        total = total ?: 0,
        count = recommendations?.size ?: 0,
        result = recommendations.orEmpty().map { it.toAgentRecommendation() },
    )
}
