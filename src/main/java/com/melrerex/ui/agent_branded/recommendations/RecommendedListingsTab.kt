package com.melrerex.ui.agent_branded.recommendations

import android.os.Parcelable
import com.melrerex.HashUtil
import kotlinx.parcelize.Parcelize
import resources.AppResources

/**
 * Each tab is a singleton object, so tab lists can be compared by identity.
 */
sealed class RecommendedListingsTab(val nameResId: Int): Parcelable{
    /**
     * Computed from nameResId alone; two tabs with the same resource id would get the same
     * stableId.
     */
    val stableId: Long = HashUtil.hashNumbers(nameResId)

    @Parcelize
    object All: RecommendedListingsTab(AppResources.recommendedTabAll)

    @Parcelize
    object Interested: RecommendedListingsTab(AppResources.recommendedTabInterested)

    @Parcelize
    object Scheduled: RecommendedListingsTab(AppResources.recommendedTabScheduled)

    @Parcelize
    object NotInterested: RecommendedListingsTab(AppResources.recommendedTabNotInterested)
}
