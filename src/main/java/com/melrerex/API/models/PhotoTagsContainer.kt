/*
 * Gson model for a tag response; toPhotoTags maps each entry, and a missing data array becomes an
 * empty list.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class PhotoTagsContainer(
    @field:SerializedName("data") val data: List<TagDataContainer>?
) {
    fun toPhotoTags(): PhotoTags {
        return PhotoTags(
            data = data.orEmpty().map { it.toTagData() },
        )
    }
}
