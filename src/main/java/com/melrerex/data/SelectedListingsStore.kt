/*
 * Holds the multi-select listing selection as an insertion-ordered set that can be read directly
 * or observed as changes happen.
 */
package com.melrerex.data

import com.melrerex.ui.multiselect.MultiSelectListing
import io.reactivex.rxjava3.core.Observable

interface SelectedListingsStore {

    fun getSelectedListings(): LinkedHashSet<MultiSelectListing>

    fun addListing(listing: MultiSelectListing)

    fun clearSelection()

    fun removeListing(listing: MultiSelectListing)

    fun observeSelectedListings(): Observable<LinkedHashSet<MultiSelectListing>>
}
