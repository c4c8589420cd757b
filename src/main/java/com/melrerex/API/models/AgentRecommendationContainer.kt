/*
 * Turns one deserialized recommendation record into the AgentRecommendation model. The entry date
 * text is parsed with a fixed US-locale pattern, and a blank or unparseable date becomes null
 * (logged when unparseable) instead of aborting the conversion. Reviewer fields go through
 * formatText and photos through formatPhotoUrl, while optional numbers get defaults or lenient
 * parsing.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.formatPhotoUrl
import com.melrerex.formatText
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber
import java.util.Locale

data class AgentRecommendationContainer(
    @SerializedName("id") val id: Int,
    @SerializedName("entrydate") val entryDateString: String?,
    @SerializedName("reviewer_userid") val reviewerUserId: Int,
    @SerializedName("reviewer_firstname") val reviewerFirstName: String?,
    @SerializedName("reviewer_lastname") val reviewerLastName: String?,
    @SerializedName("relationship") val relationship: String?,
    @SerializedName("relationship_id") val relationshipId: Int?,
    @SerializedName("reviewer_usertype") val reviewerUserType: String?,
    @SerializedName("photo") val photo: String?,
    @SerializedName("officename") val officeName: String,
    @SerializedName("member_number") val memberNumber: Int?,
    @SerializedName("ims_login") val agentKey: String?,
    @SerializedName("review") val reviewText: String,
    @SerializedName("agt_agentKey") val reviewedAgentKey: String?,
    @SerializedName("agt_photo") val reviewedPhoto: String?,
    @SerializedName("agt_firstname") val reviewedFirstName: String?,
    @SerializedName("agt_lastname") val reviewedLastName: String?,
    @SerializedName("agt_mnum") val reviewedMemberNumber: String?
) {
    companion object {
        /**
         * Expects text like "Mar 7 2021 09:15:30:000AM", with a two-digit 12-hour clock, a colon
         * before the milliseconds and the AM/PM marker attached directly. Locale.US keeps month
         * names and AM/PM English on any device.
         */
        private val dateTimeFormatter = DateTimeFormatter.ofPattern("MMM d yyyy hh:mm:ss:SSSa", Locale.US)
    }
    
    fun toAgentRecommendation(): AgentRecommendation {
        val entryDate = try {
            val dateString = if (!entryDateString.isNullOrBlank()) {
                // Each double space is replaced once, so "Mar  7 2021 ..." matches the
                // single-space pattern. A run of three spaces still leaves two, so it fails to
                // parse.
                entryDateString.replace("  ", " ")
            } else null
            dateString?.let { LocalDateTime.parse(it, dateTimeFormatter) }
        } catch (e: DateTimeParseException) {
            Timber.e(e)
            null
        }
        
        // Reviewed-agent names, keys and reviewText pass through unformatted. A missing
        // memberNumber becomes 0, and a non-numeric reviewedMemberNumber becomes null.
        return AgentRecommendation(
            id = id,
            entryDate = entryDate,
            reviewerUserId = reviewerUserId,
            reviewerFirstName = reviewerFirstName.formatText(),
            reviewerLastName = reviewerLastName.formatText(),
            relationship = relationship.formatText(),
            relationshipId = relationshipId,
            reviewerUserType = reviewerUserType.formatText(),
            photo = photo.formatPhotoUrl(),
            officeName = officeName.formatText(),
            memberNumber = memberNumber ?: 0,
            agentKey = agentKey,
            reviewText = reviewText,
            reviewedAgentKey = reviewedAgentKey,
            reviewedPhoto = reviewedPhoto.formatPhotoUrl(),
            reviewedFirstName = reviewedFirstName,
            reviewedLastName = reviewedLastName,
            reviewedMemberNumber = reviewedMemberNumber?.toIntOrNull()
        )
    }
}
