/*
 * Flattens a parsed session reply down to its Candy and UserId values and drops everything else.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class ParcelStreamSessionData(
  @SerializedName("Candy")
  val candy: String?,
  @SerializedName("UserId")
  val userId: String?,
) {
  companion object {
    @JvmField
    val EMPTY = ParcelStreamSessionData(null, null)

    @JvmStatic
    fun fromParcelStreamSession(parcelStreamSession: ParcelStreamSession): ParcelStreamSessionData {
      // Each safe-call chain stops at the first missing level, so an empty reply gives values
      // equal to EMPTY.
      return ParcelStreamSessionData(
        parcelStreamSession.response?.results?.data?.row?.candy,
        parcelStreamSession.response?.results?.data?.row?.userId,
      )
    }
  }
}
