/*
 * Gson-mapped response models that turn a request record, and its nested agent and consumer, into
 * the AbaRequest domain object. toAbaRequest parses both date strings with the shared formatter
 * and keeps only the date part. It maps "1" flags to true and hands nested objects to toAgent and
 * toCustomer. Missing or unparseable values become defaults: empty strings, -1 for numeric ids, 0
 * for rating and null for dates or absent nested objects.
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

data class AbaRequestContainer(
    @SerializedName("id")
    val id: Int,

    @SerializedName("type")
    val type: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("token_key")
    val tokenKey: String,

    @SerializedName("connected")
    val connected: String?,

    @SerializedName("requested_date")
    val inviteDateString: String?,

    @SerializedName("connect_date")
    val connectDateString: String?,

    @SerializedName("agent")
    val agentContainer: AgentContainer?,

    @SerializedName("consumer")
    val customerContainer: CustomerContainer?
) {
    fun toAbaRequest(): AbaRequest {
        // Unparseable dates are logged and treated as missing
        val inviteDate = if (StringUtils.isNotBlank(inviteDateString)) {
            try {
                // The string must match the formatter pattern exactly, with a space between date
                // and time. A date-only value, or one with a 'T' separator, throws here.
                LocalDateTime.parse(inviteDateString, dateFormatter)
            } catch (e: DateTimeParseException) {
                Timber.e(e)
                null
            }
        } else {
            null
        }

        // Parsed the same way as the invite date and independently of it, so one bad date does not
        // drop the other.
        val connectDate = if (StringUtils.isNotBlank(connectDateString)) {
            try {
                LocalDateTime.parse(connectDateString, dateFormatter)
            } catch (e: DateTimeParseException) {
                Timber.e(e)
                null
            }
        } else {
            null
        }

        return AbaRequest(
            id = id,
            type = type,
            status = status,
            tokenKey = tokenKey,
            connected = connected == "1",
            inviteDate = inviteDate?.toLocalDate(),
            connectDate = connectDate?.toLocalDate(),
            agent = agentContainer?.toAgent(),
            customer = customerContainer?.toCustomer(),
        )
    }

    data class AgentContainer(
        @SerializedName("agent_key")
        val agentKey: String?,

        @SerializedName("member_number")
        val memberNumber: String?,

        @SerializedName("first_name")
        val firstName: String?,

        @SerializedName("last_name")
        val lastName: String?,

        @SerializedName("email")
        val email: String?,

        @SerializedName("agent_phone")
        val phone: String?,

        @SerializedName("photo")
        val photoUrlString: String?,

        @SerializedName("rating")
        val rating: String?,

        @SerializedName("is_platinum")
        val isPlatinum: String?,

        @SerializedName("office_name")
        val brokerName: String?
    ) {
        fun toAgent(): AbaRequest.Agent {
            return AbaRequest.Agent(
                agentKey = agentKey ?: "",
                memberNumber = memberNumber?.toIntOrNull() ?: -1,
                firstName = firstName ?: "",
                lastName = lastName ?: "",
                email = ViewUtils.emptyIfNull(email),
                phone = ViewUtils.emptyIfNull(phone),
                photo = ViewUtils.parseUri(photoUrlString),
                rating = rating?.toFloatOrNull() ?: 0F,
                isPlatinum = isPlatinum == "1",
                brokerName = ViewUtils.emptyIfNull(brokerName)
            )
        }
    }

    data class CustomerContainer(
        @SerializedName("userid")
        val userId: String?,

        @SerializedName("firstname")
        val firstName: String?,

        @SerializedName("lastname")
        val lastName: String?,

        @SerializedName("email")
        val email: String?,

        @SerializedName("photo")
        val photoUrlString: String?
    ) {
        fun toCustomer(): AbaRequest.Customer {
            return AbaRequest.Customer(
                userId = userId?.toIntOrNull() ?: -1,
                firstName = firstName ?: "",
                lastName = lastName ?: "",
                email = ViewUtils.emptyIfNull(email),
                photo = ViewUtils.parseUri(photoUrlString)
            )
        }
    }

    companion object {
        /**
         * A single formatter shared by every instance for both date fields; HH means 24-hour time.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
