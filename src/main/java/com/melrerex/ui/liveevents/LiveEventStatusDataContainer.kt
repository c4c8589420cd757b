package com.melrerex.ui.liveevents

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LiveEventStatusDataContainer(
    @SerializedName("active")
    val active: String?,
) {
    /**
     * A missing or non-numeric value is looked up as -1, which matches no status and throws.
     */
    fun toLiveEventStatus(): LiveEventStatus =
        (active?.toIntOrNull() ?: -1).fromId() ?: throw UnrecognizedLiveEventStatus(active)
}
