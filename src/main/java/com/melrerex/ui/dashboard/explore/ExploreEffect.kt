package com.melrerex.ui.dashboard.explore

import com.google.android.gms.maps.model.LatLng

/**
 * One-shot side effects of the Explore screen.
 */
sealed class ExploreEffect {

    /** Open the point of interest at [latLng]. */
    data class OpenPoi(val latLng: LatLng, val poiType: ExplorePoiType) : ExploreEffect()

    /**
     * Carries no payload, so one shared instance is emitted every time.
     */
    object Dismiss : ExploreEffect()

    /** Report [error] to the user in a toast. */
    data class ShowErrorToast(
        val error: Throwable,
        val defaultMessageResId: Int,
    ) : ExploreEffect()

    /**
     * Also payload-free; match it by type or identity.
     */
    object Refresh : ExploreEffect()
}
