/*
 * Reports success only when status is exactly "success", and a null status or any other text gives
 * false.
 */
package com.melrerex.API.response

import com.google.gson.annotations.SerializedName

data class NotInterestedResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?
) {
    fun allSucceeded(): Boolean = status == "success"
}
