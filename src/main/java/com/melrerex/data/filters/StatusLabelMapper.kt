package com.melrerex.data.filters

/**
 * Function reference to get the status label from a status value.
 */
private val StatusLabelMapper: (ListingStatusFilter) -> CharSequence = { s -> s.label }
