/*
 * Sealed set of effects for the listing share flow: two carry data (a URL to open, or an error
 * with a string resource id to show), and the others are singletons that carry nothing.
 */
package com.melrerex.ui.details.listing

sealed class ShareListingEffect {
    data class OpenShareListing(val url: String) : ShareListingEffect()
    data class ShowErrorToast(val throwable: Throwable, val messageResId: Int) : ShareListingEffect()
    object Refresh : ShareListingEffect()
    object Retry : ShareListingEffect()
    object Cancel : ShareListingEffect()
    object Complete : ShareListingEffect()
    object Dismiss : ShareListingEffect()
    object RecommendationUpdated : ShareListingEffect()
    object ShowFavoriteOptions : ShareListingEffect()
    object OpenHouseSubmitted : ShareListingEffect()
    object DetailsLoaded : ShareListingEffect()
}
