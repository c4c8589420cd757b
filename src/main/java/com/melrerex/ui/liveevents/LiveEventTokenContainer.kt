/*
 * Wraps a Gson-read status and data payload. The conversion yields null when data is missing or
 * any credential is blank.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LiveEventTokenContainer(
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val dataContainer: LiveEventTokenDataContainer?,
) {
    fun toLiveEventToken(): LiveEventToken? = dataContainer?.toLiveEventToken()
}
