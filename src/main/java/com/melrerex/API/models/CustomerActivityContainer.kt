/*
 * Gson-mapped customer activity record that converts into a CustomerActivity, turning missing
 * strings into empty ones and parsing the date text.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

data class CustomerActivityContainer(
    @SerializedName("uid")
    val uId: Int,
    @SerializedName("userid")
    val userId: Int,
    @SerializedName("identifier_id")
    val identifierId: String?,
    @SerializedName("date")
    val dateString: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("type")
    val type: String?,
) {
    fun toCustomerActivity(): CustomerActivity {
        var date: LocalDate? = null
        // Null or blank date text leaves date null; a parse failure is logged and also leaves it
        // null instead of throwing.
        dateString?.takeIf { it.isNotBlank() }?.let {
            try {
                date = LocalDate.parse(it, dateFormatter)
            } catch (e: DateTimeParseException) {
                Timber.e(e)
            }
        }

        // The parsed value keeps only the calendar date, so atStartOfDay sets the time to midnight
        // and any time in the text is dropped.
        return CustomerActivity(
            uId,
            userId,
            identifierId.orEmpty(),
            date?.atStartOfDay(),
            name.orEmpty(),
            text.orEmpty(),
            type.orEmpty()
        )
    }
    
    companion object {
        /**
         * The pattern expects a date plus time with seconds; Locale.US fixes the locale regardless
         * of the device setting.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
