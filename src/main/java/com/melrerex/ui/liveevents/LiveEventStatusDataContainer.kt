package com.melrerex.ui.liveevents

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LiveEventStatusDataContainer(
    @SerializedName("active")
    val active: String?,
) {
    /**
     * A missing or non-numeric value reaches fromId as -1.
     */
    fun toLiveEventStatus(): LiveEventStatus = fromId(active?.toIntOrNull() ?: -1)
}
