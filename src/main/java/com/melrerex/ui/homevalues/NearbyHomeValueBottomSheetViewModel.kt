/*
 * Loads AVM data for the NearbyHomeValue passed through saved state under HOME_VALUE and exposes
 * the result as AvmState LiveData. Loading starts once per ViewModel instance, from init. The
 * request runs on the IO scheduler, results are delivered on the main thread, and the subscription
 * is disposed in onCleared.
 */
package com.melrerex.ui.homevalues

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.NearbyHomeValue
import com.melrerex.Utils.logError
import com.melrerex.data.ListingApi
import com.melrerex.dispose
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class NearbyHomeValueBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val listingDetailsRepository: ListingApi
) : ViewModel() {
    private var loadDisposable: Disposable? = null

    /**
     * The argument is required. A missing HOME_VALUE entry makes !! throw during construction.
     */
    val nearbyHomeValue = savedStateHandle.get<NearbyHomeValue>(HOME_VALUE)!!

    private val stateLiveData = MutableLiveData<AvmState>(AvmState.Loading)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below stateLiveData. Otherwise loadAvmData would see it uninitialized.
     */
    init {
        loadAvmData()
    }

    /**
     * Any earlier request is disposed before a new one replaces loadDisposable, so only the latest
     * response updates the state.
     */
    private fun loadAvmData() {
        loadDisposable?.dispose()

        stateLiveData.value = AvmState.Empty
        loadDisposable = listingDetailsRepository.getAvmData(nearbyHomeValue.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { avmItems ->
                    stateLiveData.value = AvmState.Content(avmItems)
                },
                { e ->
                    logError(e)
                    stateLiveData.value = AvmState.Loading
                }
            )
    }

    override fun onCleared() {
        loadDisposable?.dispose()
    }

    fun getStateLiveData(): LiveData<AvmState> = stateLiveData

    companion object {
        const val HOME_VALUE = "HOME_VALUE"
    }
}
