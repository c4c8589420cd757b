/*
 * Turns the Gson-parsed "results" array of nearby agents into a NearbyAgents model. Each
 * AgentContainer becomes an Agent through toAgent, and entries that yield null are dropped.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.cleanText
import com.melrerex.toUri

data class NearbyAgentsContainer(
    @SerializedName("results") val agents: List<AgentContainer>?
) {
    fun toNearbyAgents(): NearbyAgents {
        // A null results array gives an empty list, and records with no usable agentKey are
        // skipped without failing the rest.
        val agentList = agents?.mapNotNull(AgentContainer::toAgent) ?: emptyList()

        return NearbyAgents(agentList)
    }

    data class AgentContainer(
        @SerializedName("membernumber") val memberNumber: String?,
        @SerializedName("agentkey") val agentKey: String?,
        @SerializedName("firstname") val firstName: String?,
        @SerializedName("lastname") val lastName: String?,
        @SerializedName("broker_name") val brokerName: String?,
        @SerializedName("rating") val rating: String?,
        @SerializedName("mls_plantinum") val platinum: Int?,
        @SerializedName("photourl") val photoUrl: String?
    ) {
        /**
         * Returns null when agentKey is null, empty or whitespace. memberNumber "123" becomes 123,
         * while "abc" becomes null. A rating of "4.5" becomes 4.5f, and a missing or non-numeric
         * rating becomes 0f. Only a platinum value of exactly 1 sets isPlatinum. Fields this
         * record lacks are set to null or 0.
         */
        fun toAgent(): Agent? {
            return if (!agentKey.isNullOrBlank()) {
                Agent(
                    memberNumber = memberNumber?.toIntOrNull(),
                    agentKey = agentKey,
                    firstName = firstName?.cleanText(),
                    lastName = lastName?.cleanText(),
                    brokerName = brokerName.cleanText(),
                    rating = rating?.toFloatOrNull() ?: 0f,
                    ratingsCount = 0,
                    isPlatinum = platinum == 1,
                    mlsOrgId = null,
                    designations = null,
                    photo = photoUrl.toUri(),
                    photoLarge = null,
                    phone = null,
                    email = null,
                    bioUrl = null,
                    websiteUrl = null
                )
            } else null
        }
    }
}
