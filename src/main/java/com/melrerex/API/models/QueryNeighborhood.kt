/*
 * Parcelable neighborhood value whose toString returns only its name.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QueryNeighborhood(
  val id: Int,
  val name: String,
  val url: Uri,
) : Parcelable {
  override fun toString(): String {
    return name
  }
}
