/*
 * Converts the deserialized recommendations response into AgentRecommendations, turning missing
 * counts into 0.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class AgentRecommendationsContainer(
    @SerializedName("total") val total: Int?,
    @SerializedName("showing") val showing: Int?,
    @SerializedName("results") val recommendations: List<AgentRecommendationContainer>?
) {
    fun toAgentRecommendations() = AgentRecommendations(
        total = total ?: 0,
        showing = showing ?: 0,
        recommendations = recommendations.orEmpty().map { it.toAgentRecommendation() }
    )
}
