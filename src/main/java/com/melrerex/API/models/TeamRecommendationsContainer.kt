package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class TeamRecommendationsContainer(
    @SerializedName("total")
    val total: Int?,
    @SerializedName("result")
    val recommendations: List<AgentRecommendationContainer>?
) {
    /**
     * A null list gives showing 0 and no recommendations. total is taken separately and defaults to 0.
     */
    fun toAgentRecommendations() = AgentRecommendations(
        total = total ?: 0,
        showing = recommendations?.size ?: 0,
        recommendations = recommendations.orEmpty().map { it.toAgentRecommendation() },
    )
}
