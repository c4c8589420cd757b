package com.melrerex.API.models

import S5.c_2

data class PhotoTagsContainer(
    @field:c_2("data") val data: List<TagDataContainer>?
) {
    fun toPhotoTags(): PhotoTags {
        return PhotoTags(
            data = data.orEmpty().map { it.toTagData() },
        )
    }
}
