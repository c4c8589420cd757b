/*
 * Wraps a SavedSearch with its selected and expanded flags as one Parcelable row for the
 * saved-search list.
 */
package com.melrerex.ui.saved_search

import android.os.Parcelable
import com.melrerex.API.models.SavedSearch
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManageSavedSearchesAdapterItem(
    val savedSearch: SavedSearch,
    val isSelected: Boolean,
    val isExpanded: Boolean,
) : Parcelable {
    /**
     * Not written to the Parcel; it is derived from savedSearch again when the item is rebuilt.
     */
    @IgnoredOnParcel
    val searchId: Long = savedSearch.id
}
