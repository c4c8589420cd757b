/*
 * Holds Gson-parsed heading JSON with nullable fields; toHeading replaces each missing field with
 * an empty string.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class HeadingContainer(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("key")
    val key: String?
) {
    fun toHeading(): Heading =
        Heading(title ?: "", subtitle ?: "", key ?: "")
}
