/*
 * Parcelable states of the showings list: Loading, an Error carrying its Throwable, or Content
 * holding the adapter items to display.
 */
package com.melrerex.ui.liveevents.showings_list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LiveShowingsListState : Parcelable {
    @Parcelize
    object Loading : LiveShowingsListState()

    @Parcelize
    data class Error(
        val error: Throwable,
    ) : LiveShowingsListState()

    @Parcelize
    data class Content(
        val events: List<LiveShowingAdapterItem>,
    ) : LiveShowingsListState()
}
