/*
 * Loads details for the listings kept in SavedStateHandle and turns them into the adapter's flat
 * item list, published as state. It also asks for a share link for the chosen listings and reports
 * the result as an event. Each lookup first uses the listing's own sold flag and retries once with
 * the flag set. The result is then paired with its listing. State lives in saved state, so a
 * restored Content value skips the load in init. Events stay set until clearEvent puts Idle back.
 */
package com.melrerex.ui.multiselect.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.androidapp.R
import com.melrerex.API.models.ListingDetails
import com.melrerex.Utils.logError
import com.melrerex.data.ListingApi
import com.melrerex.disposeSafely
import com.melrerex.ui.multiselect.MultiSelectListing
import com.melrerex.ui.multiselect.documents.MultiSelectDocumentsItem.DocumentItem
import com.melrerex.ui.multiselect.documents.MultiSelectDocumentsItem.Empty
import com.melrerex.ui.multiselect.documents.MultiSelectDocumentsItem.Listing
import com.melrerex.ui.multiselect.documents.MultiSelectDocumentsState.Content
import com.melrerex.ui.multiselect.documents.MultiSelectDocumentsState.Error
import com.melrerex.ui.multiselect.documents.MultiSelectDocumentsState.Loading
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class MultiSelectDocumentsViewModel @Inject constructor(
    state: SavedStateHandle,
    private val listingDetailsRepository: ListingApi,
) : ViewModel() {
    /**
     * Each operation has its own disposable, so reloading and sharing cancel only their own
     * earlier work.
     */
    private var listingsDisposable: Disposable? = null
    private var shareDisposable: Disposable? = null

    /**
     * No default is given, so the value is null until listings are stored under LISTINGS_KEY;
     * loadDocuments treats null as an empty list.
     */
    private val _listings = state.getLiveData<List<MultiSelectListing>>(LISTINGS_KEY)
    /**
     * Starts at Loading. Because it lives in saved state, a restored Content value makes
     * loadDocuments return early.
     */
    private val _state = state.getLiveData<MultiSelectDocumentsState>(STATE_KEY, Loading)
    /**
     * Not saved, so events do not survive process death; Idle means there is nothing to handle.
     */
    private val _events = MutableLiveData<MultiSelectDocumentsEvent>(MultiSelectDocumentsEvent.Idle)

    // String resource of the progress message while a share link is requested, 0 otherwise
    private val _loaderMessage = MutableLiveData(0)

    val events: LiveData<MultiSelectDocumentsEvent>
        get() = _events
    val loaderMessage: LiveData<Int>
        get() = _loaderMessage
    val state: LiveData<MultiSelectDocumentsState>
        get() = _state
    val listings: LiveData<List<MultiSelectListing>>
        get() = _listings

    init {
        loadDocuments()
    }

    private fun loadDocuments() {
        // Only Content skips the load; a restored Loading or Error state loads again.
        if (_state.value is Content) return

        listingsDisposable.disposeSafely()
        // With no listings, the stream is empty and toList emits an empty list, giving Content
        // with no items. flatMap emits each pair as its lookup finishes, so listing groups follow
        // completion order, not always input order. A lookup that still fails after the fallback
        // turns the whole result into Error.
        listingsDisposable = Observable.fromIterable(_listings.value.orEmpty())
            .flatMap { listing ->
                listingDetailsRepository
                    .getListingDetailsByKey(listing.isLikeSold, listing.mlsNumber)
                    .onErrorResumeNext(FallbackListingLoader(listing, this))
                    .map(ListingDetailsPairer(listing))
                    .toObservable()
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe(
                { listingDetails ->
                    val listingDetailCompositions = listingDetails.map { (listingModel, details) ->
                        val listingItem = Listing(
                            listing = listingModel,
                            listingDetails = details,
                            hasDocuments = details.documents.isNotEmpty()
                        )
                        // A listing with two documents becomes [Listing, DocumentItem,
                        // DocumentItem]. One with none becomes [Listing with hasDocuments false,
                        // Empty], so a row still appears under it.
                        val documents = details.documents
                            .map { document -> DocumentItem(listingModel.mlsNumber, document) }
                            .ifEmpty { listOf(Empty) }

                        listOf(listingItem) + documents
                    }
                    val items = listingDetailCompositions.flatten()
                    // postValue is used because this subscriber runs on the computation scheduler,
                    // not the main thread.
                    _state.postValue(Content(items))
                },
                { error ->
                    logError(error)
                    _state.postValue(Error(error))
                }
            )
    }

    /**
     * Retries the lookup with the sold flag set when the listing was not looked up that way;
     * otherwise passes the original error on.
     */
    private class FallbackListingLoader(
        private val listing: MultiSelectListing,
        private val model: MultiSelectDocumentsViewModel,
    ) : Function<Throwable, SingleSource<out ListingDetails>> {
        override fun apply(fallbackSupplier: Throwable): SingleSource<out ListingDetails> {
            return if (!listing.isLikeSold) {
                // An error from this second lookup is not caught again and fails the whole list.
                model.listingDetailsRepository
                    .getListingDetailsByKey(true, listing.mlsNumber)
            } else {
                Single.error(fallbackSupplier)
            }
        }
    }

    /**
     * Keeps the source listing next to its details, because the merged flatMap output alone does
     * not say which listing a result came from.
     */
    private class ListingDetailsPairer(
        private val listing: MultiSelectListing,
    ) : Function<ListingDetails, Pair<MultiSelectListing, ListingDetails>> {
        override fun apply(listingDetails: ListingDetails): Pair<MultiSelectListing, ListingDetails> {
            return listing to listingDetails
        }
    }

    override fun onCleared() {
        // Disposing both stops pending work from posting to LiveData after the view model is gone.
        listingsDisposable.disposeSafely()
        shareDisposable.disposeSafely()
    }

    /**
     * Resetting to Idle keeps a handled event from being delivered again, because LiveData gives
     * its latest value to each new observer.
     */
    fun clearEvent() {
        _events.value = MultiSelectDocumentsEvent.Idle
    }

    fun shareListings(listings: List<MultiSelectListing>) {
        // A new share request cancels the previous one. doFinally then resets the loader message to 0.
        shareDisposable.disposeSafely()
        // Listing ids go out as one comma-separated string; ids 12 and 34 become "12,34". Results
        // are observed on the main thread, so _events is set directly with value.
        shareDisposable = listingDetailsRepository.getShareUri(
            listings.joinToString(separator = ",") { it.id.toString() }
        )
            .doOnSubscribe { _loaderMessage.postValue(R.string.loading) }
            .doFinally { _loaderMessage.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { uri ->
                    _events.value = MultiSelectDocumentsEvent.ShareLink(uri)
                },
                { error ->
                    logError(error)
                    // The error event carries the raw error together with the failed_to_share
                    // string resource.
                    _events.value = MultiSelectDocumentsEvent.ShowErrorToast(
                        error = error,
                        defaultMessageResId = R.string.failed_to_share,
                    )
                }
            )
    }

    companion object {
        /**
         * Public, unlike STATE_KEY; the listings this screen loads are read from saved state under
         * this key.
         */
        const val LISTINGS_KEY = "LISTINGS"
        private const val STATE_KEY = "STATE"
    }
}
