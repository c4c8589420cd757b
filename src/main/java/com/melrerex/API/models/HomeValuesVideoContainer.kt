/*
 * Converts one parsed video entry into a HomeValuesVideo, parsing photo and url into Uri values
 * only when present and defaulting a missing title to an empty string.
 */
package com.melrerex.API.models

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class HomeValuesVideoContainer(
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
) {
    /**
     * The index is passed through unchanged; the caller supplies the list position.
     */
    fun toHomeValuesVideo(index: Int): HomeValuesExplorer.HomeValuesVideo {
        return HomeValuesExplorer.HomeValuesVideo(
            index, photo?.let { Uri.parse(it) }, title ?: "", url?.let { Uri.parse(it) }
        )
    }
}
