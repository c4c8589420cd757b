/*
 * Loads a property's transaction history once on creation and exposes Loading, Content or Error
 * through state. The request uses the address and optional APN from saved state. The tax link from
 * saved state is passed unchanged into Content. The request runs on io and its results arrive on
 * the main thread. The subscription is disposed when the ViewModel is cleared.
 */
package com.melrerex.ui.details.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ListingAgentView
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.ListingApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class TransactionHistoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val listingDetailsRepository: ListingApi,
) : ViewModel() {

    companion object {
        const val ADDRESS_KEY = "ADDRESS"
        const val APN_KEY = "APN"
        const val TAX_LINK_KEY = "TAX_LINK"
    }

    /**
     * The address is required: the !! throws while constructing the ViewModel if it is missing,
     * whereas APN and tax link may be null.
     */
    private val address: String = savedStateHandle.get<String>(ADDRESS_KEY)!!
    private val apn: String? = savedStateHandle[APN_KEY]
    private val taxLink: ListingAgentView.Link? = savedStateHandle[TAX_LINK_KEY]

    private var subscription: Disposable? = null

    private val stateLiveData =
        MutableLiveData<TransactionHistoryState>(TransactionHistoryState.Loading)
    val state: LiveData<TransactionHistoryState>
        get() = stateLiveData

    init {
        loadTransactionHistory()
    }

    private fun loadTransactionHistory() {
        // Disposing first ensures that only one history request at a time can write state.
        ViewUtils.dispose(subscription)
        subscription = listingDetailsRepository.getTransactionHistory(address, apn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { stateLiveData.value = TransactionHistoryState.Content(it, taxLink) },
                {
                    // A failure is logged and then shown as Error; setting value directly is
                    // allowed because observeOn moved delivery to the main thread.
                    AppHelpers.logError(it)
                    stateLiveData.value = TransactionHistoryState.Error(it)
                }
            )
    }

    override fun onCleared() {
        ViewUtils.dispose(subscription)
    }
}
