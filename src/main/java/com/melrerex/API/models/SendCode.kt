/*
 * Holds a send-code response: a status, a message, and data with masked email and phone, a key and
 * a default auth value.
 */
package com.melrerex.API.models

data class SendCode(
    val data: SendCodeData,
    val message: String,
    val status: String
) {
    data class SendCodeData(
        val defaultAuth: String,
        val emailMasked: String,
        val key: String,
        val phoneMasked: String
    )
}
