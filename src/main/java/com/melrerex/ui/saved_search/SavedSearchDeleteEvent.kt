package com.melrerex.ui.saved_search

/**
 * Reports how an attempt to delete a saved search ended.
 */
sealed class SavedSearchDeleteEvent {
    object DeleteSucceeded : SavedSearchDeleteEvent()

    /**
     * @param error An error that occurred while deleting a saved search.
     */
    data class OnDeleteFailed(val error: Throwable) : SavedSearchDeleteEvent()
}
