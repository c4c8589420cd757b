/*
 * Builds a roster from parsed JSON; a null list becomes empty and agents converting to null are
 * dropped.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class BrokerAgentsRosterContainer(
    @SerializedName("agents") val agents: List<BrokerDetailsContainer.AgentContainer>?
) {
    fun toBrokerAgentsRoster() = BrokerAgentsRoster(agents?.mapNotNull { it.toAgent() } ?: emptyList())
}
