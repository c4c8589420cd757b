/*
 * Maps status strings to ListingStatus values, and maps status and type pairs to badge drawables
 * and description strings, with grouping helpers on the enum. Parsing never fails, because unknown
 * text falls back to HOME_VALUE. Several lookups return null when no badge or description applies,
 * so callers must handle a missing resource.
 */
package com.melrerex.API.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrerex.androidapp.R
import java.util.Locale

enum class ListingStatus {
    ACTIVE,
    COMING_SOON,
    OPTION_PENDING,
    PENDING_CONTINUE_TO_SHOW,
    PENDING,
    SOLD,
    WITHDRAWN,
    EXPIRED,
    TERMINATED,
    HOME_VALUE;

    /**
     * COMING_SOON belongs to neither this group nor isLikeSold, so both return false for it.
     */
    fun isActiveOrPending() =
        listOf(
            ACTIVE,
            OPTION_PENDING,
            PENDING_CONTINUE_TO_SHOW,
            PENDING
        ).contains(this)

    fun isLikeSold() = listOf(
        SOLD,
        WITHDRAWN,
        EXPIRED,
        TERMINATED,
        HOME_VALUE
    ).contains(this)

    fun isSold() = this == SOLD
}

fun listingStatusFromString(statusString: String): ListingStatus {
    // Matching ignores case through Locale.US lowercasing but is otherwise exact: "CS" becomes
    // "cs" and maps to COMING_SOON, while " active" with a leading space falls to HOME_VALUE.
    return when (statusString.lowercase(Locale.US)) {
        "active" -> ListingStatus.ACTIVE
        "pending" -> ListingStatus.PENDING
        "coming soon", "cs" -> ListingStatus.COMING_SOON
        "sold" -> ListingStatus.SOLD
        "option pending" -> ListingStatus.OPTION_PENDING
        "withdrawn" -> ListingStatus.WITHDRAWN
        "expired" -> ListingStatus.EXPIRED
        "terminated" -> ListingStatus.TERMINATED
        "pending continue to show", "continue to show" -> ListingStatus.PENDING_CONTINUE_TO_SHOW
        "homevalue" -> ListingStatus.HOME_VALUE
        else -> {
            // Unrecognized statuses are treated as home value entries
            ListingStatus.HOME_VALUE
        }
    }
}

@DrawableRes
fun listingStatusBadgeBackgroundResId(status: ListingStatus, type: ListingType?): Int? {
    return when (status) {
        ListingStatus.ACTIVE -> {
            // ACTIVE only gets a badge for FOR_SALE or FOR_LEASE; any other type, or null, yields
            // no background.
            when (type) {
                ListingType.FOR_SALE, ListingType.FOR_LEASE -> R.drawable.bg_listing_status_active
                else -> null
            }
        }

        ListingStatus.COMING_SOON -> R.drawable.bg_listing_status_coming_soon

        ListingStatus.PENDING, ListingStatus.OPTION_PENDING, ListingStatus.PENDING_CONTINUE_TO_SHOW -> R.drawable.bg_listing_status_pending

        // SOLD shows as leased for FOR_LEASE; other or null types get no background.
        ListingStatus.SOLD -> {
            when (type) {
                ListingType.FOR_SALE -> R.drawable.bg_listing_status_sold
                ListingType.FOR_LEASE -> R.drawable.bg_listing_status_leased
                else -> null
            }
        }

        ListingStatus.WITHDRAWN -> R.drawable.bg_listing_status_withdrawn

        ListingStatus.EXPIRED -> R.drawable.bg_listing_status_expired

        ListingStatus.TERMINATED -> R.drawable.bg_listing_status_terminated

        ListingStatus.HOME_VALUE -> R.drawable.bg_listing_status_home_value
    }
}

@StringRes
fun listingStatusDescriptionResId(status: ListingStatus): Int? {
    // Only ACTIVE and the three pending statuses have descriptions; COMING_SOON and the sold-like
    // statuses return null.
    return when (status) {
        ListingStatus.ACTIVE -> R.string.str_active_listing_status_desc
        ListingStatus.PENDING -> R.string.str_pending_listing_status_desc
        ListingStatus.OPTION_PENDING -> R.string.str_option_pending_listing_status_desc
        ListingStatus.PENDING_CONTINUE_TO_SHOW -> R.string.str_pending_continue_to_show_listing_status_desc
        else -> null
    }
}
