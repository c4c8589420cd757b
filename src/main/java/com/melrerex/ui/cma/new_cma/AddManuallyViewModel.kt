/*
 * Runs listing searches for the add-manually screen, either by street address or by MLS number.
 * Each result becomes a one-shot NewCmaEvent in state, while pendingCount tracks progress. Both
 * searches share one Disposable, so starting either search cancels the one in flight. A non-empty
 * address result asks for a selection dialog, while an MLS result returns at once with the first
 * listing. No hits give a toast, and errors are logged and give an error toast.
 */
package com.melrerex.ui.cma.new_cma

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.ListingSearchRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

/**
 * ViewModel for the Add Manually screen.
 *
 * Handles searching for listings by address or MLS number,
 * and emits events for selection dialogs or navigation.
 */
class AddManuallyViewModel @Inject constructor(
    private val searchRepository: ListingSearchRepository,
) : ViewModel() {

    private var searchSubscription: Disposable? = null

    private val stateLiveData = MutableLiveData<NewCmaEvent>(NewCmaEvent.Empty)
    val state: LiveData<NewCmaEvent> get() = stateLiveData

    /**
     * Zero when idle; while a search runs it holds the string resource id of the progress message,
     * not a count.
     */
    private val pendingCountLiveData = MutableLiveData(0)
    val pendingCount: LiveData<Int> get() = pendingCountLiveData

    override fun onCleared() {
        ViewUtils.dispose(searchSubscription)
    }

    /**
     * LiveData redelivers its last value to new observers, so the screen resets to Empty after
     * handling an event to avoid showing it again.
     */
    fun resetState() {
        stateLiveData.value = NewCmaEvent.Empty
    }

    /**
     * Search by street address.
     * Shows a dialog if listings match.
     */
    fun searchByAddress(streetAddress: String) {
        ViewUtils.dispose(searchSubscription)

        val filters = mapOf(
            "streetaddress" to streetAddress,
            "property_status" to "a,cs,op,ps,p,s",
            "property_class_id" to "1,2,6,7"
        )

        // doOnSubscribe and doFinally sit before subscribeOn and observeOn, so they may run on the
        // io thread and must use postValue. The success handler runs on the main thread and can
        // set the value directly.
        searchSubscription = searchRepository.searchWithFilters(filters.toMutableMap(), false)
            .doOnSubscribe { pendingCountLiveData.postValue(R.string.searchingListings) }
            .doFinally { onSearchFinished() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    pendingCountLiveData.value = 0
                    val listings = response.allListings
                    if (listings.isNotEmpty()) {
                        stateLiveData.value = NewCmaEvent.ShowListingsSelectionDialog(listings)
                    } else {
                        stateLiveData.value = NewCmaEvent.ShowToast(R.string.noListingsFound)
                    }
                },
                { error ->
                    AppHelpers.logError(error)
                    stateLiveData.value = NewCmaEvent.ShowErrorToast(error, R.string.listingSearchFailed)
                },
            )
    }

    /**
     * Search by MLS number.
     * Immediately returns the first matching listing.
     */
    fun searchByMlsNumber(mlsNumber: String) {
        ViewUtils.dispose(searchSubscription)

        // Sends the number both bare and with the NTREIS- prefix as a comma list; for example,
        // 12345 becomes 12345,NTREIS-12345.
        val mlsNumbers = String.format("%s,NTREIS-%s", mlsNumber, mlsNumber)
        val filters = mapOf(
            "mlsnums" to mlsNumbers,
            "property_status" to "a,cs,op,ps,p,s",
            "property_class_id" to "1,2,6,7"
        )

        searchSubscription = searchRepository.searchWithFilters(filters.toMutableMap(), false)
            .doOnSubscribe { pendingCountLiveData.postValue(R.string.searchingListings) }
            .doFinally { onMlsSearchFinished() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    pendingCountLiveData.value = 0
                    val listings = response.allListings
                    if (listings.isNotEmpty()) {
                        // Only the first listing is used, and any further matches are dropped.
                        stateLiveData.value = NewCmaEvent.ReturnWithListing(listings.first())
                    } else {
                        stateLiveData.value = NewCmaEvent.ShowToast(R.string.noListingsFound)
                    }
                },
                { error ->
                    AppHelpers.logError(error)
                    stateLiveData.value = NewCmaEvent.ShowErrorToast(error, R.string.listingSearchFailed)
                },
            )
    }

    /**
     * doFinally also runs when the search is disposed, so a cancelled search still clears the
     * pending indicator.
     */
    private fun onSearchFinished() {
        pendingCountLiveData.postValue(0)
    }

    private fun onMlsSearchFinished() {
        pendingCountLiveData.postValue(0)
    }
}
