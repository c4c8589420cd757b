/*
 * Backs saved-search operations with HarApi, turning responses into SavedSearch models. Create and
 * update encode flags the same way ("A"/"I" status, 1/0 notification) and share one success check.
 * Any response whose status is not "success" becomes a MessageException error, so callers only
 * receive onSuccess with a usable SavedSearch.
 */
package com.melrerex.data

import com.melrerex.API.models.MessageException
import com.melrerex.API.models.SavedSearch
import com.melrerex.API.models.SavedSearchNotification
import com.melrerex.API.response.HARResponse
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SavedSearchRepositoryImpl @Inject constructor(
    private val harService: HarApi,
) : SavedSearchRepository {
    override fun getSavedSearchNotifications(page: Int): Single<List<SavedSearchNotification>> {
        return harService.getSavedSearchNotifications(page)
    }

    override fun getSavedSearches(page: Int): Single<List<SavedSearch>> {
        // A page of -1 is sent as no page parameter
        return harService.getSavedSearches(if (page == -1) null else page)
            .map { searchMap ->
                searchMap.values.map {
                    it.toSavedSearch()
                }.sortedByDescending(SavedSearch::modifiedTime)
            }
    }

    override fun updateSavedSearch(
        savedSearchId: Long,
        timestamp: Long,
        name: String,
        isActive: Boolean,
        isNotificationEnabled: Boolean,
        filters: Map<String, String>,
    ): Single<SavedSearch> {
        // Without an ident this would be a create; here the server updates the search with
        // savedSearchId.
        return harService.updateSavedSearchById(
            ident = savedSearchId,
            name = name,
            status = if (isActive) "A" else "I",
            notification = if (isNotificationEnabled) 1 else 0,
            values = filters,
        ).flatMap {
            // The comparison ignores case, so "SUCCESS" also passes. Any other status, including
            // an empty one, goes to onError with the server's message.
            if (it.status.equals("success", ignoreCase = true)) {
                Single.just(it.toSavedSearch(timestamp))
            } else {
                Single.error(MessageException(it.message))
            }
        }
    }

    override fun createSavedSearch(
        name: String,
        isActive: Boolean,
        isNotificationEnabled: Boolean,
        filters: Map<String, String>,
    ): Single<SavedSearch> {
        // This timestamp is taken when createSavedSearch is called, not when the Single is
        // subscribed, so a delayed subscription gets an earlier time.
        val timestamp = System.currentTimeMillis()

        // This is the same endpoint as an update, but with no ident, so it creates a new saved
        // search.
        return harService.updateSavedSearch(
            name = name,
            status = if (isActive) "A" else "I",
            notification = if (isNotificationEnabled) 1 else 0,
            values = filters,
        ).flatMap {
            if (it.status.equals("success", ignoreCase = true)) {
                Single.just(it.toSavedSearch(timestamp))
            } else {
                Single.error(MessageException(it.message))
            }
        }
    }

    override fun deleteSavedSearch(id: String): Single<HARResponse> {
        return harService.deleteSavedSearch(id)
    }
}
