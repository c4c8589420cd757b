package com.melrerex.ui.agent_branded.agent

import com.melrerex.API.models.SavedSearch

/**
 * NoEvent is an object, so every instance is the same value.
 */
sealed class AgentUiEvent {
    data class OpenSavedSearch(val savedSearch: SavedSearch) : AgentUiEvent()
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : AgentUiEvent()
    object NoEvent : AgentUiEvent()
}
