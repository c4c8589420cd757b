package com.melrerex.ui.liveevents

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.melrerex.toUri

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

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
     * Null only when no Uri can be built; a missing id becomes empty, a missing or unparsable
     * duration 0.
     */
    fun toLiveEventVideoAsset(): LiveEventVideoAsset? {
        val url = urlString.toUri() ?: return null
        val assetId = id.orEmpty()
        val duration = duration?.toFloatOrNull() ?: 0f
        val createdAt = createdDate.let {
            // kk is clock-hour 1–24; a null or malformed created_on throws from parse.
            val pattern = "yyyy-MM-dd kk:mm:ss"
            LocalDateTime.parse(it, DateTimeFormatter.ofPattern(pattern, Locale.US))
                .atZone(LiveEventShareHelper.zone)
        }

        return LiveEventVideoAsset(
            id = assetId,
            url = url,
            duration = duration,
            createdDate = createdAt,
        )
    }
}
