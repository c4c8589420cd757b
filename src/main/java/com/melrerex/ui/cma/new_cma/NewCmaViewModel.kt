/*
 * Runs the lookups that start a new CMA and reports each outcome to the UI as a CmaEffect in
 * state, with a loading message id in progress. Each lookup first disposes the one in flight, so
 * only the latest request can update state. Work runs on the io scheduler, and results arrive on
 * the main thread. Lookups by listing id or MLS key open the name screen with CmaDetails. Address
 * and MLS-number searches show a picker or a not-found toast, and a single MLS hit chains into
 * loadCmaByMls. resetState puts state back to Idle, which it otherwise never returns to by itself.
 */
package com.melrerex.ui.cma.new_cma

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.CmaDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.HomeValueApi
import com.melrerex.data.ListingApi
import com.melrerex.data.ListingSearchRepository
import com.melrerex.androidapp.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class NewCmaViewModel @Inject constructor(
    private val searchRepository: ListingSearchRepository,
    private val listingDetailsRepository: ListingApi,
    private val cmaRepository: HomeValueApi
) : ViewModel() {

    private var disposable: Disposable? = null
    /**
     * Starts as Idle and keeps the latest effect until resetState or a newer lookup replaces it.
     */
    private val _state = MutableLiveData<CmaEffect>(CmaEffect.Idle)
    val state: LiveData<CmaEffect> get() = _state
    // String resource id of the progress message, 0 while nothing is loading.
    private val _progress = MutableLiveData(0)
    val progress: LiveData<Int> get() = _progress

    /**
     * Stops any running lookup, so no callback reaches the LiveData after the view model is
     * cleared.
     */
    override fun onCleared() = ViewUtils.dispose(disposable)

    fun resetState() {
        _state.value = CmaEffect.Idle
    }

    fun loadListingDetails(listingId: Int) {
        ViewUtils.dispose(disposable)
        disposable = listingDetailsRepository.getHomeValueDetails(listingId)
            .doOnSubscribe { _progress.postValue(R.string.loading) }
            .doFinally { _progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listingDetails ->
                _progress.value = 0
                // Progress is cleared synchronously just above, so the loader hides before the
                // effect is delivered; the 0 posted by doFinally arrives later.
                _state.value = CmaEffect.OpenNewCmaNameScreen(CmaDetails.forListingDetails(listingDetails))
            }, {
                // Errors are logged, then shown with genericError as the fallback message.
                AppHelpers.logError(it)
                _state.value = CmaEffect.ShowErrorToast(it, R.string.genericError)
            })
    }

    fun loadCmaByMls(isSold: Boolean, mlsNum: String) {
        ViewUtils.dispose(disposable)
        // isSold is passed along with the MLS number to the key lookup, and the result opens the
        // same name screen as loadListingDetails.
        disposable = listingDetailsRepository.getListingDetailsByKey(isSold, mlsNum)
            .doOnSubscribe { _progress.postValue(R.string.loading) }
            .doFinally { _progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listingDetails ->
                _progress.value = 0
                _state.value = CmaEffect.OpenNewCmaNameScreen(CmaDetails.forListingDetails(listingDetails))
            }, {
                AppHelpers.logError(it)
                _state.value = CmaEffect.ShowErrorToast(it, R.string.genericError)
            })
    }

    fun searchByAddress(streetAddress: String) {
        ViewUtils.dispose(disposable)
        disposable = cmaRepository.getHomeValueSearch(streetAddress)
            .doOnSubscribe { _progress.postValue(R.string.loading) }
            .doFinally { _progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                _progress.value = 0
                // Any non-empty result, even a single match, goes to the picker; an empty result
                // gives a not-found toast.
                if (response.result.isNotEmpty()) {
                    _state.value = CmaEffect.ShowHomeValuesSelectionDialog(response.result)
                } else {
                    _state.value = CmaEffect.ShowToast(R.string.noHomeValuesFound)
                }
            }, {
                AppHelpers.logError(it)
                _state.value = CmaEffect.ShowErrorToast(it, R.string.genericError)
            })
    }

    fun searchByMlsNumber(mlsNumber: String) {
        ViewUtils.dispose(disposable)
        // Matches the number both bare and with the NTREIS- prefix, so 123 becomes
        // "123,NTREIS-123"; the status and class filters are fixed lists.
        val searchFilters = mapOf(
            "mlsnums" to String.format("%s,NTREIS-%s", mlsNumber, mlsNumber),
            "property_status" to "a,cs,op,ps,p,s",
            "property_class_id" to "1,2,6,7"
        )
        disposable = searchRepository.searchWithFilters(searchFilters.toMutableMap(), false)
            .doOnSubscribe { _progress.postValue(R.string.loading) }
            .doFinally { _progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                _progress.value = 0
                // Exactly one hit skips the picker: its sold-like status and MLS number start
                // loadCmaByMls, which disposes this subscription and takes over progress.
                if (response.allListings.size == 1) {
                    val result = response.allListings.first()
                    loadCmaByMls(result.status.isLikeSold(), result.mlsNumber)
                } else if (response.allListings.size > 1) {
                    // Two or more hits go to the listing picker, and zero hits give a not-found
                    // toast.
                    _state.value = CmaEffect.ShowListingsSelectionDialog(response.allListings)
                } else {
                    _state.value = CmaEffect.ShowToast(R.string.noListingsFound)
                }
            }, {
                AppHelpers.logError(it)
                _state.value = CmaEffect.ShowErrorToast(it, R.string.genericError)
            })
    }
}
