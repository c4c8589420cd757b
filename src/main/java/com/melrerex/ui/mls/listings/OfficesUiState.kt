/*
 * The three states the offices list renders: loaded offices, a failure with its cause, or loading.
 */
package com.melrerex.ui.mls.listings

import com.melrerex.API.models.Office

sealed class OfficesUiState {
    data class Content(val offices: List<Office>) : OfficesUiState()

    data class Error(val error: Throwable) : OfficesUiState()

    object Loading : OfficesUiState()
}
