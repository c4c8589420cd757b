/*
 * Sealed list state, either loading, a failure or the loaded CMAs, so a when can cover all three.
 */
package com.melrerex.ui.cma

import com.melrerex.API.models.Cma

sealed class CmaListState {
    object Loading : CmaListState()
    data class Error(val error: Throwable) : CmaListState()
    data class Content(var cmaList: List<Cma>) : CmaListState()
}
