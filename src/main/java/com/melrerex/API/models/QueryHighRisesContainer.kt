/*
 * Maps a reply's highrise list to items, treating a missing list as empty and skipping entries
 * that toQueryHighRise rejects.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.ui.dashboard.explore.high_rises.QueryHighRisesItem

data class QueryHighRisesContainer(
  @SerializedName("highrise")
  val highRises: List<QueryHighRiseContainer>?,
) {
  fun toQueryHighRises(): List<QueryHighRisesItem> {
    val highRises = highRises ?: emptyList()

    return highRises.mapNotNull { it.toQueryHighRise() }
  }
}
