/*
 * Converts a parsed chat block JSON record into a ChatBlockEntry, reading the ban time with a
 * fixed US-locale pattern. A null, blank or unparseable ban time becomes a null date, and parse
 * failures are logged through Timber rather than thrown.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

import java.util.Locale

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

import timber.log.Timber

data class ChatBlockEntryContainer(
    @SerializedName("userid") var userId: String,
    @SerializedName("name") var name: String,
    @SerializedName("ban_datetime") var bannedDateString: String?
) {
    fun toChatBlockEntry() =
        ChatBlockEntry(
            userId,
            name,
            bannedDateString?.run {
                if (isNotBlank()) {
                    try {
                        LocalDateTime.parse(this, dateFormatter)
                    } catch (e: DateTimeParseException) {
                        Timber.e(e)
                        null
                    }
                } else {
                    null
                }
            }
        )

    companion object {
        // Seconds are required, so text without them fails to parse and is logged.
        private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
