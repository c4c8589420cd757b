package com.melrerex.ui.dashboard

/**
 * A one-time message for the dashboard; DashboardFragment shows it and resets the state to Idle.
 */
sealed class DashboardState {
    object Idle : DashboardState()

    /**
     * The server reported a status other than "up"; messageText is its message.
     */
    data class ShowServerStatus(val messageText: String?) : DashboardState()
}
