package com.melrerex.ui.details

import com.melrerex.ui.details.adapter.DetailsItem

/**
 * These are the adapter-facing states, holding either ready DetailsItem rows or a failure.
 */
sealed class DetailsAdapterState {

    object Loading : DetailsAdapterState()

    data class Content(val adapterItems: List<DetailsItem>) : DetailsAdapterState()

    data class Error(val error: Throwable) : DetailsAdapterState()

}
