package com.melrerex.API.models

import S5.c_2
import com.melrerex.AppUtils

data class HomeValueTrackReportContainer(
    @field:c_2("message")
    val message: String?,

    @field:c_2("payload")
    val payload: PayloadContainer
) {

    fun toHomeValueTrackReport(): HomeValueTrackReport {
        // A null message becomes an empty string.
        return HomeValueTrackReport(message.orEmpty(), payload.toPayLoad())
    }

    data class PayloadContainer(
        @field:c_2("url_manage")
        val url: String
    ) {
        /**
         * Maps the url_manage field to Payload.url by passing it through AppUtils.parseUri.
         */
        fun toPayLoad(): HomeValueTrackReport.Payload {
            return HomeValueTrackReport.Payload(AppUtils.parseUri(url))
        }
    }
}
