/*
 * Resolves a type code to its OpenHouseType, ignoring case, so "W" gives Other, and unknown or
 * null codes give null.
 */
@file:JvmName("OpenHouseTypeParser")

package com.melrerex.ui.listing_details

import java.util.Locale

fun fromValue(value: String?): OpenHouseType? {
    val lowercase = value?.lowercase(Locale.US)
    return OpenHouseType.entries.firstOrNull { type ->
        lowercase != null && lowercase in type.values
    }
}
