/*
 * The two kinds of listing that listingTypeFromString maps "sale" and "lease" onto.
 */
package com.melrerex.API.models

enum class ListingType {
    FOR_SALE,
    FOR_LEASE
}
