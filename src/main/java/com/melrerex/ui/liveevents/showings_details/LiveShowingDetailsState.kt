/*
 * Models the three states of a showing details screen: loading, a failure carrying its Throwable,
 * or content holding the row list and flags for the edit and share buttons.
 */
package com.melrerex.ui.liveevents.showings_details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LiveShowingDetailsState : Parcelable {

    @Parcelize
    object Loading : LiveShowingDetailsState()

    @Parcelize
    data class Error(val error: Throwable) : LiveShowingDetailsState()

    @Parcelize
    data class Content(
        val items: List<LiveShowingDetailsItem>,
        val showEditButton: Boolean,
        val showShareButton: Boolean,
    ) : LiveShowingDetailsState()
}
