/*
 * Models the states the nearby agents screen moves through: loading, a failure carrying its
 * Throwable, or content holding the reported total and the rows to display.
 */
package com.melrerex.ui.findapro.nearby

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NearbyAgentsState: Parcelable {
    @Parcelize
    object Loading: NearbyAgentsState()
    @Parcelize
    data class Error(val error: Throwable): NearbyAgentsState()
    @Parcelize
    data class Content(
        val total: Int,
        val adapterItems: List<NearbyAgentsAdapterItem>
    ): NearbyAgentsState()
}
