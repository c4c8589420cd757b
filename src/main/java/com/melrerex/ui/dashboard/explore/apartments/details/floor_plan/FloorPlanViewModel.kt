/*
 * Holds an apartment and a floor plan read from saved state, and turns the apartment's share URL
 * into a short link on request. shareUrl runs the request on an IO thread and reports a message
 * resource through progress while it runs. It then delivers the link or an error through state on
 * the main thread. reset returns state to Initial once the screen has handled an event.
 */
package com.melrerex.ui.dashboard.explore.apartments.details.floor_plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.API.models.FloorPlan
import com.melrerex.Utils.logError
import com.melrerex.disposeSafely
import com.melrerex.data.ShareService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

class FloorPlanViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val shortUrlRepository: ShareService
) : ViewModel() {

    private var shareDisposable: Disposable? = null

    /**
     * Both values must be in the SavedStateHandle under these keys. A missing one throws during
     * construction because of the !! operator.
     */
    val apartmentDetails: ApartmentListingDetails = savedStateHandle.get<ApartmentListingDetails>(APARTMENT_KEY)!!
    val floorPlan: FloorPlan = savedStateHandle.get<FloorPlan>(FLOOR_PLAN_KEY)!!

    // Holds the message resource shown while loading, 0 when idle
    private val _progress: MutableLiveData<Int> = MutableLiveData(0)
    private val _state: MutableLiveData<FloorPlanState> = MutableLiveData(FloorPlanState.Initial)

    companion object {
        const val APARTMENT_KEY = "APARTMENT"
        const val FLOOR_PLAN_KEY = "FLOOR_PLAN"
    }

    val progress: LiveData<Int>
        get() = _progress

    val state: LiveData<FloorPlanState>
        get() = _state

    fun reset() {
        _state.setValue(FloorPlanState.Initial)
    }

    fun shareUrl() {
        // Any earlier request is disposed first, so after repeated calls only the latest request
        // can update state.
        shareDisposable.disposeSafely()
        // While the request runs, progress carries the creating-link message. doFinally sets it
        // back to 0 whether the request succeeds, fails or is disposed.
        shareDisposable = shortUrlRepository.createShortUrl(apartmentDetails.shareUrl.toString())
            .toObservable()
            .doOnSubscribe { _progress.postValue(R.string.creatingShareLink) }
            .doFinally { _progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // setValue must run on the main thread, and observeOn moves both callbacks
                    // there.
                    _state.setValue(FloorPlanState.ShareUrl(it))
                },
                {
                    it.logError()
                    _state.setValue(FloorPlanState.ShowErrorToast(error = it, defaultMessageResId = R.string.shareLinkError))
                }
            )
    }

    override fun onCleared() {
        shareDisposable.disposeSafely()
        super.onCleared()
    }
}
