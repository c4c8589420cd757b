/*
 * Events for the floor plan screen: nothing pending, an error toast with fallback text, or a link
 * to share.
 */
package com.melrerex.ui.dashboard.explore.apartments.details.floor_plan

import androidx.annotation.StringRes

sealed class FloorPlanState {
    object Initial: FloorPlanState()
    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) : FloorPlanState()
    data class ShareUrl(val urlString: String): FloorPlanState()
}
