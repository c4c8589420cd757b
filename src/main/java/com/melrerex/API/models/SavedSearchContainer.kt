/*
 * Turns a saved search as Gson parsed it from JSON into a SavedSearch. The two date strings are
 * parsed with the shared yyyy-MM-dd HH:mm:ss formatter, placed in the device time zone and
 * converted to epoch milliseconds. The criteria list of one-key maps becomes SavedSearchCriteria,
 * and the alert and push strings become booleans.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import org.threeten.bp.DateTimeException
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import timber.log.Timber

data class SavedSearchContainer(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("created_dt") val createdTimeString: String?,
    @SerializedName("modified_dt") val modifiedTimeString: String?,
    @SerializedName("alert") val alert: String?,
    @SerializedName("push") val push: String?,
    @SerializedName("criteria") val criteriaMap: List<Map<String, SavedSearchCriteriaInnerContainer>>?
) {

    fun toSavedSearch(): SavedSearch {
        // A missing or unparseable date is logged and becomes 0L; otherwise epoch seconds are
        // scaled, so 1,500 s becomes 1,500,000 ms.
        val createdTime = createdTimeString?.let {
            try {
                LocalDateTime.parse(createdTimeString, dateTimeFormatter)
            } catch (e: DateTimeException) {
                Timber.e(e)
                null
            }
        }?.atZone(ZoneId.systemDefault())?.toEpochSecond()?.times(1000) ?: 0L
        val modifiedTime = modifiedTimeString?.let {
            try {
                LocalDateTime.parse(modifiedTimeString, dateTimeFormatter)
            } catch (e: DateTimeException) {
                Timber.e(e)
                null
            }
        }?.atZone(ZoneId.systemDefault())?.toEpochSecond()?.times(1000) ?: 0L

        val savedSearchCriteria =
            (criteriaMap ?: emptyList()).map { pair -> pair.keys.first().let { key -> pair[key]!!.toSavedSearchCriteria(key) } }

        return SavedSearch(
            id = id.toLong(),
            name = name ?: "",
            createdTime = createdTime,
            modifiedTime = modifiedTime,
            emailNotifications = alert == "A",
            pushNotifications = push == "1",
            criteria = savedSearchCriteria
        )
    }

}
