/*
 * Holds the participant total as Gson reads it.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LiveEventParticipantsContainer(
    @SerializedName("total")
    val total: String?,
) {
    /**
     * Null or non-numeric text such as "n/a" gives 0; "12" gives 12.
     */
    fun toTotal(): Int {
        return total?.toIntOrNull() ?: 0
    }
}
