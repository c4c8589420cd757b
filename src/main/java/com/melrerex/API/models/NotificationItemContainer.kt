package com.melrerex.API.models

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.melrerex.toUri
import timber.log.Timber

/**
 * This is the Gson transport model for one notification. Each property binds through its
 * SerializedName, so a Kotlin property can be renamed freely, but changing an annotation string
 * breaks the mapping. The JSON "title" key fills message. Because id is a non-null Int, a missing
 * "id" leaves it 0 rather than failing.
 */
data class NotificationItemContainer(
    /**
     * Notification id
     *
     */
    @SerializedName("id")
    val id: Int,
    /**
     * Notification type.
     *
     */
    @SerializedName("type")
    val type: String?,
    /**
     * Unix timestamp in seconds.
     *
     */
    @SerializedName("datetime")
    val datetime: Long?,
    /**
     * Unix timestamp in seconds.
     *
     */
    @SerializedName("readdate")
    val readDate: Long?,
    /**
     * Notification title.
     *
     */
    @SerializedName("title")
    val message: String?,
    /**
     * Path of the agent/user thumbnail photo used to send this notification.
     *
     */
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("payload")
    val payloadContainer: NotificationItemPayloadContainer?,

) {

    /**
     * Payload can consist of many fields, however some are only present for certain notification types,
     * so all of them are nullable.
     *
     */
    data class NotificationItemPayloadContainer(
        /**
         * Notification payload type (informal)
         * E.g. agent_disconnect, saved_search etc
         *
         */
        @SerializedName("type")
        val type: String?,
        /**
         * The message of the notification.
         *
         */
        @SerializedName("message")
        val message: String?,
        /**
         * MLS# referenced in this notification
         *
         */
        @SerializedName("mlsnum")
        val mlsNumber: String?,
        /**
         * User/Agent connect hash.
         *
         */
        @SerializedName("key")
        val inviteKey: String?,
        /**
         * Referred contact ID.
         *
         */
        @SerializedName("contactid")
        val contactId: Int?,
        /**
         * User/Agent connect request id.
         *
         */
        @SerializedName("request_id")
        val requestId: Int?,
        /**
         * Referred lead ID for 'leads_email' and 'leads_showing' types.
         *
         */
        @SerializedName("leadid")
        val leadId: Int?,
        /**
         * Lead type
         *
         */
        @SerializedName("leadtype")
        val leadType: String?,
        /**
         * Referred saved search id.
         *
         */
        @SerializedName("savesearch_id")
        val saveSearchId: Int?,
        /**
         * Referred saved search name.
         *
         */
        @SerializedName("search_name")
        val saveSearchName: String?,
        /**
         * Total found listings for this save search.
         *
         */
        @SerializedName("totalresult")
        val saveSearchTotal: Int?,
        /**
         * List of MLS# referenced in this notification
         *
         */
        @SerializedName("mlsnums")
        val mlsNumbers: String?,
        /**
         * Referred recommendation id.
         *
         */
        @SerializedName("recommend_id")
        val recommendationId: Int?,
        /**
         * Contact information for the agent who sent this notification.
         *
         */
        @SerializedName("agentinfo")
        val agentInfo: NotificationItemPayloadAgentInfoContainer?,
        /**
         * User details received with the notification payload.
         *
         */
        @SerializedName("userinfo")
        val userInfo: NotificationItemPayloadUserInfoContainer?,
    ) {
        /**
         * Transport layer structure translation
         *
         */
        fun toPayload(): NotificationItem.Payload? {
            // Matching is on exact, case-sensitive strings. A null or unlisted type yields null,
            // and toNotificationItem then drops the whole notification, so a new server type needs
            // its own branch here. Missing ids fall back to -1, missing strings to "", and the
            // saved-search total to 0, while message stays nullable.
            return when (type) {
                "agent_disconnect" -> NotificationItem.Payload.ABAAgentDisconnected(
                    message = message,
                    agentKey = agentInfo?.agentKey ?: "",
                    memberNumber = agentInfo?.memberNumber ?: -1,
                )

                "consumer_connect_approved" -> NotificationItem.Payload.ABAConnectApproved(
                    message = message
                )

                "saved_search" -> NotificationItem.Payload.SavedSearch(
                    message = message,
                    savedSearchId = saveSearchId ?: -1,
                    searchName = saveSearchName,
                    resultsCount = (saveSearchTotal ?: 0),
                    mlsNumbers = mlsNumbers ?: "",
                )

                "leads_showing" -> NotificationItem.Payload.LeadShowing(
                    message = message,
                    leadId = leadId ?: -1,
                    leadType = leadType ?: "",
                    mlsNumber = mlsNumber ?: "",
                )

                "leads_recommendation" -> NotificationItem.Payload.RecommendedListing(
                    message = message,
                    mlsNumber = mlsNumber ?: "",
                )

                "leads_recommendation_batch" -> NotificationItem.Payload.RecommendedListings(
                    message = message,
                )

                "connect_request" -> NotificationItem.Payload.ABAInvite(
                    message = message,
                    inviteKey = inviteKey ?: "",
                    agentKey = agentInfo?.agentKey ?: "",
                    memberNumber = agentInfo?.memberNumber ?: -1
                )

                "connect_accept" -> NotificationItem.Payload.ABAInviteAccepted(
                    message = message,
                    contactId = contactId ?: -1,
                    userId = userInfo?.userId ?: -1,
                    firstName = userInfo?.firstName ?: "",
                    lastName = userInfo?.lastName ?: "",
                    email = userInfo?.email ?: "",
                    photo = userInfo?.photo ?: "",
                )

                "leads_email" -> NotificationItem.Payload.LeadEmail(
                    message = message,
                    leadId = leadId ?: -1,
                    leadType = leadType ?: ""
                )

                "consumer_connect_request" -> NotificationItem.Payload.ABAConnectRequest(
                    message = message,
                    requestId = requestId ?: -1,
                )

                "bookmark" -> NotificationItem.Payload.Bookmark(
                    message = message,
                    mlsNumber = mlsNumber ?: "",
                )

                "consumer_connect_declined" -> NotificationItem.Payload.ABAConnectDeclined(
                    message = message,
                )

                "recommend_status" -> NotificationItem.Payload.RecommendationStatus(
                    message = message,
                    mlsNumber = mlsNumber ?: "",
                    recommendationId = recommendationId ?: -1,
                )

                "consumer_connect_canceled" -> NotificationItem.Payload.ABAConnectCanceled(
                    message = message,
                )

                "user_disconnect" -> NotificationItem.Payload.ABAConsumerDisconnected(
                    message = message,
                    contactId = contactId ?: -1,
                    userId = userInfo?.userId ?: -1,
                    firstName = userInfo?.firstName ?: "",
                    lastName = userInfo?.lastName ?: "",
                    email = userInfo?.email ?: "",
                    photo = userInfo?.photo ?: "",
                )

                else -> null
            }
        }
    }

    /**
     * Contact information for the agent who sent this notification.
     *
     */
    data class NotificationItemPayloadAgentInfoContainer(

        /**
         * User/Agent connect hash
         *
         */
        @SerializedName("agentkey")
        val agentKey: String?,
        /**
         * Agent member #
         *
         */
        @SerializedName("member_number")
        val memberNumber: Int?,
        /**
         * Agent's first name
         *
         */
        @SerializedName("firstname")
        val firstName: String?,
        /**
         * Agent's last name
         *
         */
        @SerializedName("lastname")
        val lastName: String?,
        /**
         * Agent's Email
         *
         */
        @SerializedName("email")
        val email: String?,
        /**
         * Agent headshot photo
         *
         */
        @SerializedName("photo")
        val photo: String?,
    )

    /**
     * User details received with the notification payload.
     *
     */
    data class NotificationItemPayloadUserInfoContainer(

        /**
         * User ID
         *
         */
        @SerializedName("userid")
        val userId: Int?,
        /**
         * User first name
         *
         */
        @SerializedName("firstname")
        val firstName: String?,
        /**
         * User last name
         *
         */
        @SerializedName("lastname")
        val lastName: String?,
        /**
         * User's email
         *
         */
        @SerializedName("email")
        val email: String?,

        /**
         * User headshot photo
         *
         */
        @SerializedName("photo")
        val photo: String?,
    )

    /**
     * Transport layer structure translation
     *
     */
    fun toNotificationItem(): NotificationItem? {
        /**
         * Null comes back both when the payload object is absent and when its type is not
         * recognised. Both cases share the logging branch below, so callers see no difference
         * between them.
         */
        return payloadContainer?.toPayload()?.let {
            // Server timestamps are in seconds and are scaled to milliseconds here, so 1700000000
            // becomes 1700000000000. A missing datetime or readdate becomes 0 rather than null.
            // The multiplication is done on Long, so it cannot overflow the way Int would.
            NotificationItem(
                id = id,
                timestamp = (datetime ?: 0L).times(1000),
                readTimestamp = (readDate ?: 0L).times(1000),
                message = message ?: "",
                photo = photo.toUri(),
                payload = it,
            )
        } ?: run {
            // The error is logged without being thrown, so one malformed notification never aborts
            // parsing of the rest. The id is included so the failing record can be found in the
            // logs.
            Timber.e(
                MessageException(
                    "Notification (%d) has no payload or non-recognizable.".format(id)
                )
            )
            // Callers must expect null here and filter it out of any list they build.
            null
        }
    }
}
