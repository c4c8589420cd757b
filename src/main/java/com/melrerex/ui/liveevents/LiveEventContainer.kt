/*
 * Holds a live event as the server's JSON delivers it and turns it into a LiveEvent. Gson maps
 * each snake_case key onto a nullable field, and hosting and stream details arrive as nested
 * containers. toLiveEvent parses the type, status, confirmed value and date and time strings
 * through extension helpers. It fills missing text with empty strings and missing ids with -1, and
 * takes the approval flag from HostedDataContainer.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrerex.toUri

@Keep
data class LiveEventContainer(
    @SerializedName("id")
    val id: String?,
    @SerializedName("listing_id")
    val listingId: String?,
    @SerializedName("mlsnum")
    val mlsNumber: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("location_name")
    val locationName: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("zip_code")
    val zipCode: String?,
    @SerializedName("photo")
    val photoUrl: String?,
    @SerializedName("event_date")
    val dateString: String?,
    @SerializedName("event_start_time")
    val startTimeString: String?,
    @SerializedName("event_end_time")
    val endTimeString: String?,
    @SerializedName("event_type")
    val type: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("confirmed")
    val confirmedStatus: String?,
    @SerializedName("is_hosting")
    val isHosted: String?,
    @SerializedName("hosting_data")
    val hostedData: HostedDataContainer?,
    @SerializedName("stream_data")
    val streamData: LiveEventStreamDataContainer?,
) {

    // Returns null unless the type, status and both start and end times can be parsed.
    fun toLiveEvent(): LiveEvent? =
        run {
            // Each local shadows the property of the same name, but its right-hand side still
            // reads the raw property because the local is not in scope until its own declaration
            // ends.
            val type = type.toLiveEventType()
            val status = status.fromValue()
            // A missing or non-numeric confirmed value is looked up as -1.
            val confirmed = (confirmedStatus?.toIntOrNull() ?: -1).toConfirmedStatus()
            // parseTimeRange gives a pair that is destructured into start and end, and a null in
            // either half sends the conversion to the null branch below.
            val (start, end) = parseTimeRange(dateString, startTimeString, endTimeString)

            // These checks also smart-cast type, status, start and end to non-null values for the
            // constructor.
            if (type != null && status != null && start != null && end != null) {
                // isHosted is true only for the exact string "1". With city, state and zip all
                // null, address2 becomes a comma and two spaces; "Austin", "TX", "78701" gives
                // "Austin, TX 78701".
                LiveEvent(
                    id = id?.toIntOrNull() ?: -1,
                    listingId = listingId?.toIntOrNull() ?: -1,
                    mlsNumber = mlsNumber ?: "",
                    name = name ?: "",
                    description = description ?: "",
                    locationName = locationName ?: "",
                    address1 = address ?: "",
                    address2 = "%s, %s %s".format(city ?: "", state ?: "", zipCode ?: ""),
                    photoUrl = photoUrl.toUri(),
                    startDateTime = start,
                    endDateTime = end,
                    type = type,
                    status = status,
                    confirmedStatus = confirmed,
                    isHosted = isHosted == "1",
                    isApproved = hostedData?.isApproved ?: false,
                    liveEventId = streamData?.liveEventId,
                    hlsUrl = streamData?.hlsUrl(),
                )
            } else {
                null
            }
        }

    @Keep
    data class HostedDataContainer(
        @SerializedName("status")
        val status: String?,
    ) {
        /**
         * Only the exact lowercase string "approved" counts, so null, "Approved" or any other
         * status gives false.
         */
        val isApproved get() = status == "approved"
    }
}
