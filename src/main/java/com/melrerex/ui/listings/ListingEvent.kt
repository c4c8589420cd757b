/*
 * Events for the listing UI: no-op, dismiss, an error toast with a fallback message resource, or
 * sharing a listing URL.
 */
package com.melrerex.ui.listings

sealed class ListingEvent {
    object NoOpEvent : ListingEvent()
    object DismissEvent : ListingEvent()

    data class ShowErrorToast(
        val error: Throwable,
        val defaultMessageResId: Int
    ) : ListingEvent()

    data class OpenShareListing(val urlString: String) : ListingEvent()
}
