/*
 * Labels an epoch-millisecond time as Today, Yesterday or an M/d/yy date, comparing it in the
 * device's default zone with today's and yesterday's midnight.
 */
package com.melrerex.ui.dashboard.notifications

import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

object RelativeDateFormatter {
    private val DATE_FORMATTER = DateTimeFormatter.ofPattern("M/d/yy", Locale.US)
    fun formatRelativeDate(millis: Long): String {
        val dateTime =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
        return when {
            // This check runs first, so any time after today's midnight, including a future one,
            // is Today.
            dateTime.isAfter(LocalDate.now().atStartOfDay()) -> "Today"
            dateTime.isAfter(LocalDate.now().atStartOfDay().minusDays(1)) -> "Yesterday"
            else -> DATE_FORMATTER.format(dateTime)
        }
    }
}
