/*
 * Gson shape of one office entry; brokercode becomes officeKey, and clientId is not carried into
 * Office.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class OfficeContainer(
    @SerializedName("client_id") val clientId: Int,
    @SerializedName("office_id") val officeId: Int,
    @SerializedName("brokercode") val officeKey: String,
    @SerializedName("officename") val officeName: String
)
