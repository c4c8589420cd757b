/*
 * Gson-mapped open-house record whose fields arrive as strings; toLastOpenHouse turns them into a
 * typed LastOpenHouse or null.
 */
package com.melrerex.ui.listing_details

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrerex.toUri
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

@Keep
@Parcelize
data class LastOpenHouseContainer(
    @SerializedName("eventid")
    val eventId: String?,
    @SerializedName("url")
    val urlString: String?,
    @SerializedName("event_date")
    val eventDateString: String?
) : Parcelable {

    fun toLastOpenHouse(): LastOpenHouse? {
        val url = urlString.toUri()
        // An empty or missing date gives null, and a date that is not in ISO form (for example
        // 2021-05-14) is logged and also gives null.
        val eventDate = try {
            if (eventDateString.isNullOrEmpty()) null else LocalDate.parse(eventDateString)
        } catch (e: DateTimeParseException) {
            Timber.e(e)
            null
        }

        return if (url != null && eventDate != null)
            // The URL and the date are both required, and a missing or non-numeric id such as
            // "abc" becomes -1.
            LastOpenHouse(eventId.orEmpty().toIntOrNull() ?: -1, url, eventDate)
        else
            null
    }
}
