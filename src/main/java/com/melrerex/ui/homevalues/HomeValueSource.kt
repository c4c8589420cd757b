/*
 * Models where home values come from: the device's current location or one specific home value.
 * Each variant exposes a Long cache key built from hashed strings.
 */
package com.melrerex.ui.homevalues

import com.melrerex.hashString
import com.melrerex.hashStrings

sealed class HomeValueSource {
    abstract val cacheKey: Long

    object CurrentLocation : HomeValueSource() {
        override val cacheKey = hashString("current-location")
    }

    data class HomeValue2(
        val valueId: Int,
        val primaryLabel: String?,
        val secondaryLabel: String?,
        val tertiaryLabel: String?,
        val address: String,
        val location: String,
    ) : HomeValueSource() {
        /**
         * Address and location are not passed to hashStrings, so entries differing only in those
         * fields get the same key.
         */
        override val cacheKey = hashStrings("home-value", valueId.toString(), primaryLabel, secondaryLabel, tertiaryLabel)

        override fun toString() = address
    }
}
