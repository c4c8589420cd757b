/*
 * Reads a Gson-parsed payload whose data object holds a long_url string, and turns it into a
 * DynamicLink.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.Utils.AppUtils

data class DynamicLinkContainer(
    @SerializedName("data") val data: DynamicLinkDataContainer
) {
    data class DynamicLinkDataContainer(
        @SerializedName("long_url") val longUrl: String?
    ) {
        /**
         * The long_url text goes through AppUtils.parseUri, and the result may be null.
         */
        fun toDynamicLinkData(): DynamicLink.DynamicLinkData = DynamicLink.DynamicLinkData(
            AppUtils.parseUri(longUrl)
        )
    }

    fun toDynamicLink(): DynamicLink = DynamicLink(data.toDynamicLinkData())

}
