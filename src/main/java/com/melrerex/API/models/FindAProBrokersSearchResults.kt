package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

/**
 * Broker results read the list from the firms key, not data as affiliates do.
 */
data class FindAProBrokersSearchResults(
    // The number of matching brokers
    @SerializedName("total")
    val count: Int?,

    // The matching firms
    @SerializedName("firms")
    val brokers: List<Item>?
) {
    /**
     * This endpoint uses capitalised keys such as OfficeKey.
     */
    data class Item(
        // The office key of the broker
        @SerializedName("OfficeKey")
        val officeKey: String,

        // The broker name
        @SerializedName("OfficeName")
        val name: String?,

        // The broker city
        @SerializedName("OfficeCity")
        val city: String?,

        // The broker logo
        @SerializedName("OfficeLogo")
        val photo: String?
    )
}
