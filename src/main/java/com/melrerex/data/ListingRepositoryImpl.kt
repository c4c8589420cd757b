/*
 * Serves the not-interested list through the injected HarApi. searchListings fetches the list for
 * a sort, converts the container to a SearchResponse, takes allListings and returns copies flagged
 * notInterested. The two update calls join MLS numbers with commas into one request.
 * removeNotInterested keeps only the success or error signal, while markNotInterested turns the
 * reply into completion or a MessageException. The three mapper objects hold no state, so one
 * instance of each serves every call.
 */
package com.melrerex.data

import com.melrerex.API.models.Listing
import com.melrerex.API.models.MessageException
import com.melrerex.API.response.NotInterestedResponse
import com.melrerex.API.response.SearchResponse
import com.melrerex.API.response.SearchResponseContainer
import com.melrerex.ViewUtils
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ListingRepositoryImpl @Inject constructor(
    harService: HarApi
) : NotInterestedRepository {

    private val service = harService

    override fun searchListings(sort: String): Single<List<Listing>> {
        return service.getNotInterestedListings(sort)
            .map(SearchResponseMapper)
            .map(SearchResponse::allListings)
            .map(ListingCopier)
    }

    override fun removeNotInterested(mlsNumbers: List<String>): Completable {
        // ignoreElement drops the reply body, so a response the server reports as partly failed
        // still completes; for ["A1", "B2"] the request carries "A1,B2".
        return service.removeNotInterested(mlsNumbers.joinToString(",")).ignoreElement()
    }

    override fun markNotInterested(mlsNumbers: List<String>): Completable {
        // Unlike removeNotInterested, the body is checked, so a partial failure fails the Completable.
        return service.markNotInterested(mlsNumbers.joinToString(","))
            .flatMapCompletable(NotInterestedMapper)
    }

    private object ListingCopier : Function<List<Listing>, List<Listing>> {
        override fun apply(listings: List<Listing>): List<Listing> {
            val copies = ArrayList<Listing>()
            for (listing in listings) {
                // copy leaves the fetched objects unchanged and sets the flag on a new instance,
                // since every listing from this endpoint is one already marked.
                val newListing = listing.copy(notInterested = true)
                copies.add(newListing)
            }
            return copies
        }
    }

    private object SearchResponseMapper : Function<SearchResponseContainer, SearchResponse> {
        override fun apply(container: SearchResponseContainer): SearchResponse {
            return container.toSearchResponse()
        }
    }

    /**
     * Returning a CompletableSource lets flatMapCompletable map one reply to either completion or
     * an error without throwing from the mapper.
     */
    private object NotInterestedMapper : Function<NotInterestedResponse, CompletableSource> {
        override fun apply(response: NotInterestedResponse): CompletableSource {
            return if (response.allSucceeded()) {
                Completable.complete()
            } else {
                Completable.error(MessageException(ViewUtils.nullToEmpty(response.message)))
            }
        }
    }
}
