/*
 * Converts extra sections into details sections, dropping the outer map keys and each disclaimer.
 */
@file:JvmName("ListingDetailsItemSectionKt")

package com.melrerex.API.models

import com.melrerex.formatLabel

fun LinkedHashMap<String, ListingExtraSectionContainer>?.listingExtraToListingDetailsItemSections(): List<ListingDetailsItemSection> {
    // Null gives an empty list, and order follows insertion; each row keeps only its first key and
    // first value, or empty strings when the row map is empty.
    return (this ?: mapOf()).map {
        ListingDetailsItemSection(
            name = it.value.label.formatLabel(),
            items = it.value.data.map { item ->
                ListingDetailsItem(
                    key = item.keys.firstOrNull() ?: "",
                    value = item.values.firstOrNull() ?: ""
                )
            }
        )
    }
}
