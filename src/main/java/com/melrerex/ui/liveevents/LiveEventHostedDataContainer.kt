/*
 * Maps Gson-read hosted event JSON to LiveEventHostedData, parsing the date text into a zoned time
 * and filling missing agent fields with defaults.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.melrerex.ViewUtils

import java.util.Locale

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

import timber.log.Timber

@Keep
data class LiveEventHostedDataContainer(
    @SerializedName("status")
    val status: String?,
    @SerializedName("date")
    val dateString: String?,
    @SerializedName("listing_agent")
    val listingAgentContainer: LiveEventHostedDataAgentContainer?,
) {
    fun toLiveEventHostedData(): LiveEventHostedData {
        // A null or empty date gives a null date rather than a parse error.
        val date = if (dateString.isNullOrEmpty()) {
            null
        } else {
            try {
                // Expects year-month-day, a space, then clock-hour (kk, 1 to 24), minutes and
                // seconds; the parsed time has no zone until it is pinned to
                // LiveEventShareHelper.zone.
                LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd kk:mm:ss", Locale.US))
                    .atZone(LiveEventShareHelper.zone)
            } catch (exception: DateTimeParseException) {
                // Only parse errors are caught; they are logged and conversion goes on with a null
                // date.
                Timber.e(exception)
                null
            }
        }

        // isApproved needs exactly "approved"; a null agent gives empty key and names, and
        // memberNumber is null unless the text is a whole number, so "12a" gives null.
        return LiveEventHostedData(
            isApproved = status == "approved",
            date = date,
            agentKey = listingAgentContainer?.agentKey ?: "",
            memberNumber = listingAgentContainer?.memberNumber?.toIntOrNull(),
            firstName = listingAgentContainer?.firstName ?: "",
            lastName = listingAgentContainer?.lastName ?: "",
            photo = ViewUtils.parseUri(listingAgentContainer?.photo),
        )
    }
}
