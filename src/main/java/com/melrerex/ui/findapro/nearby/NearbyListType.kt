/*
 * Names the two kinds of nearby list, each paired with a title string resource.
 */
package com.melrerex.ui.findapro.nearby

import androidx.annotation.StringRes
import com.melrerex.androidapp.R

enum class NearbyListType(@StringRes val titleResId: Int) {
    Listings(R.string.nearby_type_listings),
    Showings(R.string.nearby_type_showings)
}
