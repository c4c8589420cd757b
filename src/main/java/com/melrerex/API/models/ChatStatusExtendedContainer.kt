/*
 * Converts the Gson-parsed chat status response into ChatStatusExtended, turning integer flags
 * into booleans and the member number string into an optional int.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.sanitized

data class ChatStatusExtendedContainer(
    @SerializedName("chat_status")
    val status: String?,
    @SerializedName("chat_enabled")
    val chatEnabled: Int,
    @SerializedName("show_schedule_showing")
    val showScheduleShowing: Int,
    @SerializedName("allow_connect")
    val callbackEnabled: Int,
    @SerializedName("member_number")
    val agentId: String?,

    @SerializedName("text_phone")
    val textPhone: String?,

    @SerializedName("contact_phone")
    val contactPhone: String?,

    @SerializedName("email")
    val email: String?
) {
    /**
     * A flag counts as true only when it equals 1, so 2 is false; a null status yields an empty
     * string with online and offline both false; a member number like "12a" fails toIntOrNull and
     * becomes null.
     */
    fun toChatStatusExtended() =
        ChatStatusExtended(
            status = status.orEmpty(),
            isOnline = status.equals("online", ignoreCase = true),
            isOffline = status.equals("offline", ignoreCase = true),
            isChatEnabled = chatEnabled == 1,
            showScheduleShowing = showScheduleShowing == 1,
            isCallbackEnabled = callbackEnabled == 1,
            agentId = agentId?.toIntOrNull(),
            textPhone = textPhone.sanitized(),
            contactPhone = contactPhone.sanitized(),
            email = email.sanitized()
        )
}
