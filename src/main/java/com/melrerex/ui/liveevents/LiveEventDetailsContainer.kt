/*
 * Gson fills the nullable fields by their @SerializedName keys, with nearly every value arriving
 * as a string, and @Keep keeps the class and its fields for that reflection. toLiveEventDetails
 * then turns them into the app's LiveEventDetails: numeric and flag strings are parsed there, and
 * the nested hosting, links, agent, stream and asset containers are converted through their own
 * conversion functions.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrerex.toUri

/**
 * The reply of /events/{id}: one event with the fields of the events list (LiveEventContainer)
 * plus its counts, course data, links, agent, stream and recorded video assets.
 */
@Keep
data class LiveEventDetailsContainer(
    @SerializedName("id")
    val id: String?,
    @SerializedName("is_test")
    val isTestStream: String?,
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
    val hostedData: LiveEventHostedDataContainer?,
    @SerializedName("participants")
    val participantsCount: String?,
    @SerializedName("notifications")
    val notificationsCount: String?,
    @SerializedName("video_requests")
    val videoRequestsCount: String?,
    @SerializedName("registered")
    val registeredCount: String?,
    @SerializedName("questions")
    val questionsCount: String?,
    @SerializedName("feedback")
    val feedbackCount: String?,
    @SerializedName("tags")
    val tags: List<String?>?,
    @SerializedName("registration_fee")
    val registrationFee: String?,
    @SerializedName("max_attendees")
    val maxAttendees: String?,
    @SerializedName("signup_required")
    val signUpRequired: String?,
    @SerializedName("food_provided")
    val foodProvided: String?,
    @SerializedName("trec_course_number")
    val trecCourseNumber: String?,
    @SerializedName("instructor_license_number")
    val instructorLicenseNumber: String?,
    @SerializedName("ce_credit_hour")
    val ceCreditHour: String?,
    @SerializedName("share_url")
    val shareUrl: String?,
    @SerializedName("video_share_url")
    val videoShareUrl: String?,
    @SerializedName("links")
    val linksData: LiveEventLinksDataContainer?,
    @SerializedName("agent")
    val agentData: LiveEventAgentDataContainer?,
    @SerializedName("stream_data")
    val streamData: LiveEventStreamDataContainer?,
    @SerializedName("tokbox_api_key")
    val tokBoxApiKey: String?,
    @SerializedName("session_id")
    val tokBoxSessionId: String?,
    @SerializedName("access_token")
    val tokBoxToken: String?,
    @SerializedName("video_assets")
    val videoAssets: List<LiveEventVideoAssetContainer>?,
) {

    /**
     * Null unless the type, status and both start and end times parse, as for the events list.
     * Flags are true only for "1"; missing counts and numbers become 0, missing text "". The total
     * duration is the sum of the assets' durations.
     */
    fun toLiveEventDetails(): LiveEventDetails? {
        // Type and status are converted first because either one failing ends the mapping below.
        val type = type.toLiveEventType()
        val status = status.fromValue()
        // The date and the two time strings are parsed together into a start and end pair, and
        // either half may be null.
        val (start, end) = parseTimeRange(dateString, startTimeString, endTimeString)
        if (type == null || status == null || start == null || end == null) return null

        // Assets whose conversion returns null are dropped, and this same filtered list feeds both
        // videoAssets and totalDuration, so the total counts only the listed assets.
        val assets = videoAssets.orEmpty().mapNotNull { it.toLiveEventVideoAsset() }
        // Ids fall back to -1 rather than 0, and a string that is not an integer falls back just
        // like a missing one, so "12a" gives a count of 0; flags such as "true" or "01" read as
        // false. address2 keeps its separators when parts are missing, e.g. city "Austin", state
        // "TX", zip "78701" gives "Austin, TX 78701", but all three missing gives a comma and two
        // spaces. Tags drop nulls and blank strings. Durations are summed as Double and only then
        // narrowed to Float.
        return LiveEventDetails(
            id = id?.toIntOrNull() ?: -1,
            isTestStream = isTestStream == "1",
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
            confirmedStatus = confirmedStatus?.toIntOrNull().toConfirmedStatus(),
            isHosted = isHosted == "1",
            hostedData = hostedData?.toLiveEventHostedData(),
            participantsCount = participantsCount?.toIntOrNull() ?: 0,
            notificationsCount = notificationsCount?.toIntOrNull() ?: 0,
            videoRequestsCount = videoRequestsCount?.toIntOrNull() ?: 0,
            registeredCount = registeredCount?.toIntOrNull() ?: 0,
            questionsCount = questionsCount?.toIntOrNull() ?: 0,
            feedbackCount = feedbackCount?.toIntOrNull() ?: 0,
            tags = tags.orEmpty().filterNotNull().filter { it.isNotBlank() },
            registrationFee = registrationFee?.toDoubleOrNull() ?: 0.0,
            maxAttendees = maxAttendees?.toIntOrNull() ?: 0,
            signUpRequired = signUpRequired == "1",
            foodProvided = foodProvided == "1",
            trecCourseNumber = trecCourseNumber?.toIntOrNull() ?: 0,
            instructorLicenseNumber = instructorLicenseNumber?.toIntOrNull() ?: 0,
            ceCreditHour = ceCreditHour?.toIntOrNull() ?: 0,
            shareUrl = shareUrl.toUri(),
            videoShareUrl = videoShareUrl.toUri(),
            linksData = linksData?.toLiveEventLinksData(),
            agentData = agentData?.toLiveEventAgentData(),
            liveEventId = streamData?.liveEventId,
            hlsUrl = streamData?.hlsUrl(),
            tokBoxApiKey = tokBoxApiKey,
            tokBoxSessionId = tokBoxSessionId,
            tokBoxToken = tokBoxToken,
            videoAssets = assets,
            totalDuration = assets.sumOf { it.duration.toDouble() }.toFloat(),
        )
    }
}
