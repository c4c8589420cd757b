/*
 * Parcelable UI state for the compare screen. It is one of three cases: loading, a failure that
 * carries its Throwable, or content holding the listings, row labels and a nested list of display
 * values. Parcelize generates the parcel code for each case.
 */
package com.melrerex.ui.multiselect.compare

import android.os.Parcelable
import com.melrerex.ui.multiselect.MultiSelectListing
import kotlinx.parcelize.Parcelize

sealed class MultiSelectCompareState : Parcelable {
    @Parcelize
    object Loading : MultiSelectCompareState()

    @Parcelize
    data class Error(val error: Throwable) : MultiSelectCompareState()

    @Parcelize
    data class Content(val listings: List<MultiSelectListing>, val labels: List<MultiSelectCompareLabel>, val values: List<List<MultiSelectCompareValue>>) : MultiSelectCompareState()
}
