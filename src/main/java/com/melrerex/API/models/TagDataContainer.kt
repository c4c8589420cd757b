package com.melrerex.API.models

import S5.c_2
import com.melrerex.AppUtils

data class TagDataContainer(
    @field:c_2("media_source_id") val mediaSourceId: String?,
    @field:c_2("mid") val mid: String?,
    @field:c_2("tags") val tagContainers: List<TagContainer>?,
    @field:c_2("nearby") val nearby: List<String>?,
    @field:c_2("title") val title: String?,
    @field:c_2("url") val url: String?,
) {
    /**
     * Null strings become empty strings and null lists become empty lists, so TagData never
     * receives those nulls from here.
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
