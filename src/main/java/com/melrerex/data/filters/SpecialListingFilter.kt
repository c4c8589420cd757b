package com.melrerex.data.filters

import androidx.annotation.DrawableRes
import app.resources2.DrawableIds

/**
 * Each constant sends value "1" under its own filterName. VirtualOpenHouse reuses the Open House
 * image.
 */
enum class SpecialListingFilter(
    val filterName: String,
    val label: String,
    @param:DrawableRes val image: Int,
    val value: String = "1",
) {
    JustListed("stype", "Just Listed", DrawableIds.justListed),
    PriceReduced("pricereduced", "Price Reduced", DrawableIds.priceReduced),
    Foreclosure("forcl", "Foreclosure", DrawableIds.foreclosure),
    OpenHouse("open_houses", "Open House", DrawableIds.openHouse),
    VirtualOpenHouse("voh_only", "Virtual Open House", DrawableIds.openHouse),
}
