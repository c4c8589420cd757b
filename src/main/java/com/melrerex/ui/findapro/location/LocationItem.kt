/*
 * One search result row, tagged as a city or a zip code.
 */
package com.melrerex.ui.findapro.location

data class LocationItem(
    val type: LocationItemType,
    val label: String,
) {
    enum class LocationItemType {
        CITY,
        ZIP_CODE
    }
}
