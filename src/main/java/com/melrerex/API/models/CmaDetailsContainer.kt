/*
 * Gson-mapped form of a CMA response, converted into the app model CmaDetails.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class CmaDetailsContainer(
    @SerializedName("cma_id") val cmaId: String?,
    @SerializedName("harid") val harId: String?,
    @SerializedName("mlsnum") val mlsNumber: String?,
    @SerializedName("client") val client: CmaClientContainer?,
    @SerializedName("subject") val source: CmaSourceContainer?,
    @SerializedName("criteria") val criteria: CmaCriteriaContainer?,
    @SerializedName("preview") val preview: String?
) {

    /**
     * A missing cmaId or harId becomes 0 and a missing client becomes CmaClient(""). A non-numeric
     * id throws NumberFormatException, and an absent subject throws at the !!. The preview value
     * is not carried over.
     */
    fun toCmaDetails() = CmaDetails(
        cmaId = cmaId?.toInt() ?: 0,
        harId = harId?.toInt() ?: 0,
        mlsNumber = mlsNumber,
        client = client?.toCmaClient() ?: CmaClient(""),
        source = source!!.toCmaSource(),
        criteria = criteria?.toCmaCriteria()
    )

}
