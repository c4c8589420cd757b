/*
 * Account screen state: Loading, Error with its cause, or Content holding stats items and listing
 * items as separate lists.
 */
package com.melrerex.ui.dashboard.account

import com.melrerex.ui.listings.ListingItem

sealed class AccountState {
    object Loading : AccountState()

    data class Error(val error: Throwable) : AccountState()

    data class Content(
        val statsAdapterItems: List<AccountItem>,
        val listingsAdapterItems: List<ListingItem>
    ) : AccountState()
}
