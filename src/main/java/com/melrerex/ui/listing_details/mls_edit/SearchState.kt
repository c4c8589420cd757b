/*
 * Models the agent search states: idle, a list of found agents, or an error to show.
 */
package com.melrerex.ui.listing_details.mls_edit

import com.melrerex.API.models.Agent

sealed class SearchState {
    data class ShowErrorToast(val error: Throwable) : SearchState()
    object Idle : SearchState()
    data class AgentSearch(val agents: List<Agent>) : SearchState()
}
