/*
 * Lists the favorites pages, each with a title resource and an item id derived from it.
 */
package com.melrerex.ui.dashboard.favorites

import androidx.annotation.StringRes
import com.melrerex.androidapp.R
import com.melrerex.hash

enum class FavoritesTab(@StringRes val titleResId: Int) {
    Favorites(R.string.shared_tabs_listings),
    NotInterested(R.string.shared_tabs_notinterested);

    val id = titleResId.hash()
}
