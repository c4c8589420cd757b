/*
 * Holds the "link" and "share_url" strings read from JSON and turns both into a BusinessCard of
 * parsed URIs.
 */
package com.melrerex.API.response

import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

data class BusinessCardContainer(
    @SerializedName("link")
    val cardUrlString: String?,
    @SerializedName("share_url")
    val shareUrlString: String?
) {
    fun toBusinessCard(): BusinessCard = BusinessCard(
        ViewUtils.parseUri(cardUrlString),
        ViewUtils.parseUri(shareUrlString)
    )
}
