/*
 * Search status: Idle normally, or Error carrying the failure.
 */
package com.melrerex.ui.dashboard.explore.apartments.search

sealed class SearchState {
    object Idle : SearchState()
    data class Error(val error: Throwable) : SearchState()
}
