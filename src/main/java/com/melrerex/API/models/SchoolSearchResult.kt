/*
 * A school search response: a status plus the matching schools.
 */
package com.melrerex.API.models

import androidx.annotation.Keep

data class SchoolSearchResult(
    val data: List<Data>,
    val status: String
) {
    @Keep
    data class Data(
        val city: String,
        val district: String,
        val districtId: String,
        val schoolId: String,
        val type: String,
        val url: String,
        val value: String
    ) {
        /**
         * Returns only value, so any display that relies on toString shows that text.
         */
        override fun toString() = value
    }
}
