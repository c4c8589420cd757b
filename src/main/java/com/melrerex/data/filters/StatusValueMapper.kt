package com.melrerex.data.filters

/**
 * Function reference to get the status value from a status value.
 */
private val StatusValueMapper: (ListingStatusFilter) -> CharSequence = { s -> s.value }
