/*
 * Closed set of outcomes a customer screen can show, so a `when` over them needs no else branch.
 */
package com.melrerex.ui.agent_branded.customer

import com.melrerex.ui.listings.ListingItem

sealed class ScriptData {
    data class Content(
        val adapterItems: List<AgentListItem>,
        val listingsAdapterItems: List<ListingItem>,
        val isUserConnected: Boolean,
    ): ScriptData()

    data class Error(val error: Throwable): ScriptData()

    object Empty: ScriptData()
}
