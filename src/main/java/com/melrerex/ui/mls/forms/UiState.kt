/*
 * Screen states for the forms list: idle, content with query, items and filter, or error.
 */
package com.melrerex.ui.mls.forms

sealed class UiState {

    object Idle : UiState()
    data class Content(val query: String, val items: List<FormsAdapterItem>, val selectedFilter: FilterOption) : UiState()
    data class Error(val error: Throwable) : UiState()
}
