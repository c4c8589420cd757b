/*
 * Parses a saved-search notification response into a list of SavedSearchNotification, where the
 * response is an object whose "result" array holds one object per notification. read walks the
 * stream with nested loops, one over top-level keys and inner ones over array entries and their
 * fields, and builds each item from per-field locals. write emits JSON null for any list, so only
 * reading carries data.
 */
package com.melrerex.API.models.TypeAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.melrerex.API.models.SavedSearchNotification
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

class SavedSearchNotificationTypeAdapter : TypeAdapter<List<SavedSearchNotification>>() {

    /**
     * Fixed pattern for created_dt values; Locale.US keeps parsing independent of the device
     * locale.
     */
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)

    override fun write(writer: JsonWriter, notifications: List<SavedSearchNotification>) {
        writer.nullValue()
    }

    override fun read(reader: JsonReader): List<SavedSearchNotification> {

        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            // A JSON null response gives an empty list rather than null.
            return listOf()
        }

        val notifications = mutableListOf<SavedSearchNotification>()

        reader.beginObject()

        // Loops until END_OBJECT, and every key other than "result" has its value skipped.
        while (reader.peek() == JsonToken.NAME) {
            when (reader.nextName()) {
                "result" -> {
                    reader.beginArray()
                    while (reader.peek() == JsonToken.BEGIN_OBJECT) {
                        reader.beginObject()
                        // Fields missing from an entry keep these defaults, so an entry without
                        // search_id gets 0.
                        var userId = 0
                        var searchName = ""
                        var mlsNumbers = ""
                        var totalResult = 0
                        var createdOn: LocalDateTime? = null
                        var searchId = 0
                        while (reader.peek() == JsonToken.NAME) {
                            // Numeric fields go through nextString().toInt(), so both 12 and "12"
                            // give 12, while a non-numeric string throws NumberFormatException.
                            when (reader.nextName()) {
                                "userid" -> userId = reader.nextString().toInt()
                                "search_name" -> searchName = reader.nextString()
                                "total_result" -> totalResult = reader.nextString().toInt()
                                "mlsnums" -> {
                                    // A non-string mlsnums value, such as null or an array, is
                                    // skipped and the field stays empty.
                                    if (reader.peek() == JsonToken.STRING) {
                                        mlsNumbers = reader.nextString()
                                    } else {
                                        reader.skipValue()
                                    }
                                }
                                "created_dt" -> {
                                    // The value is already consumed by nextString(), even when parsing fails
                                    try {
                                        createdOn = LocalDateTime.parse(reader.nextString(), dateTimeFormatter)
                                    } catch (e: DateTimeParseException) {
                                        // An unparseable date is logged, createdOn stays null, and
                                        // the entry is still added.
                                        Timber.e(e)
                                    }
                                }
                                "search_id" -> searchId = reader.nextString().toInt()
                                else -> reader.skipValue()
                            }
                        }
                        notifications.add(SavedSearchNotification(searchId, searchName, createdOn, userId, mlsNumbers, totalResult))
                        reader.endObject()
                    }
                    reader.endArray()
                }
                else -> reader.skipValue()
            }
        }

        reader.endObject()
        return notifications
    }
}
