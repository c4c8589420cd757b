/*
 * Turns a chosen showing time into device-facing output: addToCalendar hands a prefilled event to
 * whichever calendar app handles the insert intent, and formatScheduleText renders an optional
 * date-time into a string resource. Both take a LocalDateTime with no zone, and only the calendar
 * path attaches one, the device's default.
 */
package com.melrerex.ui.details.scheduleshowing

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.widget.Toast
import java.util.Locale
import org.threeten.bp.DateTimeException
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.androidapp.R
import timber.log.Timber

object ScheduleShowingHelper {

    /**
     * Fixed to US English so month abbreviations and the AM/PM marker stay the same whatever the
     * device locale; e.g. 3:05 in the afternoon renders as "3:05 PM" through TIME_FORMAT.
     */
    private val DATE_FORMAT = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)
    private val TIME_FORMAT = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

    fun addToCalendar(context: Context, target: ShowingTarget, dateTime: LocalDateTime) {
        Intent(Intent.ACTION_INSERT).apply {
            type = "vnd.android.cursor.item/event"
            putExtra(
                Events.TITLE, context.getString(R.string.showingCalendarTitle, target.address)
            )
            putExtra(Events.EVENT_LOCATION, target.fullAddress)

            putExtra(
                Events.DESCRIPTION, String.format(
                    context.getString(R.string.showingCalendarDescription),
                    target.shareUrl?.toString(),
                    target.fullAddress
                )
            )
            putExtra(Events.ALL_DAY, false)

            // The local time is interpreted in the device's time zone
            putExtra(
                CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            )
        }.let {
            // A device with no activity for this intent throws here, and the user gets a long
            // toast instead of a crash.
            try {
                context.startActivity(it)
            } catch (_: ActivityNotFoundException) {
                Toast.makeText(context, R.string.calendarAppNotFound, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * A null dateTime yields the resource with empty date and time parts. A format failure on the
     * date blanks only the date, while a failure on the time returns early with the date kept and
     * the time empty.
     */
    fun formatScheduleText(context: Context, dateTime: LocalDateTime?): String {
        val date = dateTime?.let {
            try {
                it.format(DATE_FORMAT)
            } catch (e: DateTimeException) {
                Timber.e(e)
                ""
            }
        } ?: ""
        val time = if (dateTime == null) {
            ""
        } else {
            try {
                dateTime.format(TIME_FORMAT)
            } catch (e: DateTimeException) {
                Timber.e(e)
                return context.getString(R.string.showingDateTimeText, date, "")
            }
        }
        return context.getString(R.string.showingDateTimeText, date, time)
    }
}
