/*
 * Java callers reach these functions on class ListingTypeKt.
 */
@file:JvmName("ListingTypeKt")

package com.melrerex.API.models

import java.util.Locale

/**
 * Matching ignores case under a fixed US locale, so "SALE" gives FOR_SALE. Any other text,
 * including blank, gives null.
 */
fun listingTypeFromString(typeString: String): ListingType? =
    when (typeString.lowercase(Locale.US)) {
        "sale" -> ListingType.FOR_SALE
        "lease" -> ListingType.FOR_LEASE
        else -> null
    }
