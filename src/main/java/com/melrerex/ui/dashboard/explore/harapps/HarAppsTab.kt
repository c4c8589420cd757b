package com.melrerex.ui.dashboard.explore.harapps

import androidx.annotation.StringRes
import com.melrerex.androidapp.R

/**
 * The tabs of the HAR apps screen, in display order; each lists the app buttons it shows.
 */
enum class HarAppsTab(@StringRes val titleResId: Int, val buttons: List<ExploreHarAppsButton>) {
    Consumers(
        R.string.har_apps_tab_consumers,
        listOf(ExploreHarAppsButton.Rentals)
    ),
    Professionals(
        R.string.har_apps_tab_professionals,
        listOf(
            ExploreHarAppsButton.CrmApp,
            ExploreHarAppsButton.Media,
            ExploreHarAppsButton.OpenHouseRegistry,
            ExploreHarAppsButton.ShowingSmart
        )
    )
}
