/*
 * Exposes the multi-select listing set by passing each call on to PreferenceHelper, which holds
 * the set. Reads, additions, removals, clearing and the observable stream all go through that one
 * helper.
 */
package com.melrerex.data

import com.melrerex.data.local.PreferenceHelper
import com.melrerex.ui.multiselect.MultiSelectListing
import io.reactivex.rxjava3.core.Observable
import java.util.LinkedHashSet
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MultiSelectRepositoryImpl @Inject constructor(
    private val preferenceHelper: PreferenceHelper
) : SelectedListingsStore {
    /**
     * LinkedHashSet keeps listings in insertion order and holds no two that are equal by equals.
     */
    override fun getSelectedListings(): LinkedHashSet<MultiSelectListing> {
        return preferenceHelper.getSelectModeListings()
    }

    override fun addListing(listing: MultiSelectListing) {
        preferenceHelper.addSelectModeListing(listing)
    }

    override fun clearSelection() {
        preferenceHelper.clearSelectModeListings()
    }

    override fun removeListing(listing: MultiSelectListing) {
        preferenceHelper.removeSelectModeListing(listing)
    }

    override fun observeSelectedListings(): Observable<LinkedHashSet<MultiSelectListing>> {
        return preferenceHelper.observeSelectModeListings()
    }

}
