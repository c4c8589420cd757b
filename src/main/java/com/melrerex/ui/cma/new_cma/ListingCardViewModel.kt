/*
 * Keeps the listings the user has picked on cards and reports each toggle through state as a
 * one-shot event that resetCardState clears.
 */
package com.melrerex.ui.cma.new_cma

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Listing
import javax.inject.Inject

/**
 * ViewModel for listing cards.
 *
 * Manages the selection of listings.
 */
class ListingCardViewModel @Inject constructor() : ViewModel() {

    private val cardState = MutableLiveData<ListingSelectionEvent>(ListingSelectionEvent.Empty)
    val state: LiveData<ListingSelectionEvent> get() = cardState

    var selectedListings: List<Listing> = emptyList()

    fun isSelected(listing: Listing): Boolean {
        // Matches by id, so another instance of the same listing counts as selected.
        return selectedListings.any { it.id == listing.id }
    }

    fun toggleSelection(listing: Listing) {
        // A new list is assigned on each toggle; membership here uses equals rather than id.
        selectedListings =
            if (selectedListings.contains(listing)) {
                selectedListings - listing
            } else {
                selectedListings + listing
            }

        cardState.value = ListingSelectionEvent.OnListingSelectionToggled(listing)
    }

    fun resetCardState() {
        cardState.value = ListingSelectionEvent.Empty
    }
}
