/*
 * Turns one parsed search hit into a QueryHighRisesItem, choosing the variant by its type string
 * and returning null for hits that lack what that variant needs.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils
import com.melrerex.ui.dashboard.explore.high_rises.QueryHighRisesItem

data class QueryHighRiseContainer(
  @SerializedName("id")
  val id: String?,
  @SerializedName("name")
  val name: String?,
  @SerializedName("url")
  val url: String?,
  @SerializedName("type")
  val type: String?,
  @SerializedName("address")
  val address: String?,
) {
  fun toQueryHighRise(): QueryHighRisesItem? {
    // Every variant needs a non-blank name and type.
    if (name == null || name.isBlank() || type.isNullOrBlank()) {
      return null
    }

    // Matching is exact and case-sensitive, so a type such as "City" falls to null.
    return when (type) {
      "highrise" -> {
        // Only highrise hits need a url and a non-blank address; an address of " " returns null.
        val url = this.url ?: return null
        val address = this.address
        if (address.isNullOrBlank()) {
          return null
        }

        QueryHighRisesItem.HighRise(name, address, ViewUtils.parseUri(url))
      }

      "zipcode" -> {
        QueryHighRisesItem.ZipCode(name)
      }

      "city" -> {
        QueryHighRisesItem.City(name)
      }

      else -> null
    }
  }
}
