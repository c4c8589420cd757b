/*
 * The fixed set of tabs on the recommendations screen, each a parcelable singleton labelled by a
 * string resource and carrying a numeric id computed from that resource.
 */
package com.melrerex.ui.agent_branded.recommendations

import android.os.Parcelable
import com.melrerex.HashUtil
import kotlinx.parcelize.Parcelize
import com.melrerex.androidapp.R

sealed class RecommendedListingsTab(val nameResId: Int): Parcelable{
    /**
     * Computed from nameResId alone, so it changes if a tab's label resource changes.
     */
    val stableId: Long = HashUtil.hashNumbers(nameResId)

    @Parcelize
    object All: RecommendedListingsTab(R.string.recommendedTabAll)

    @Parcelize
    object Interested: RecommendedListingsTab(R.string.recommendedTabInterested)

    @Parcelize
    object Scheduled: RecommendedListingsTab(R.string.recommendedTabScheduled)

    @Parcelize
    object NotInterested: RecommendedListingsTab(R.string.recommendedTabNotInterested)
}
