package com.melrerex.API.models

/**
 * Status for photo tags (e.g. whether or not to show tags).
 */
data class PhotoTagsStatus(
    /** Indicates if any tags are present. */
    val hasTags: String,
    val showTags: Boolean = false, // default is not showing tags
    val selectedImageIndex: Int = 0, // default to first image
    val tagStatusChanged: Boolean = false
)
