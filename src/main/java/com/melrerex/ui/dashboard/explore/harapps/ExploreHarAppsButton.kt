/*
 * Defines a closed set of app shortcuts, each a singleton carrying resource ids for its title,
 * subtitle, icon and image, plus the package name that ExploreAppsTabFragment launches or opens in
 * the store. Being sealed, the set holds exactly the five objects declared here. Each is
 * Parcelable through @Parcelize, so a button can be stored in a Bundle.
 */
package com.melrerex.ui.dashboard.explore.harapps

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrerex.androidapp.R
import kotlinx.parcelize.Parcelize

/**
 * packageName is passed unchanged to PackageManager.getLaunchIntentForPackage and to the store
 * fallback, so it must match the target app's package name exactly.
 */
sealed class ExploreHarAppsButton(
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @DrawableRes val iconResId: Int,
    @DrawableRes val imageResId: Int,
    val packageName: String
) : Parcelable {

    /**
     * Parcelize on an object writes no fields, and unparceling yields the existing singleton
     * instead of a new copy.
     */
    @Parcelize
    object CrmApp : ExploreHarAppsButton(
        titleResId = R.string.crm_app,
        subtitleResId = R.string.crm_app_description,
        iconResId = R.drawable.ic_explore_button_crm_app,
        imageResId = R.drawable.img_explore_button_crm_app,
        packageName = "com.melrerex.crm"
    )

    @Parcelize
    object Media : ExploreHarAppsButton(
        titleResId = R.string.media,
        subtitleResId = R.string.media_description,
        iconResId = R.drawable.ic_explore_button_media,
        imageResId = R.drawable.img_explore_button_media,
        packageName = "com.melrerex.media_uploader"
    )

    @Parcelize
    object OpenHouseRegistry : ExploreHarAppsButton(
        titleResId = R.string.open_house_registry,
        subtitleResId = R.string.open_house_registry_description,
        iconResId = R.drawable.ic_explore_button_open_house_registry,
        imageResId = R.drawable.img_explore_button_open_house_registry,
        packageName = "com.melrerex.openhouse"
    )

    @Parcelize
    object Rentals : ExploreHarAppsButton(
        titleResId = R.string.rentals,
        subtitleResId = R.string.rentals_description,
        iconResId = R.drawable.ic_explore_button_rentals,
        imageResId = R.drawable.img_explore_button_rentals,
        packageName = "com.melrerex.rentals"
    )

    @Parcelize
    object ShowingSmart : ExploreHarAppsButton(
        titleResId = R.string.showingsmart,
        subtitleResId = R.string.showingsmart_description,
        iconResId = R.drawable.ic_explore_button_show_showingsmart,
        imageResId = R.drawable.img_explore_button_showingsmart,
        packageName = "com.showingsmartapp"
    )
}
