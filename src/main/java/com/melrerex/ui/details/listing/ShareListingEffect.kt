package com.melrerex.ui.details.listing

/**
 * Effects for the share-listing screen; the object cases carry no data, only the event.
 */
internal sealed class ShareListingEffect {
    data class OpenShareListing(val urlString: String) : ShareListingEffect()
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : ShareListingEffect()
    object Refresh : ShareListingEffect()
    object Retry : ShareListingEffect()
    object Cancel : ShareListingEffect()
    object Complete : ShareListingEffect()
    object Dismiss : ShareListingEffect()
}
