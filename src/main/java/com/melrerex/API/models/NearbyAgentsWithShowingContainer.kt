/*
 * Maps one Gson-parsed agent record from the nearby-agents-with-showing response into an Agent.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.cleanText
import com.melrerex.toUri

data class NearbyAgentsWithShowingContainer(
    @SerializedName("member_number") val memberNumber: String?,
    @SerializedName("agentkey") val agentKey: String?,
    @SerializedName("firstname") val firstName: String?,
    @SerializedName("lastname") val lastName: String?,
    @SerializedName("OfficeName") val brokerName: String?,
    @SerializedName("cer_rating") val rating: String?,
    @SerializedName("mls_plantinum") val platinum: Int?,
    @SerializedName("designation") val designations: String?,
    @SerializedName("photourl") val photoUrl: String?
) {
    /**
     * A null or blank agentKey yields null, so a caller can drop the record. Unlike
     * NearbyAgentsContainer.AgentContainer, this record takes the broker name from OfficeName and
     * the rating from cer_rating, and it keeps designations, passed through cleanText when
     * present. A rating of "4.5" becomes 4.5f, and anything that does not parse becomes 0f.
     */
    fun toAgent(): Agent? {
        return if (!agentKey.isNullOrBlank()) {
            Agent(
                memberNumber = memberNumber?.toIntOrNull(),
                agentKey = agentKey,
                firstName = firstName.cleanText(),
                lastName = lastName.cleanText(),
                brokerName = brokerName.cleanText(),
                rating = rating?.toFloatOrNull() ?: 0f,
                ratingsCount = 0,
                isPlatinum = platinum == 1,
                mlsOrgId = null,
                designations = designations?.cleanText(),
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
