/*
 * Listing status choices, each with only a label resource and no value string. The constant's own
 * name or ordinal is the only thing identifying a status, so renaming or reordering entries
 * changes that identity.
 */
package com.melrerex.ui.listing_details.mls_edit

import androidx.annotation.StringRes
import com.melrerex.androidapp.R

enum class ListingStatus2(@StringRes val labelResId: Int) {
    Active(R.string.listing_status_active),
    ComingSoon(R.string.listing_status_coming_soon),
    Pending(R.string.listing_status_pending),
    OptionPending(R.string.listing_status_option_pending),
    PendingContinueToShow(R.string.listing_status_pending_continue_to_show),
    Sold(R.string.listing_status_sold),
    Leased(R.string.listing_status_leased),
    Withdrawn(R.string.listing_status_withdrawn),
    Terminated(R.string.listing_status_terminated),
    Unknown(R.string.listing_status_unknown)
}
