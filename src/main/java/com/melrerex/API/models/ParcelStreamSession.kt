/*
 * Gson mapping of a session reply nested as Response, Results, Data and Row, where every level and
 * field is nullable, so an absent key yields null instead of a parse failure and callers walk the
 * chain with safe calls.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class ParcelStreamSession(
  @SerializedName("Response")
  val response: Response?,
) {
  data class Response(
    @SerializedName("Results")
    val results: Results?,
    @SerializedName("status")
    val status: String?,
  )

  data class Results(
    @SerializedName("Data")
    val data: Data?,
  )

  data class Data(
    @SerializedName("Row")
    val row: Row?,
  )

  /**
   * Every field stays a raw string, with no parsing or checks here.
   */
  data class Row(
    @SerializedName("Account")
    val account: String?,
    @SerializedName("Candy")
    val candy: String?,
    @SerializedName("Domains")
    val domains: String?,
    @SerializedName("Group")
    val group: String?,
    @SerializedName("Login")
    val login: String?,
    @SerializedName("SessionId")
    val sessionId: String?,
    @SerializedName("UserId")
    val userId: String?,
  )
}
