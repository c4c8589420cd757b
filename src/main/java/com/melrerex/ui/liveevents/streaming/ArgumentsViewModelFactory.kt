/*
 * Builds the streaming view model from its saved-state handle and the LiveEventDetails in the
 * fragment's arguments; modelClass is ignored, so only LiveEventStreamingViewModel is ever
 * returned.
 */
package com.melrerex.ui.liveevents.streaming

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.ui.liveevents.LiveEventDetails

internal class ArgumentsViewModelFactory(
    private val fragment: LiveEventStreamingFragment,
) : AbstractSavedStateViewModelFactory(
    fragment,
    null,
) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // Throws if the fragment has no arguments or no entry under this key, which must match the
        // key newInstance writes.
        val details = fragment.requireArguments().getParcelable<LiveEventDetails>("LIVE_EVENT_DETAILS")!!
        @Suppress("UNCHECKED_CAST")
        return LiveEventStreamingViewModel(
            handle,
            details,
        ) as T
    }
}
