/*
 * Selectable listing scopes, each with a string resource for its label; the personal scope also
 * carries the user's agent key.
 */
package com.melrerex.ui.mls.listings

import androidx.annotation.StringRes
import com.melrerex.HashUtil
import com.melrerex.androidapp.R

sealed class ListingsScope(@StringRes val labelResId: Int) {
    /**
     * Computed once per instance from the label resource id.
     */
    val labelData: Long = HashUtil.hashNumbers(labelResId)

    data class Listings(
        val agentKey: String
    ) : ListingsScope(labelResId = R.string.listingListingsRBMyListings)

    object OfficeListings : ListingsScope(labelResId = R.string.listingListingsRBOfficeListings)
}
