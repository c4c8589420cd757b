/*
 * Holds the search filters for brokers or agents as one sealed, parcelable type. A single value
 * can then travel in a Bundle and be matched exhaustively by kind.
 */
package com.melrerex.ui.find_a_pro

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

sealed class FindAProFilters : Parcelable {
    @Parcelize
    data class Brokers(
        val name: String?,
        val city: String?,
        val zipCode: Int?,
        val latLng: LatLng?,
    ) : FindAProFilters()

    @Parcelize
    data class Agents(
        val name: String?,
        val city: String?,
        val zipCode: Int?,
        val ratings: Boolean,
        val platinum: Boolean,
        val designations: String?,
        val cultures: String?,
        val languages: String?,
    ) : FindAProFilters()
}
