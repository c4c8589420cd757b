/*
 * Turns a Gson-parsed send-code response, where any field may be null, into a SendCode with no
 * null strings; toSendCode converts the top level and calls toSendCodeData for the nested data.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class SendCodeContainer(
    @SerializedName("data") val data: SendCodeDataContainer?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?
) {
    data class SendCodeDataContainer(
        @SerializedName("default_auth") val defaultAuth: String?,
        @SerializedName("email_masked") val emailMasked: String?,
        @SerializedName("key") val key: String?,
        @SerializedName("phone_masked") val phoneMasked: String?
    ) {
        /**
         * Each null field becomes an empty string.
         */
        fun toSendCodeData() = SendCode.SendCodeData(
            defaultAuth = this.defaultAuth.orEmpty(),
            emailMasked = this.emailMasked.orEmpty(),
            key = this.key.orEmpty(),
            phoneMasked = this.phoneMasked.orEmpty()
        )
    }

    /**
     * A missing data object becomes four empty strings, the same as data whose fields are all
     * null.
     */
    fun toSendCode() = SendCode(
        data = data?.toSendCodeData() ?: SendCode.SendCodeData("", "", "", ""),
        message = message.orEmpty(),
        status = status.orEmpty()
    )
}
