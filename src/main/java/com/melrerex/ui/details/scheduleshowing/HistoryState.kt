/*
 * Three parcelable states of the showing-history load: in progress, the loaded ShowingHistory
 * list, or the Throwable that ended it.
 */
package com.melrerex.ui.details.scheduleshowing

import android.os.Parcelable
import com.melrerex.API.models.ShowingHistory
import kotlinx.parcelize.Parcelize

sealed class HistoryState : Parcelable {

    @Parcelize
    object Loading : HistoryState()

    @Parcelize
    data class Content(val items: List<ShowingHistory>) : HistoryState()

    @Parcelize
    data class Error(val error: Throwable) : HistoryState()
}
