/*
 * Asks the share service for a short URL for one listing as soon as the view model is created, and
 * reports the outcome through state. A success emits OpenShareListing with the URL, while a
 * failure logs the error and emits an error toast. Each is followed by NoOpEvent, so the event
 * isn't delivered again to a later observer. The listing comes from the saved state.
 */
package com.melrerex.ui.listings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.androidapp.R
import com.melrerex.API.models.Listing
import com.melrerex.Utils.logError
import com.melrerex.data.ShareService
import com.melrerex.disposeSafely
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ShareListingBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val shortUrlRepository: ShareService,
) : ViewModel() {

    companion object {
        const val LISTING_KEY = "LISTING"
    }

    /**
     * Throws when the view model is created if the saved state holds no listing.
     */
    private val listing: Listing = savedStateHandle[LISTING_KEY]!!
    /**
     * Starts as NoOpEvent until the short-URL request finishes.
     */
    private val _state: MutableLiveData<ListingEvent> = MutableLiveData(ListingEvent.NoOpEvent)
    val state: LiveData<ListingEvent> get() = _state

    private var shortUrlSubscription: Disposable? = null

    init {
        requestShortUrl()
    }

    override fun onCleared() {
        // Drops the pending request, so no result is written after the sheet is gone.
        shortUrlSubscription.disposeSafely()
    }

    private fun requestShortUrl() {
        // Disposing any earlier request keeps a late result from overwriting state.
        shortUrlSubscription.disposeSafely()
        shortUrlSubscription = shortUrlRepository.createShortUrl(listing.shareUrl.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { url ->
                    _state.value = ListingEvent.OpenShareListing(url)
                    _state.value = ListingEvent.NoOpEvent
                },
                {
                    logError(it)
                    _state.value = ListingEvent.ShowErrorToast(it, R.string.shareUrlCreationFailed)
                    _state.value = ListingEvent.NoOpEvent
                },
            )
    }

    fun retryShortUrl() {
        // Only sets DismissEvent, once: the sheet calls this after handling DismissEvent too, so
        // setting it again would redeliver it without end. No new request is made here.
        if (_state.value != ListingEvent.DismissEvent) _state.value = ListingEvent.DismissEvent
    }
}
