/*
 * Lists special listing filters, each with a request field name, a display label and an icon;
 * every entry keeps the default value "1", and OpenHouse and VirtualOpenHouse share one icon.
 */
package com.melrerex.data.filters

import androidx.annotation.DrawableRes
import com.melrerex.androidapp.R

enum class SpecialListingFilter(
    val filterName: String,
    val label: String,
    @param:DrawableRes val image: Int,
    val value: String = "1",
) {
    JustListed("stype", "Just Listed", R.drawable.justListed),
    PriceReduced("pricereduced", "Price Reduced", R.drawable.priceReduced),
    Foreclosure("forcl", "Foreclosure", R.drawable.foreclosure),
    OpenHouse("open_houses", "Open House", R.drawable.openHouse),
    VirtualOpenHouse("voh_only", "Virtual Open House", R.drawable.openHouse),
}
