/*
 * Contact-form fields that Gson serializes under snake_case keys.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class EmailFormData(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String
) {
    companion object {
        @JvmField
        val EMPTY = EmailFormData(
            firstName = "",
            lastName = "",
            email = "",
            phone = ""
        )
    }
}
