package com.melrerex.ui.dashboard.explore

import com.google.android.gms.maps.model.LatLng

/**
 * One-shot side effects of the Explore screen.
 */
sealed class ExploreEffect {

    /** Open the point of interest at [position]. */
    data class OpenPoi(val position: LatLng, val category: ExplorePoiType) : ExploreEffect()

    /**
     * Carries no payload, so one shared instance is emitted every time.
     */
    object Dismiss : ExploreEffect()

    /** Report [cause] to the user in a toast. */
    data class ShowErrorToast(
        val cause: Throwable,
        val messageResId: Int,
    ) : ExploreEffect()

    /**
     * Also payload-free; match it by type or identity.
     */
    object Refresh : ExploreEffect()
}
