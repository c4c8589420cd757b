/*
 * Gson-mapped client payload; toCmaClient turns a missing name into an empty string.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class CmaClientContainer(

        @SerializedName("name")
        val name: String?

) {
    fun toCmaClient(): CmaClient {
        return CmaClient(name ?: "")
    }
}
