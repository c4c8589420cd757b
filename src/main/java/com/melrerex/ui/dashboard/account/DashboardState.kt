/*
 * Screen state: loading, failed with a Throwable, or showing a list of adapter items.
 */
package com.melrerex.ui.dashboard.account

sealed class DashboardState {
    object Loading : DashboardState()
    data class Error(val error: Throwable) : DashboardState()
    data class Content(val adapterItems: List<AccountAdapterItem>) : DashboardState()
}
