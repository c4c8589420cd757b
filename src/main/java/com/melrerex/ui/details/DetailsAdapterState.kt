package com.melrerex.ui.details

import com.melrerex.ui.details.adapter.DetailItems

/**
 * These are the adapter-facing states, holding either ready DetailItems rows or a failure.
 */
sealed class DetailsAdapterState {

    object Loading : DetailsAdapterState()

    data class Content(val adapterItems: List<DetailItems>) : DetailsAdapterState()

    data class Error(val error: Throwable) : DetailsAdapterState()

}
