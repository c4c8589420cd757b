/*
 * Gson-mapped CMA list response. A missing result list converts to an empty list.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class CmaListContainer(
    @SerializedName("result") var cmaContainerList: List<CmaContainer>?
) {

    fun toCmaList(): List<Cma> = cmaContainerList.orEmpty().map { it.toCma() }
}
