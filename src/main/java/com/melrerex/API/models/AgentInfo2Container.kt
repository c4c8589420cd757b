/*
 * Maps an agent record from JSON, whose values arrive mostly as nullable strings, into a typed
 * AgentInfo2. Gson fills the fields through the SerializedName keys, and toAgentInfo2 then turns
 * the text into dates, booleans, a float rating and an integer member number.
 */
package com.melrerex.API.models

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils
import org.apache.commons.lang3.StringUtils
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber
import java.util.Locale

data class AgentInfo2Container(
        @SerializedName("member_number")
        val memberNumber: String,
        @SerializedName("agentkey")
        val agentKey: String?,
        @SerializedName("firstname")
        val firstName: String?,
        @SerializedName("lastname")
        val lastName: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("photo")
        val photoUrlString: String?,
        @SerializedName("rating")
        val rating: String?,
        @SerializedName("is_platinum")
        val isPlatinum: String?,
        @SerializedName("office_name")
        val brokerName: String?,
        @SerializedName("connected")
        val isConnected: String?,
        @SerializedName("sent_date")
        val inviteDateString: String?,
        @SerializedName("token_key")
        val inviteToken: String?,
        @SerializedName("connect_date")
        val connectedDateString: String?

) {
    companion object {
        /**
         * Fixed to Locale.US, so parsing does not depend on the device locale; both date fields
         * share this one pattern.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
    }

    fun toAgentInfo2(): AgentInfo2 {
        var inviteDate: LocalDateTime? = null
        var connectedDate: LocalDateTime? = null
        // A blank or unparseable date is logged and left null, so one bad date does not stop the
        // conversion.
        if (StringUtils.isNotBlank(inviteDateString)) {
            try {
                inviteDate = LocalDateTime.parse(inviteDateString, dateFormatter)
            } catch (e: DateTimeParseException) {
                Timber.e(e)
            }

        }
        if (StringUtils.isNotBlank(connectedDateString)) {
            try {
                connectedDate = LocalDateTime.parse(connectedDateString, dateFormatter)
            } catch (e: DateTimeParseException) {
                Timber.e(e)
            }

        }
        val photoUri: Uri = ViewUtils.parseUri(photoUrlString)
        // toInt has no fallback, so a non-numeric member number throws NumberFormatException to
        // the caller.
        return AgentInfo2(memberNumber.toInt(),
                agentKey ?: "",
                ViewUtils.toDisplayText(firstName),
                ViewUtils.toDisplayText(lastName),
                email,
                photoUri,
                rating?.toFloatOrNull() ?: 0F,
                isPlatinum == "1",
                ViewUtils.toDisplayText(brokerName),
                isConnected == "1",
                isConnected == "2",
                inviteDate?.toLocalDate(),
                inviteToken,
                connectedDate?.toLocalDate()

        )
    }

}
