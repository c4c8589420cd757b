/*
 * Holds one showing-history record as the raw strings Gson reads from JSON and turns it into a
 * typed ShowingHistory. Each date string is parsed with one shared formatter kept in the companion
 * object. A date that fails to parse is logged and treated as absent. Numbers that can't be read
 * become 0, and missing text becomes an empty string.
 */
package com.melrerex.API.models

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.melrerex.toUriOrNull
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber
import java.util.Locale

data class ShowingHistoryContainer(
    @SerializedName("lead_id")
    val leadId: String?,
    @SerializedName("member_number")
    val memberNumber: String?,
    @SerializedName("agent_key")
    val agentKey: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("agent_photo_url")
    val agentPhotoUrlString: String?,
    @SerializedName("contact_date")
    val contactDateString: String?,
    @SerializedName("appt_dt1")
    val appointmentDate1String: String?,
    @SerializedName("appt_dt2")
    val appointmentDate2String: String?
) {

    // Returns null unless both the contact date and the first appointment date parse.
    fun toShowingHistory(): ShowingHistory? {
        // A null or blank string gives null without logging anything. Only a non-blank string that
        // doesn't match the pattern reaches the catch block. The same steps repeat below for both
        // appointment dates.
        val contactDate = contactDateString?.takeIf { it.isNotBlank() }?.let {
            try {
                LocalDateTime.parse(contactDateString, dateTimeFormatter)
            } catch (e: DateTimeParseException) {
                Timber.e(e)
                null
            }
        }
        val appointmentDate1 = appointmentDate1String?.takeIf { it.isNotBlank() }?.let {
            try {
                LocalDateTime.parse(appointmentDate1String, dateTimeFormatter)
            } catch (e: DateTimeParseException) {
                Timber.e(e)
                null
            }
        }
        val appointmentDate2 = appointmentDate2String?.takeIf { it.isNotBlank() }?.let {
            try {
                LocalDateTime.parse(appointmentDate2String, dateTimeFormatter)
            } catch (e: DateTimeParseException) {
                Timber.e(e)
                null
            }
        }
        // The second appointment date is not checked here, so a ShowingHistory can be built with
        // appointmentDate2 left null.
        if (contactDate == null || appointmentDate1 == null) return null

        // The numeric fields fall back to 0 when they are null or not numeric. For example, a
        // leadId of "12a" gives 0, and a memberNumber of "42" gives 42.
        return ShowingHistory(
            leadId = leadId?.toLongOrNull() ?: 0,
            memberNumber = memberNumber?.toIntOrNull() ?: 0,
            agentKey = agentKey ?: "",
            firstName = firstName ?: "",
            lastName = lastName ?: "",
            agentPhotoUrl = agentPhotoUrlString.toUriOrNull(),
            contactDate = contactDate,
            appointmentDate1 = appointmentDate1,
            appointmentDate2 = appointmentDate2
        )
    }

    companion object {
        /**
         * The pattern requires a single space between date and time, a 24-hour clock and whole
         * seconds. A value with a "T" separator or fractional seconds throws
         * DateTimeParseException and becomes null. Locale.US stops the device's locale from
         * changing how the text is parsed.
         */
        private val dateTimeFormatter = DateTimeFormatter.ofPattern(
            "yyyy-MM-dd HH:mm:ss", Locale.US
        )
    }
}
