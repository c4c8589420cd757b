/*
 * Holds one open-house entry as Gson fills it from JSON, with every field a nullable string.
 * toOpenHouse turns it into an OpenHouse by parsing both date strings in the zone from
 * LiveEventShareHelper and handing the nested event details to OpenHouseEventDetailsContainer for
 * their own conversion. The entry also moves through a Parcel: writeToParcel writes eight strings,
 * then a presence flag, then the nested container. OpenHouseContainerCreator must read them back
 * in that same order.
 */
package com.melrerex.ui.listing_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrerex.toUri
import com.melrerex.ui.liveevents.LiveEventShareHelper
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber
import java.util.Locale

@Keep
data class OpenHouseContainer(
    @SerializedName("openhouse_id") val id: String?,
    @SerializedName("fromdate") val fromDate: String?,
    @SerializedName("todate") val toDate: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("shareable_url") val shareUrl: String?,
    @SerializedName("view_url") val viewUrl: String?,
    @SerializedName("request_video_link") val requestVideoUrl: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("event_detail") val eventDetails: OpenHouseEventDetailsContainer?
) : Parcelable {

    /**
     * Returns null unless fromValue recognises the type and both dates parse. For example, if
     * fromDate parses but toDate throws, startTime is set, endTime stays null and the result is
     * null.
     */
    fun toOpenHouse(): OpenHouse? {
        val type = fromValue(type)
        var startTime: ZonedDateTime? = null
        var endTime: ZonedDateTime? = null

        if (!fromDate.isNullOrEmpty() && !toDate.isNullOrEmpty()) {
            try {
                // The kk pattern reads clock-hour-of-day, whose range is 1 to 24, rather than HH's
                // 0 to 23, and Locale.US fixes the formatting symbols.
                val pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd kk:mm:ss", Locale.US)
                startTime = LocalDateTime
                    .parse(fromDate, pattern)
                    .atZone(LiveEventShareHelper.zone)
                endTime = LocalDateTime
                    .parse(toDate, pattern)
                    .atZone(LiveEventShareHelper.zone)
            } catch (e: DateTimeParseException) {
                // The parse error is only logged, and whichever time is still null makes
                // toOpenHouse return null below.
                Timber.e(e)
            }
        }

        // An open house needs a known type and both parsed dates
        return if (type != null && startTime != null && endTime != null) {
            // A missing or non-numeric id becomes -1 and a missing description becomes empty.
            // eventDetails can still be null here when the nested status is not recognised.
            OpenHouse(
                id = id?.toIntOrNull() ?: -1,
                startDateTime = startTime,
                endDateTime = endTime,
                description = description ?: "",
                shareUrl = shareUrl.toUri(),
                viewUrl = viewUrl.toUri(),
                requestVideoUrl = requestVideoUrl.toUri(),
                type = type,
                eventDetails = eventDetails?.toOpenHouseEventDetails()
            )
        } else {
            null
        }
    }

    override fun describeContents() = 0

    /**
     * Fields go out in a fixed order that createFromParcel reads back, so adding or moving a field
     * means changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(fromDate)
        out.writeString(toDate)
        out.writeString(description)
        out.writeString(shareUrl)
        out.writeString(viewUrl)
        out.writeString(requestVideoUrl)
        out.writeString(type)
        // Presence flag, then the nested details if any
        if (eventDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested container appends its own fields right after the flag, and its CREATOR
            // reads them next.
            eventDetails.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenHouseContainer> = OpenHouseContainerCreator()
    }

    class OpenHouseContainerCreator : Parcelable.Creator<OpenHouseContainer> {
        override fun createFromParcel(source: Parcel) = OpenHouseContainer(
            id = source.readString(),
            fromDate = source.readString(),
            toDate = source.readString(),
            description = source.readString(),
            shareUrl = source.readString(),
            viewUrl = source.readString(),
            requestVideoUrl = source.readString(),
            type = source.readString(),
            eventDetails = if (source.readInt() == 0) {
                // A 0 flag means no nested details were written, so nothing more is read.
                null
            } else {
                OpenHouseEventDetailsContainer.CREATOR.createFromParcel(source)
            }
        )

        /**
         * Returns an array filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<OpenHouseContainer?>(size)
    }
}
