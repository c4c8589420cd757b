/*
 * Defines the fixed set of main Explore screen buttons as a sealed class of parcelable singleton
 * objects. Each object carries a string resource id for its label, a color int parsed from a hex
 * string, and a drawable resource id for its icon. ExploreViewModel wraps the chosen ones in list
 * items.
 */
package com.melrerex.ui.dashboard.explore

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.melrerex.androidapp.R

/**
 * label and icon are resource ids, not literal values, and color is the int returned by
 * Color.parseColor. parseColor throws on a malformed string, which would surface when the object
 * is first initialized. MortgageCenter, Schools and MyHome share one hex value, so color cannot
 * tell buttons apart.
 */
sealed class ExploreMainButton(
    val label: Int,
    val color: Int,
    val icon: Int,
) : Parcelable {

    /**
     * Parcelize on an object writes no fields and yields the same singleton when read back, so
     * identity checks still hold after a round trip.
     */
    @Parcelize
    object MortgageCenter :
        ExploreMainButton(
            R.string.explore_mortgage_center,
            Color.parseColor("#F5A623"),
            R.drawable.ic_explore_mortgage_center,
        )

    @Parcelize
    object Apartments :
        ExploreMainButton(
            R.string.explore_apartments,
            Color.parseColor("#8268BC"),
            R.drawable.ic_explore_apartments,
        )

    @Parcelize
    object FindAPro :
        ExploreMainButton(
            label = R.string.explore_find_a_pro,
            color = Color.parseColor("#0738CD"),
            icon = R.drawable.ic_explore_find_a_pro,
        )

    @Parcelize
    object HarApps :
        ExploreMainButton(
            label = R.string.explore_har_apps,
            color = Color.parseColor("#007AFF"),
            icon = R.drawable.ic_explore_har_apps,
        )

    @Parcelize
    object HighRises :
        ExploreMainButton(
            label = R.string.explore_high_rises,
            color = Color.parseColor("#4F6672"),
            icon = R.drawable.ic_explore_high_rises,
        )

    @Parcelize
    object Neighborhoods :
        ExploreMainButton(
            label = R.string.explore_neighborhoods,
            color = Color.parseColor("#00C89C"),
            icon = R.drawable.ic_explore_neighborhoods,
        )

    @Parcelize
    object HomeValues :
        ExploreMainButton(
            label = R.string.explore_home_values,
            color = Color.parseColor("#304481"),
            icon = R.drawable.ic_explore_home_values,
        )

    @Parcelize
    object Schools :
        ExploreMainButton(
            label = R.string.explore_schools,
            color = Color.parseColor("#F5A623"),
            icon = R.drawable.ic_explore_schools,
        )

    @Parcelize
    object SellYourHome :
        ExploreMainButton(
            label = R.string.explore_sell_your_home,
            color = Color.parseColor("#0738CD"),
            icon = R.drawable.ic_explore_sell_your_home,
        )

    @Parcelize
    object MyHome : ExploreMainButton(
        R.string.explore_my_home,
        color = Color.parseColor("#F5A623"),
        icon = R.drawable.ic_explore_my_home,
    )
}
