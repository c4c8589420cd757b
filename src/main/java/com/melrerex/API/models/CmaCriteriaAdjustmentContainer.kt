package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

/**
 * Container for a criteria adjustment, used for conversion to [CmaCriteriaAdjustment].
 *
 */
data class CmaCriteriaAdjustmentContainer(

  @SerializedName("name")
  val description: String?,

  @SerializedName("value")
  val value: String?
) {
  fun toCmaCriteriaAdjustment(): CmaCriteriaAdjustment {
    // A null name becomes an empty description and a null value becomes 0; a non-numeric value
    // throws NumberFormatException.
    return CmaCriteriaAdjustment(description ?: "", value?.toInt() ?: 0)
  }
}
