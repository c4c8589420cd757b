/*
 * Parcelable form state stored in SavedStateHandle, holding the chosen location filter;
 * LocationFilter.Null means no filter is set, which is what hasLocationFilter reports.
 */
package com.melrerex.ui.findapro.brokers

import android.os.Parcelable
import com.melrerex.ui.findapro.location.LocationFilter
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchBrokersFormState(
    val locationFilter: LocationFilter = LocationFilter.Null
) : Parcelable {

    fun hasLocationFilter(): Boolean {
        return locationFilter !is LocationFilter.Null
    }
}
