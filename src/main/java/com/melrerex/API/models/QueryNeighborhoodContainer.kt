/*
 * Checks a parsed neighborhood entry and builds a QueryNeighborhood, or returns null if any
 * required part is unusable.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

data class QueryNeighborhoodContainer(
  @SerializedName("id")
  val idString: String?,
  @SerializedName("name")
  val name: String?,
  @SerializedName("type")
  val type: String?,
  @SerializedName("url")
  val urlString: String?,
) {
  fun toQueryNeighborhood(): QueryNeighborhood? {
    // The id must parse as an Int, so "12a" gives null, and the type field is never read.
    val id = idString?.toIntOrNull()
    val url = ViewUtils.parseUri(urlString)

    // Each of id, name and url must pass, or the whole entry is dropped.
    if (id == null || name.isNullOrBlank() || url == null) {
      return null
    }

    return QueryNeighborhood(
      id = id,
      name = name,
      url = url,
    )
  }
}
