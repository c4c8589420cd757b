/*
 * Defines the Explore buttons as a sealed Parcelable hierarchy, each carrying the string resource
 * that ButtonViewHolder shows as its label. Four buttons are singleton objects, while Poi takes
 * its label from its ExplorePoiType.
 */
package com.melrerex.ui.dashboard.explore.adapter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.explore.ExplorePoiType

sealed class ExploreButton(@StringRes val label: Int) : Parcelable {

    @Parcelize
    object NeighborhoodsHistoricDistrict : ExploreButton(R.string.neighborhoodsHistoricDistrict)

    @Parcelize
    object NeighborhoodsMasterPlanned : ExploreButton(R.string.neighborhoodsMasterPlanned)

    @Parcelize
    object NeighborhoodsSeniorLiving : ExploreButton(R.string.neighborhoodsSeniorLiving)

    @Parcelize
    object NeighborhoodsVideos : ExploreButton(R.string.neighborhoodsVideos)

    /**
     * As a data class, two Poi values with the same type are equal.
     */
    @Parcelize
    data class Poi (
        val type: ExplorePoiType
    ) : ExploreButton(type.label)
}
