/*
 * Lists the four point-of-interest categories, each with a label string resource; being
 * Parcelable, a value can be kept in SavedStateHandle.
 */
package com.melrerex.ui.dashboard.explore

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import com.melrerex.androidapp.R

@Parcelize
enum class ExplorePoiType(
    @StringRes val label: Int,
) : Parcelable {
    Parks(label = R.string.explore_poi_parks),
    Schools(label = R.string.explore_poi_schools),
    Places(label = R.string.explore_poi_places),
    Libraries(label = R.string.explore_poi_libraries)
}
