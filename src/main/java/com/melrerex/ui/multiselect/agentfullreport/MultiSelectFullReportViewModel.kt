/*
 * Backs the full-report screen by exposing, as LiveData, the listings and screen state kept in a
 * SavedStateHandle, a loader message resource and one-shot effects. At construction it turns the
 * saved listings into a Content state. loadListing fetches a listing's agent view on an IO thread
 * and shows a loading message while it runs. On the main thread it then emits an effect that opens
 * the report, says none exists, or shows an error toast. The UI calls clearEffect after it handles
 * an effect.
 */
package com.melrerex.ui.multiselect.agentfullreport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.disposeSafely
import com.melrerex.data.ListingApi
import com.melrerex.ui.multiselect.MultiSelectListing
import com.melrerex.androidapp.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class MultiSelectFullReportViewModel @Inject constructor(
    state: SavedStateHandle,
    private val listingDetailsRepository: ListingApi,
) : ViewModel() {
    private var disposable: Disposable? = null

    /**
     * Backed by the SavedStateHandle under STATE_KEY; Loading is used only when nothing is stored
     * there.
     */
    private val stateLiveData =
        state.getLiveData<MultiSelectFullReportState>(STATE_KEY, MultiSelectFullReportState.Loading)
    private val effectsLiveData = MutableLiveData<FullReportEffect>(FullReportEffect.NoEffect)
    private val loaderMessageLiveData = MutableLiveData(0)
    private val listingsLiveData = state.getLiveData<List<MultiSelectListing>>(LISTINGS_KEY)

    val effects: LiveData<FullReportEffect> get() = effectsLiveData

    val loaderMessage: LiveData<Int> get() = loaderMessageLiveData

    val state: LiveData<MultiSelectFullReportState> get() = stateLiveData

    val listings: LiveData<List<MultiSelectListing>> get() = listingsLiveData

    init {
        loadInitialState()
    }

    private fun loadInitialState() {
        // This runs on every construction, so any restored state is replaced by Content built from
        // the LISTINGS entry, or from an empty list when that entry is missing.
        val content = MultiSelectFullReportState.Content(listingsLiveData.value ?: emptyList())

        stateLiveData.value = content
    }

    override fun onCleared() {
        disposable.disposeSafely()
    }

    fun clearEffect() {
        effectsLiveData.value = FullReportEffect.NoEffect
    }

    fun loadListing(listing: MultiSelectListing) {
        // The previous subscription is handed to disposeSafely before it is replaced, so only the
        // latest report request is kept in the field.
        disposable.disposeSafely()

        disposable = listingDetailsRepository.getAgentViewByKey(listing.isLikeSold, listing.mlsNumber)
            // The progress value is the message resource shown while loading; 0 hides it.
            .doOnSubscribe { loaderMessageLiveData.postValue(R.string.loading_full_report) }
            .doFinally { resetProgress() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loaderMessageLiveData.value = 0

                    // Only a link whose id is exactly REPORT counts, and it must also have a
                    // non-null url; otherwise NoReportAvailable is emitted.
                    val report = it.links.find { it.id == "REPORT" }
                    if (report?.url != null) effectsLiveData.value = FullReportEffect.OpenReport(report)
                    else effectsLiveData.value = FullReportEffect.NoReportAvailable
                },
                {
                    AppHelpers.logError(it)
                    effectsLiveData.value = FullReportEffect.ShowErrorToast(it, R.string.error_failed_to_load_report)
                }
            )
    }

    private fun resetProgress() {
        // postValue is used because doFinally sits upstream of observeOn and so runs on the IO
        // thread; the success path has already set 0 directly.
        loaderMessageLiveData.postValue(0)
    }

    companion object {
        const val LISTINGS_KEY = "LISTINGS"
        private const val STATE_KEY = "STATE"
    }
}
