/*
 * Gson-mapped form of tag data whose fields may all be null; toTagData turns it into a TagData.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.Utils.AppUtils

data class TagDataContainer(
    @field:SerializedName("media_source_id") val mediaSourceId: String?,
    @field:SerializedName("mid") val mid: String?,
    @field:SerializedName("tags") val tagContainers: List<TagContainer>?,
    @field:SerializedName("nearby") val nearby: List<String>?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("url") val url: String?,
) {
    /**
     * Null strings become "" and null lists become empty, with each tag converted by toTag; url
     * goes to AppUtils.toUri unchanged, even when null.
     */
    fun toTagData(): TagData {
        return TagData(
            mediaSourceId = mediaSourceId ?: "",
            mid = mid ?: "",
            tags = (tagContainers ?: emptyList()).map { it.toTag() },
            nearby = nearby ?: emptyList(),
            title = title ?: "",
            url = AppUtils.toUri(url),
        )
    }
}
