/*
 * Models one page of agent search results as parsed by Gson. Each raw member entry can be turned
 * into an Agent with typed fields.
 */
package com.melrerex.API.models

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.melrerex.toUri

data class AgentsSearchResults(
    @SerializedName("total") val count: Int?,
    @SerializedName("members") val members: List<Item>?
) {
    data class Item(
        @SerializedName("member_number") val memberNumber: String?,
        @SerializedName("agentkey") val agentKey: String,
        @SerializedName("firstname") val firstName: String?,
        @SerializedName("lastname") val lastName: String?,
        @SerializedName("officename") val brokerName: String?,
        @SerializedName("cer_rating") val rating: String?,
        @SerializedName("cer_compsurveynum") val ratingsCount: String?,
        @SerializedName("mls_plantinum") val mlsPlatinum: String?,
        @SerializedName("mlsorgid") val mlsOrgId: String?,
        @SerializedName("designation") val designations: String?,
        @SerializedName("photourl") val photo: String?
    ) {
        /**
         * Number text that is null or cannot be parsed becomes zero: rating "4.5" gives 4.5F, but
         * "N/A" or null gives 0F. mlsPlatinum is true only for exactly "1", so null or "true" give
         * false.
         */
        fun toAgent(): Agent {
            val uri: Uri? = toUri(photo)
            // The last five Agent arguments are always passed as null here.
            return Agent(
                memberNumber?.toIntOrNull() ?: 0,
                agentKey,
                firstName,
                lastName,
                brokerName,
                rating?.toFloatOrNull() ?: 0F,
                ratingsCount?.toIntOrNull() ?: 0,
                mlsPlatinum.equals("1"),
                mlsOrgId?.toIntOrNull() ?: 0,
                designations,
                uri,
                null,
                null,
                null,
                null,
                null
            )
        }
    }
}
