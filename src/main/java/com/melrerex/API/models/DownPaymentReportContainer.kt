/*
 * Gson wrapper whose nested data object maps to a DownPaymentReport.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class DownPaymentReportContainer(@SerializedName("data") val data: DataContainer?) {
    fun toDownPaymentReport(): DownPaymentReport {
        // A missing data object or field defaults to zero, so such a report fails hasValue.
        val maxAssistance = data?.maxAssistance ?: 0L
        val resultsCount = data?.resultCount ?: 0

        return DownPaymentReport(maxAssistance, resultsCount)
    }

    data class DataContainer(
        @SerializedName("max_assistance")
        val maxAssistance: Long?,

        @SerializedName("result_count")
        val resultCount: Int?
    )
}
