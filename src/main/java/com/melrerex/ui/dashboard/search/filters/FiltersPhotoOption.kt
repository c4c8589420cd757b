/*
 * Holds one photo filter choice, whose id comes from its label and image resource.
 */
package com.melrerex.ui.dashboard.search.filters

import androidx.annotation.DrawableRes
import com.melrerex.hashStringWithLong

data class FiltersPhotoOption(
    val label: String,
    @DrawableRes
    val imageRes: Int,
    val selected: Boolean,
) {
    val id = hashStringWithLong(label, imageRes)
}
