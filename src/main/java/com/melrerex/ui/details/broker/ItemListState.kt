/*
 * Holds an item list as loading, failed with a throwable, or loaded with detail items.
 */
package com.melrerex.ui.details.broker

import com.melrerex.ui.details.adapter.DetailItems

sealed class ItemListState {
    data class Content(val adapterItems: List<DetailItems>) : ItemListState()
    object Loading : ItemListState()
    data class Error(val error: Throwable) : ItemListState()
}
