/*
 * Maps a parsed AI reply response into a LeadsAiReply, replacing any missing content, subject or
 * prompt with an empty string. The status field is read from the response but is not carried into
 * the result.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class LeadsAiReplyContainer(
    @SerializedName("data")
    val data: LeadsAiReplyDataContainer,
    @SerializedName("status")
    val status: String?,
) {
    data class LeadsAiReplyDataContainer(
        @SerializedName("content")
        val content: String?,
        @SerializedName("subject")
        val subject: String?,
        @SerializedName("prompt")
        val prompt: String?,
    ) {
        fun toLeadsAiReplyData(): LeadsAiReply.LeadsAiReplyData {
            return LeadsAiReply.LeadsAiReplyData(
                content = content ?: "",
                subject = subject ?: "",
                prompt = prompt ?: "",
            )
        }
    }

    fun toLeadsAiReply(): LeadsAiReply {
        return LeadsAiReply(
            data = data.toLeadsAiReplyData(),
        )
    }
}
