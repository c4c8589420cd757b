/*
 * Turns a Gson-read video asset record of strings into a LiveEventVideoAsset. It parses duration
 * as a float and created_on as a local date-time, which it places in LiveEventShareHelper.zone.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.melrerex.toUri

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

import java.util.Locale

@Keep
data class LiveEventVideoAssetContainer(
    @SerializedName("asset_id")
    val id: String?,
    @SerializedName("asset_value")
    val urlString: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("created_on")
    val createdDate: String?,
) {
    /**
     * Null when no Uri can be built or created_on is missing or malformed; a missing id becomes
     * empty, a missing or unparsable duration 0.
     */
    fun toLiveEventVideoAsset(): LiveEventVideoAsset? {
        // The Uri is checked first, so a record without one returns null before the date is
        // parsed.
        val url = urlString.toUri() ?: return null
        val assetId = id.orEmpty()
        // For example, "12.5" gives 12.5f, while "abc" or null gives 0f.
        val duration = duration?.toFloatOrNull() ?: 0f
        val createdAt = createdDate?.let {
            // kk is clock-hour 1–24.
            val pattern = "yyyy-MM-dd kk:mm:ss"
            // Only DateTimeParseException is caught, and the resulting null then triggers the
            // early return below.
            try {
                LocalDateTime.parse(it, DateTimeFormatter.ofPattern(pattern, Locale.US))
                    .atZone(LiveEventShareHelper.zone)
            } catch (e: DateTimeParseException) {
                null
            }
        } ?: return null

        return LiveEventVideoAsset(
            id = assetId,
            url = url,
            duration = duration,
            createdDate = createdAt,
        )
    }
}
