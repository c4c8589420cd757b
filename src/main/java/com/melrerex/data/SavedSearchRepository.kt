/*
 * Declares Single-based calls to page saved-search notifications and saved searches, and to
 * create, update and delete a saved search. Filters travel as string key-value maps, and update
 * takes a Long id while delete takes a String.
 */
package com.melrerex.data

import com.melrerex.API.models.SavedSearch
import com.melrerex.API.models.SavedSearchNotification
import com.melrerex.API.response.HARResponse
import io.reactivex.rxjava3.core.Single

interface SavedSearchRepository {
    fun getSavedSearchNotifications(page: Int): Single<List<SavedSearchNotification>>
    fun getSavedSearches(page: Int): Single<List<SavedSearch>>
    /**
     * The caller supplies the timestamp, which the implementation puts on the returned
     * SavedSearch.
     */
    fun updateSavedSearch(
        savedSearchId: Long,
        timestamp: Long,
        name: String,
        isActive: Boolean,
        isNotificationEnabled: Boolean,
        filters: Map<String, String>,
    ): Single<SavedSearch>

    fun createSavedSearch(
        name: String,
        isActive: Boolean,
        isNotificationEnabled: Boolean,
        filters: Map<String, String>,
    ): Single<SavedSearch>

    fun deleteSavedSearch(id: String): Single<HARResponse>
}
