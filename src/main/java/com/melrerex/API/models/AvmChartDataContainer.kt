/*
 * Holds one chart point as parsed from JSON, with two valuations plus their text and range forms;
 * toAvmChartData fills any gaps with defaults.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName as JsonKey

data class AvmChartDataContainer(
    @JsonKey("date") val date: String?,
    @JsonKey("knight_val") val blackKnightVal: Float?,
    @JsonKey("knight_val_str") val blackKnightValStr: String?,
    @JsonKey("knight_range") val blackKnightRange: String?,
    @JsonKey("core_val") val coreLogicVal: Float?,
    @JsonKey("core_val_str") val coreLogicValStr: String?,
    @JsonKey("core_range") val coreLogicRange: String?
) {
    /**
     * Missing strings become empty and missing values become 0f, so an absent value cannot be told
     * apart from a real 0f.
     */
    fun toAvmChartData() = ListingDetails.AvmChartData(
        date.orEmpty(),
        blackKnightVal ?: 0f,
        blackKnightValStr.orEmpty(),
        blackKnightRange.orEmpty(),
        coreLogicVal ?: 0f,
        coreLogicValStr.orEmpty(),
        coreLogicRange.orEmpty()
    )
}
