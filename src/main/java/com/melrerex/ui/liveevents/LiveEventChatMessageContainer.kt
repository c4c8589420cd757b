/*
 * Holds a chat message's fields as raw nullable strings and converts them into a
 * LiveEventChatMessage. A missing name or message becomes an empty string, and the new flag is
 * true only for the exact string "1".
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

@Keep
data class LiveEventChatMessageContainer(
    @SerializedName("name") val name: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("photo") val photo: String?,
    @SerializedName("create_dt") val createdDate: String?,
    @SerializedName("is_new") val isNew: String?
) {

    fun toLiveEventChatMessage(): LiveEventChatMessage {
        return LiveEventChatMessage(
            name = name ?: "",
            message = message ?: "",
            photo = ViewUtils.attachmentStoreLazy(photo),
            createdDate = LocalDateTime.parse(
                createdDate,
                DateTimeFormatter.ofPattern("yyyy-MM-dd kk:mm:ss", Locale.US)
            ),
            // the server sends "1" for messages not seen yet
            isNew = isNew == "1"
        )
    }

}
