/*
 * Describes what the bottom sheet shows: a loading indicator, a failed load with its cause, or
 * adapter rows with a flag marking an empty customer list.
 */
package com.melrerex.ui.agent_branded.agent.recommendlistings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class RecommendListingsState : Parcelable {

    @Parcelize
    object Loading : RecommendListingsState()

    @Parcelize
    data class Error(val error: Throwable) : RecommendListingsState()

    @Parcelize
    data class Content(
        val isEmpty: Boolean,
        val adapterItems: List<RecommendListingsAdapterItem>
    ) : RecommendListingsState()
}
