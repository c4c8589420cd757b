/*
 * Maps one raw showing record from Gson into a MyListingShowing. The start and end strings are
 * parsed into zoned times, and the showing is rejected when either one is missing or malformed.
 * The other fields never cause rejection and fall back to empty strings, -1 or null Uris instead.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrerex.toUriOrNull
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

@Keep
data class MyListingShowingContainer(
    @SerializedName("eventid")
    val id: String?,
    @SerializedName("eventname")
    val name: String?,
    @SerializedName("fullstreetaddress")
    val address: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("zip")
    val zipCode: String?,
    @SerializedName("photoprimary")
    val photoUrl: String?,
    @SerializedName("fromdate")
    val startDateTimeString: String?,
    @SerializedName("todate")
    val endDateTimeString: String?,
    @SerializedName("agentname")
    val agentName: String?,
    @SerializedName("member_number")
    val agentMemberNumber: String?,
    @SerializedName("agentkey")
    val agentKey: String?,
    @SerializedName("photoUrl")
    val agentPhotoUrl: String?,
    @SerializedName("report_url")
    val reportUrl: String?
) {
    fun toMyListingShowing(): MyListingShowing? {
        // If either string is null or empty, start stays null, which also skips end parsing and
        // makes the whole conversion return null.
        val startDateTime = if (startDateTimeString.isNullOrEmpty() || endDateTimeString.isNullOrEmpty()) {
            null
        } else try {
            // kk reads the clock hour of day from 1 to 24, so the text must be a date, a space and
            // a time with seconds; a mismatch is logged and becomes null instead of being thrown.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd kk:mm:ss", Locale.US)
            // The wall-clock time is tied to LiveEventShareHelper.zone, not the device zone, so
            // the same string yields the same instant on every device.
            LocalDateTime.parse(
                startDateTimeString,
                formatter
            ).atZone(LiveEventShareHelper.zone)
        } catch (e: DateTimeParseException) {
            Timber.e(e)
            null
        }
        // The end date is only parsed once the start date was parsed successfully
        val endDateTime = if (startDateTime == null) {
            null
        } else try {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd kk:mm:ss", Locale.US)
            LocalDateTime.parse(
                endDateTimeString,
                formatter
            ).atZone(LiveEventShareHelper.zone)
        } catch (e: DateTimeParseException) {
            Timber.e(e)
            null
        }
        // Returning null lets toMyListingShowingList drop showings with unusable times.
        return if (startDateTime == null || endDateTime == null) {
            null
        } else {
            MyListingShowing(
                id = id?.toIntOrNull() ?: -1,
                name = name.orEmpty(),
                address1 = address.orEmpty(),
                address2 = "${city.orEmpty()}, ${state.orEmpty()} ${zipCode.orEmpty()}",
                photoUrl = photoUrl.toUriOrNull(),
                startDateTime = startDateTime,
                endDateTime = endDateTime,
                agentName = agentName.orEmpty(),
                agentMemberNumber = agentMemberNumber?.toIntOrNull() ?: -1,
                agentKey = agentKey.orEmpty(),
                agentPhotoUrl = agentPhotoUrl.toUriOrNull(),
                reportUrl = reportUrl.toUriOrNull()
            )
        }
    }
}
