/*
 * Immutable snapshot of the pending and sold filter settings that the sold view model publishes; a
 * null bound means that end of the range is unset.
 */
package com.melrerex.ui.dashboard.search.more_actions

internal data class MoreActionsSoldStateModel(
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
