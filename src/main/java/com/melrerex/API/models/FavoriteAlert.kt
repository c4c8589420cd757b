/*
 * Alert settings for favorites, each pairing a numeric code, which favoriteAlertFromInteger maps
 * back, with a string resource used as its label.
 */
package com.melrerex.API.models

import androidx.annotation.StringRes
import com.melrerex.androidapp.R

enum class FavoriteAlert(val value: Int, @param:StringRes val labelResId: Int) {
    OnChangesOrOpenHouse(3, R.string.favorite_alert_on_new_listing_and_open_house),
    OnOpenHouse(2, R.string.favorite_alert_on_open_house),
    OnChanges(1, R.string.favorite_alert_on_new_listing),
    Disabled(0, R.string.favorite_alert_disable)
}
