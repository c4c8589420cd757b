package com.melrerex.ui.dashboard.search.quick_search

import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.ListingType
import com.melrerex.HashUtil

/** Searchable item. */
sealed class QuickSearchItem {

    /**
     * Each subtype hashes a distinct tag with its fields, so a City and a ZipCode with the same
     * text still get different keys.
     */
    abstract val key: Long

    /** Multi-select item in Quick Search screen. */
    object MultiSelect : QuickSearchItem() {
        /**
         * Hashed from a constant string, so this key never changes between instances or runs.
         */
        override val key = HashUtil.hashString("multi-select")
    }

    /** Used to search for current location in Quick Search screen. */
    object CurrentLocation : QuickSearchItem() {
        override val key = HashUtil.hashString("current-location")
    }

    /**
     * Quick search listing item
     *
     * @param mlsNumber This listing unique identifier.
     * @param address This listing address.
     * @param location This listing location.
     * @param status This listing status or `null` if unknown.
     * @param type This listing type.
     */
    data class AListing(
        val mlsNumber: String,
        val address: String,
        val location: String,
        val status: ListingStatus?,
        val type: ListingType?,
    ) : QuickSearchItem() {
        /**
         * Only the MLS number feeds the key, so two listings with the same number share a key even
         * if address or status differ.
         */
        override val key = HashUtil.hashStrings("listing", mlsNumber)
    }

    /**
     * Street statistics item.
     *
     * @param name Street name.
     * @param cityName City name.
     */
    data class Street(
        val name: String,
        val cityName: String,
    ) : QuickSearchItem() {
        /**
         * The city is part of the key, so equal street names in different cities stay distinct.
         */
        override val key = HashUtil.hashStrings("street", name, cityName)
    }

    /**
     * City statistics item.
     *
     * @param name City name.
     */
    data class City(
        val name: String,
    ) : QuickSearchItem() {
        override val key = HashUtil.hashStrings("city", name)
    }

    /**
     * Zip code statistics item.
     *
     * @param value Zip code value.
     */
    data class ZipCode(
        val value: String,
    ) : QuickSearchItem() {
        override val key = HashUtil.hashStrings("zip-code", value)
    }

    /**
     * Home value item.
     *
     * @property taxId Tax identifier of this home.
     * @property mlsNumberForSale Active listing MLS number.
     * @property mlsNumberForLease Active FOR LEASE listing MLS number.
     * @property mlsNumberSold Previous listing MLS number.
     * @property address This home address.
     * @property location This home location.
     */
    data class HomeValue(
        val taxId: Int,
        val mlsNumberForSale: String?,
        val mlsNumberForLease: String?,
        val mlsNumberSold: String?,
        val address: String,
        val location: String,
    ) : QuickSearchItem() {
        /**
         * Nullable MLS numbers are passed as they are; address and location are left out of the
         * key.
         */
        override val key = HashUtil.hashStrings(
            "home-value",
            taxId.toString(),
            mlsNumberForSale,
            mlsNumberForLease,
            mlsNumberSold,
        )
    }
}
