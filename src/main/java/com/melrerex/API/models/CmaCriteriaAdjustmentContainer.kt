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
    // A null name becomes an empty description and a null value becomes 0; a decimal value keeps
    // its integer part and a non-numeric value becomes 0.
    return CmaCriteriaAdjustment(description ?: "", value?.toIntOrNull() ?: value?.toDoubleOrNull()?.toInt() ?: 0)
  }
}
