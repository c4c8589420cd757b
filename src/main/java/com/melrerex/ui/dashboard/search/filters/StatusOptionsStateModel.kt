/*
 * An immutable snapshot of the pending and sold status options. Date bounds are Longs and price
 * bounds are strings, and each optional bound defaults to null.
 */
package com.melrerex.ui.dashboard.search.filters

data class StatusOptionsStateModel(
    val forRealtor: Boolean,
    val pendingEnabled: Boolean,
    val pendingDateFrom: Long? = null,
    val pendingDateTo: Long? = null,
    val soldEnabled: Boolean,
    val soldPeriod: Int,
    val closedDateFrom: Long? = null,
    val closedDateTo: Long? = null,
    val soldPriceFrom: String? = null,
    val soldPriceTo: String? = null,
    val soldPriceSqFtFrom: String? = null,
    val soldPriceSqFtTo: String? = null,
)
