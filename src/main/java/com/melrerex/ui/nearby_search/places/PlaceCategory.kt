/*
 * Place categories for nearby search, each pairing a title string, an icon and a query string; All
 * alone carries a null query.
 */
package com.melrerex.ui.nearby_search.places

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrerex.androidapp.R

enum class PlaceCategory(
    @StringRes val titleResId: Int,
    @DrawableRes val drawableResId: Int,
    val query: String?
) {

    All(R.string.all_categories, R.drawable.ic_search, null),
    Libraries(R.string.libraries, R.drawable.ic_library, "library"),
    Parks(R.string.parks, R.drawable.ic_tree, "park");
}
