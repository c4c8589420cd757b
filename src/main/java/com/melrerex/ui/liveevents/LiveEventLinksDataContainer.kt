/*
 * Holds the raw link strings Gson reads and turns each into a Uri through ViewUtils.parseUri for
 * LiveEventLinksData.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

@Keep
data class LiveEventLinksDataContainer(
    @SerializedName("edit")
    val editUrl: String?,
    @SerializedName("shareable_link")
    val shareUrl: String?,
    @SerializedName("contacts")
    val registeredUrl: String?,
    @SerializedName("question")
    val questionUrl: String?,
    @SerializedName("feedback")
    val feedbackUrl: String?,
) {
    fun toLiveEventLinksData(): LiveEventLinksData {
        // JSON keys differ from field names: "contacts" fills registeredUrl and "question" fills
        // questionsUrl.
        return LiveEventLinksData(
            editUrl = ViewUtils.parseUri(editUrl),
            shareUrl = ViewUtils.parseUri(shareUrl),
            registeredUrl = ViewUtils.parseUri(registeredUrl),
            questionsUrl = ViewUtils.parseUri(questionUrl),
            feedbackUrl = ViewUtils.parseUri(feedbackUrl),
        )
    }
}
