/*
 * Holds the parcelable state of the drive-time filter form: address, optional map centre, and
 * label lists with selected indices.
 */
package com.melrerex.ui.dashboard.search.filters.forms

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class DriveTimeFilterStateModel(
    val address: String,
    val centerLatLng: LatLng?,
    val arrivalTimeLabels: List<String>,
    val arrivalTimeSelectedIndex: Int,
    val travelTimeLabels: List<String>,
    val travelTimeSelectedIndex: Int
) : Parcelable {

    /**
     * Index 0 counts as no choice, so travel index 0 gives false.
     */
    val isComplete: Boolean
        get() = centerLatLng != null &&
            arrivalTimeSelectedIndex > 0 &&
            travelTimeSelectedIndex > 0
}
