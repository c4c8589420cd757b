/*
 * Turns a date string plus start and end clock strings into zoned start and end times in
 * LiveEventShareHelper.zone, returning a pair of nulls when input is missing or unparseable.
 */
package com.melrerex.ui.liveevents

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber
import java.util.Locale

private fun parseTimeBounds(
    date: String?,
    startTime: String?,
    endTime: String?
): Pair<ZonedDateTime?, ZonedDateTime?> {
    // All three strings must be non-empty, or neither bound is produced.
    if (
        date.isNullOrEmpty() ||
        startTime.isNullOrEmpty() ||
        endTime.isNullOrEmpty()
    ) {
        return null to null
    } else {
        try {
            val parsedDate = LocalDate.parse(date)
            // Times look like "2:05 PM", which becomes 14:05; Locale.US fixes the AM/PM text.
            val parsedStartTime = LocalTime.parse(startTime, DateTimeFormatter.ofPattern("h:mm a", Locale.US))
            val parsedEndTime = LocalTime.parse(endTime, DateTimeFormatter.ofPattern("h:mm a", Locale.US))

            // Both bounds use the same date, so an end clock earlier than the start gives an end
            // before the start.
            val start = parsedDate.atTime(parsedStartTime)
                .atZone(LiveEventShareHelper.zone)
            val end = parsedDate.atTime(parsedEndTime)
                .atZone(LiveEventShareHelper.zone)

            return start to end
        } catch (e: DateTimeParseException) {
            Timber.e(e)
            return null to null
        }
    }
}

fun parseTimeRange(date: String?, startTime: String?, endTime: String?): Pair<ZonedDateTime?, ZonedDateTime?> {
    return parseTimeBounds(date, startTime, endTime)
}
