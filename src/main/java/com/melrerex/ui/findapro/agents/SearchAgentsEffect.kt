/*
 * Agent search effects: none, or an error toast with a fallback message resource.
 */
package com.melrerex.ui.findapro.agents

sealed class SearchAgentsEffect {
    object NoEffect: SearchAgentsEffect()
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int): SearchAgentsEffect()
}
