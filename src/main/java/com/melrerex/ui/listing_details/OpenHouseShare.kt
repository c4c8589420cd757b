/*
 * Turns an open house into Android intents and RSVP requests: a prefilled calendar insert, a
 * plain-text share of its share URL, an in-app web page pushed onto a dashboard navigation stack,
 * and an RSVP call through the live event repository. The methods keep no state and work from the
 * OpenHouse passed in, with its OpenHouseType choosing which id, URL and title each one uses. The
 * methods that launch activities use the caller's context, and shareOpenHouse goes through
 * sendShareIntent, which can also be called directly with any URL.
 */
package com.melrerex.ui.listing_details

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.widget.Toast
import com.melrerex.API.response.HARResponse
import com.melrerex.data.LiveEventRepository
import com.melrerex.ui.dashboard.DashboardNavigation
import com.melrerex.ui.liveevents.LiveEventStatus
import com.melrerex.ui.web_view.WebViewFragment
import io.reactivex.rxjava3.core.Single
import org.threeten.bp.ZonedDateTime
import com.melrerex.androidapp.R

object OpenHouseShare {

    /**
     * Builds an ACTION_INSERT intent with the calendar event MIME type so a calendar app can open
     * with the event prefilled; if no app handles it, startActivity throws
     * ActivityNotFoundException and a long toast is shown instead.
     */
    @JvmStatic
    fun addToCalendar(context: Context, address: String, shareUrlString: String, openHouse: OpenHouse) {
        val calendarIntent = Intent(Intent.ACTION_INSERT)
        calendarIntent.setType("vnd.android.cursor.item/event")
        calendarIntent.putExtra(CalendarContract.Events.TITLE, context.getString(R.string.ttl_oh_calendar_invite_title))
        calendarIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, address)
        val format = context.getString(R.string.msg_oh_calendar_invite_body)
        // The resource format string receives the share URL first and the address second.
        val description = java.lang.String.format(format, shareUrlString, address)
        calendarIntent.putExtra(CalendarContract.Events.DESCRIPTION, description)
        calendarIntent.putExtra(CalendarContract.Events.ALL_DAY, false)
        // The times carry their zone, and toEpochSecond drops any fraction of a second before
        // scaling, so epoch second 1,700,000,000 becomes 1,700,000,000,000 ms.
        val startTimeMillis = openHouse.startDateTime.toEpochSecond() * 1000L
        val endTimeMillis = openHouse.endDateTime.toEpochSecond() * 1000L
        calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTimeMillis)
        calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimeMillis)
        try {
            context.startActivity(calendarIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(context, R.string.msg_no_calendar_available, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Picks the event id, the type code and a two-way flag from the open house and hands them,
     * with the RSVP response, to sendEventNotification; the returned Single is not subscribed
     * here. A Live house must carry eventDetails, because the !! throws when it is null.
     */
    fun submitRsvp(
        liveEventsRepository: LiveEventRepository,
        listingId: Int,
        openHouse: OpenHouse,
        response: String
    ): Single<HARResponse> {
        val idValue = if (openHouse.type == OpenHouseType.Live) {
            openHouse.eventDetails!!.eventId
        } else {
            openHouse.id
        }

        // Only the first code is sent, so an Other house sends "v" and never "w".
        val mlsValue = openHouse.type.values[0]

        // Live events get "r" only when details report Pending, and null details give "f". Other
        // types take the flag from startTime.isAfter(ZonedDateTime.now()).
        val livePendingValue =
            if (openHouse.type == OpenHouseType.Live) {
                if (openHouse.eventDetails?.status == LiveEventStatus.Pending) "r" else "f"
            } else if (openHouse.startDateTime.isAfter(ZonedDateTime.now())) {
                "r"
            } else {
                "f"
            }
        return liveEventsRepository.sendEventNotification(idValue, listingId, mlsValue, livePendingValue, response)
    }

    /**
     * Pushes a WebViewFragment for the house: Regular and Live open shareUrl, Other opens viewUrl,
     * and a null URL pushes nothing. A Live title falls back to the address when the details or
     * their name are null.
     */
    @JvmStatic
    fun showOpenHouseDetails(tabContainerFragment: DashboardNavigation, address: String, house: OpenHouse) {
        val context = tabContainerFragment.requireContext()
        when (house.type) {
            OpenHouseType.Regular -> {
                house.shareUrl?.let {
                    val ttl = context.getString(R.string.ttl_open_house)
                    tabContainerFragment.pushFragment(WebViewFragment.newInstanceWithUrl(ttl, it.toString(), true))
                }
            }

            OpenHouseType.Live -> {
                val ttl = house.eventDetails?.name ?: address
                house.shareUrl?.let {
                    tabContainerFragment.pushFragment(WebViewFragment.newInstanceWithUrl(ttl, it.toString(), true))
                }
            }

            OpenHouseType.Other -> {
                house.viewUrl?.let {
                    val ttl = context.getString(R.string.ttl_oh_public_event)
                    tabContainerFragment.pushFragment(WebViewFragment.newInstanceWithUrl(ttl, it.toString(), true))
                }
            }
        }
    }

    @JvmStatic
    fun shareOpenHouse(context: Context, openHouse: OpenHouse) {
        openHouse.shareUrl?.let {
            sendShareIntent(context, it)
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK on the chooser lets this start from a context that is not an
     * Activity.
     */
    @JvmStatic
    fun sendShareIntent(context: Context, openHouseShareUrl: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.ttl_oh_share_subject))
        shareIntent.putExtra(Intent.EXTRA_TEXT, openHouseShareUrl.toString())
        shareIntent.type = "text/plain"
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(Intent.createChooser(shareIntent, "Open House from Acme Homes").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }


}
