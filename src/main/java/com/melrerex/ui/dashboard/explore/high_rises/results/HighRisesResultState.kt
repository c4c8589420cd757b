/*
 * Holds the three states of the high-rise results screen: loading, result items with their total
 * and start offset, or a failure.
 */
package com.melrerex.ui.dashboard.explore.high_rises.results

sealed class HighRisesResultState {
    object Loading : HighRisesResultState()

    data class Content(
        val adapterItems: List<HighRisesResultItem>,
        val total: Int,
        val start: Int
    ) : HighRisesResultState()

    data class Error(
        val error: Throwable
    ) : HighRisesResultState()
}
