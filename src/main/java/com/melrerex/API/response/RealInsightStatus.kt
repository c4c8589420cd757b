/*
 * Models a subscription status response whose subscribed flag counts as true only when its text is
 * exactly "1".
 */
package com.melrerex.API.response

import com.google.gson.annotations.SerializedName

data class RealInsightStatus(
    @SerializedName("status")
    val status: String,
    @SerializedName("subscribed")
    val subscribed: String,
) {
    fun isSubscribed() = subscribed == "1"
}
