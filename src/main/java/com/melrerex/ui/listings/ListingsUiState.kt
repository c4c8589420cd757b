/*
 * Represents the states of a listings screen: loading, a failure carrying its error, or the rows
 * to show.
 */
package com.melrerex.ui.listings

sealed class ListingsUiState {

    object Loading : ListingsUiState()

    data class Error(val error: Throwable) : ListingsUiState()

    data class Content(val adapterItems: List<ListingItem>) : ListingsUiState()

}
