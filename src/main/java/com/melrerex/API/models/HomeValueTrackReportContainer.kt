/*
 * Gson fills this form from JSON, and toHomeValueTrackReport turns it into HomeValueTrackReport.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.Utils.AppUtils

data class HomeValueTrackReportContainer(
    @field:SerializedName("message")
    val message: String?,

    @field:SerializedName("payload")
    val payload: PayloadContainer
) {

    fun toHomeValueTrackReport(): HomeValueTrackReport {
        // A null message becomes an empty string.
        return HomeValueTrackReport(message.orEmpty(), payload.toPayLoad())
    }

    data class PayloadContainer(
        @field:SerializedName("url_manage")
        val url: String
    ) {
        /**
         * Turns the url_manage string into a Uri through AppUtils.parseUri.
         */
        fun toPayLoad(): HomeValueTrackReport.Payload {
            return HomeValueTrackReport.Payload(AppUtils.parseUri(url))
        }
    }
}
