package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

/**
 * Gson result of an affiliate search; total and data stay null when the response omits them, so
 * callers must check for null, not just empty.
 */
data class FindAProAffiliatesSearchResults(
    // The number of matching affiliates
    @SerializedName("total")
    val count: Int?,

    // The matching affiliates
    @SerializedName("data")
    val affiliates: List<Item>?
) {
    /**
     * One affiliate from the data array; only type is declared non-null, and type_number arrives
     * as a string, not a parsed number.
     */
    data class Item(
        // The affiliate type
        @SerializedName("type")
        val type: String,

        // The key related to the affiliate type
        @SerializedName("type_key")
        val typeKey: String?,

        // The number related to the affiliate type
        @SerializedName("type_number")
        val typeNumber: String?,

        // The affiliate name
        @SerializedName("name")
        val name: String?,

        // The affiliate harType
        @SerializedName("har_type")
        val harType: String?,

        // The affiliate category
        @SerializedName("category")
        val category: String?,

        // Affiliate listgroupcode
        @SerializedName("listgroupcode")
        val listGroupCode: String?,

        // The affiliate's photo
        @SerializedName("photo")
        val photo: String?,

        // Affiliate office name
        @SerializedName("officename")
        val officeName: String?,

        // Affiliate address
        @SerializedName("address")
        val address: String?,

        // Affiliate city
        @SerializedName("city")
        val city: String?,

        // Affiliate state
        @SerializedName("state")
        val state: String?,

        // Affiliate zip
        @SerializedName("zip")
        val zip: String?
    )
}
