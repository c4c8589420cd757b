/*
 * Closed set of CMA screen events, each carrying the data its handler needs; being sealed, a when
 * over them can cover every case.
 */
package com.melrerex.ui.cma

import com.melrerex.API.models.Cma
import com.melrerex.API.models.CmaDetails

sealed class CmaEvent {
    data class ShareUrl(val urlString: String, val forClipboard: Boolean) : CmaEvent()
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : CmaEvent()
    data class OpenCmaDetails(val cmaDetails: CmaDetails) : CmaEvent()
    data class OnCmaDeleted(val cma: Cma) : CmaEvent()
    object Dismissed : CmaEvent()
}
