package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

/**
 * Container for getting photo tag info from the API.
 */
data class PhotoTagsStatusContainer(
    @SerializedName("has_tags")
    val hasTags: String?
) {
    /**
     * Null has_tags becomes an empty string; the other fields keep their defaults.
     */
    fun toPhotoTagsStatus(): PhotoTagsStatus {
        return PhotoTagsStatus(
            hasTags = hasTags ?: ""
        )
    }
}
