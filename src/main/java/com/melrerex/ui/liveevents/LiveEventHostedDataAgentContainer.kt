/*
 * Holds the listing agent fields Gson reads from JSON; any may be null, and
 * LiveEventHostedDataContainer swaps them for defaults.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LiveEventHostedDataAgentContainer(
    @SerializedName("agentkey")
    val agentKey: String?,
    @SerializedName("member_number")
    val memberNumber: String?,
    @SerializedName("firstname")
    val firstName: String?,
    @SerializedName("lastname")
    val lastName: String?,
    @SerializedName("photo")
    val photo: String?,
)
