/*
 * Defines the badges a listing can show, each pairing an icon drawable, a label string resource
 * and a resolved label text color.
 */
package com.melrerex.ui.listings

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrerex.androidapp.R

enum class ListingBadge(
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int,
    @ColorInt val labelTextColor: Int
) {
    JustListed(
        iconRes = R.drawable.ic_just_listed,
        labelRes = R.string.just_listed_label,
        labelTextColor = Color.parseColor("#00A67A")
    ),
    PriceReduction(
        iconRes = R.drawable.ic_price_reduction,
        labelRes = R.string.price_reduction_label,
        labelTextColor = Color.parseColor("#A800C3")
    ),
    Foreclosure(
        iconRes = R.drawable.ic_foreclosure,
        labelRes = R.string.foreclosure_label,
        labelTextColor = Color.parseColor("#3B5363")
    ),
    OpenHouse(
        iconRes = R.drawable.ic_open_house,
        labelRes = R.string.open_house_label,
        labelTextColor = Color.parseColor("#0738CD")
    ),
    /**
     * Shares the OpenHouse icon and color and differs only in its label text.
     */
    VirtualOpenHouse(
        iconRes = R.drawable.ic_open_house,
        labelRes = R.string.virtual_open_house_label,
        labelTextColor = Color.parseColor("#0738CD")
    ),
    NewConstruction(
        iconRes = R.drawable.ic_new_construction,
        labelRes = R.string.new_construction_label,
        labelTextColor = Color.parseColor("#FF0D6F")
    )
}
