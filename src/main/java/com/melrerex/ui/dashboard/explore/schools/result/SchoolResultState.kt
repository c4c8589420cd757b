/*
 * Models the three states a result screen renders: loading, rows, or a failure.
 */
package com.melrerex.ui.dashboard.explore.schools.result

sealed class SchoolResultState {
    object Loading : SchoolResultState()
    data class Content(val schools: List<SchoolsAdapterItem>) : SchoolResultState()
    data class Error(val error: Throwable) : SchoolResultState()
}
