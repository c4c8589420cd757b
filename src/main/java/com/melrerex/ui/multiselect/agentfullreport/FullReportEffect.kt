/*
 * One-shot outcomes for the full-report screen: do nothing, open a report link, show an error
 * toast, or say no report exists.
 */
package com.melrerex.ui.multiselect.agentfullreport

import com.melrerex.API.models.ListingAgentView

sealed class FullReportEffect {
    object NoEffect: FullReportEffect()
    data class OpenReport(val fullReportButton: ListingAgentView.Link): FullReportEffect()
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int): FullReportEffect()
    object NoReportAvailable: FullReportEffect()
}
