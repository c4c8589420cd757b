/*
 * Wraps the status response Gson reads and hands its data part to LiveEventStatusDataContainer for
 * conversion.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LiveEventStatusContainer(
    @SerializedName("success")
    val success: String?,
    @SerializedName("data")
    val data: LiveEventStatusDataContainer?,
) {
    /**
     * A missing data part gives null; success is not checked here.
     */
    fun toLiveEventStatus(): LiveEventStatus? {
        return data?.toLiveEventStatus()
    }
}
