/*
 * Maps the raw Gson payload for a Cma, where every field arrives as a nullable string, and toCma
 * converts it into a typed Cma. Missing values get defaults, and the date is parsed with a fixed
 * US-locale pattern. A date parse failure is logged and leaves the date null rather than throwing.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.toUri
import org.apache.commons.lang3.StringUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber
import java.util.Locale

data class CmaContainer(
        @SerializedName("id")
        var id: String? = null,

        @SerializedName("address")
        var title: String? = null,

        @SerializedName("client_name")
        var clientName: String? = null,

        @SerializedName("createddate")
        var dateString: String? = null,

        @SerializedName("file_url")
        var fileUrl: String? = null,

        @SerializedName("short_url")
        var shortUrl: String? = null,

        @SerializedName("editable")
        var editable: String? = null

) {
    fun toCma(): Cma {
        var date: LocalDate? = null

        if (StringUtils.isNotBlank(dateString)) {
            try {
                // Collapses double spaces first, since the pattern expects exactly one space
                // between fields.
                date = LocalDate.parse(dateString?.replace("  ", " "), dateFormatter)
            } catch (e: DateTimeParseException) {
                Timber.e(e)
            }
        }

        return Cma(
                id = id?.toInt() ?: -1,
                title = title ?: "",
                clientName = clientName ?: "",
                date = date,
                fileUrl = fileUrl.toUri(),
                shortUrl = shortUrl.toUri(),
                isEditable = editable?.toIntOrNull() == 1
        )
    }

    companion object {

        private val dateFormatter = DateTimeFormatter.ofPattern("MMM d yyyy hh:mm:ss:SSSa", Locale.US)
    }
}
