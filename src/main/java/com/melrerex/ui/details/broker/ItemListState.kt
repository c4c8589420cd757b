package com.melrerex.ui.details.broker

import com.melrerex.ui.details.adapter.DetailsItem

/**
 * Same three cases: items shown, still loading, or failed with the error.
 */
sealed class ItemListState {
    data class Content(val adapterItems: List<DetailsItem>) : ItemListState()
    object Loading : ItemListState()
    data class Error(val error: Throwable) : ItemListState()
}
