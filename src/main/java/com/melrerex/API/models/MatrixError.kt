/*
 * Gson model of an error: a code and message with optional per-property extras.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class MatrixError(
    @field:SerializedName("code")
    val code: Int,

    @field:SerializedName("message")
    val message: String,

    @field:SerializedName("extra")
    val extras: List<Extra>?,
) {
    /**
     * Each extra pairs a code and message with the property it concerns.
     */
    data class Extra(
        @field:SerializedName("code")
        val code: Int,

        @field:SerializedName("message")
        val message: String,

        @field:SerializedName("property")
        val property: String,
    )
}
