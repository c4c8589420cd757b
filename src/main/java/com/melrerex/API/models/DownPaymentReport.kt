/*
 * Down-payment assistance summary; hasValue needs a positive maximum and a positive result count.
 */
package com.melrerex.API.models

data class DownPaymentReport(val maxAssistance: Long, val resultsCount: Int) {
    fun hasValue(): Boolean = maxAssistance > 0 && resultsCount > 0
}
