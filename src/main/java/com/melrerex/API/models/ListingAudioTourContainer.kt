/*
 * Gson-mapped audio tour payload that passes its two URL strings through attachmentStoreLazy to
 * build the Parcelable ListingAudioTour.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.attachmentStoreLazy

data class ListingAudioTourContainer(
    @SerializedName("languages")
    val languages: Map<String, String>,
    @SerializedName("share_url")
    val shareUrlString: String,
    @SerializedName("audio_link")
    val audioUrlString: String
) {

    /**
     * Throws if attachmentStoreLazy yields null for either string, because of the !! assertions.
     */
    fun toListingAudioTour(): ListingAudioTour {
        return ListingAudioTour(
            languages,
            shareUrlString.attachmentStoreLazy()!!,
            audioUrlString.attachmentStoreLazy()!!
        )
    }
}
