/*
 * Models a list screen's three states: loaded detail items, loading, or a failure.
 */
package com.melrerex.ui.details.broker

import com.melrerex.ui.details.adapter.DetailItems

sealed class AdapterListState {
    data class Content(val adapterItems: List<DetailItems>) : AdapterListState()
    object Loading : AdapterListState()
    data class Error(val error: Throwable) : AdapterListState()
}
