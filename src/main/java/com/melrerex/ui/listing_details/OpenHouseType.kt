/*
 * Maps each open house kind to the lowercase type codes that identify it.
 */
package com.melrerex.ui.listing_details

enum class OpenHouseType(val values: List<String>) {
    Regular(
        listOf("p"),
    ),
    Live(
        listOf("h"),
    ),
    Other(
        listOf("v", "w"),
    ),
}
