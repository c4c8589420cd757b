/*
 * One-off UI effects: idle, opening a saved search, or an error toast with a fallback message
 * resource.
 */
package com.melrerex.ui.agent_branded.agent

import com.melrerex.API.models.SavedSearch

sealed class AgentUiEffect {
    object Idle : AgentUiEffect()
    data class OpenSavedSearch(val savedSearch: SavedSearch) : AgentUiEffect()
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : AgentUiEffect()
}
