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
     * Both values must already be in the saved state under these keys. A missing one throws here,
     * when the view model is built.
     */
    val apartmentDetails: ApartmentListingDetails = savedStateHandle.h<ApartmentListingDetails>(APARTMENT_KEY)!!
    val floorPlan: FloorPlan = savedStateHandle.h<FloorPlan>(FLOOR_PLAN_KEY)!!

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

    /**
     * LiveData replays its last value to new observers, so a handled toast or share result is
     * cleared back to Initial.
     */
    fun reset() {
        _state.r(FloorPlanState.Initial)
    }

    fun shareUrl() {
        // Drops any earlier request so that only the latest share result updates the state.
        shareDisposable.disposeSafely()
        shareDisposable = shortUrlRepository.createShortUrl(apartmentDetails.shareUrl.toString())
            .s2()
            .c2 { _progress.o(R.string.creatingShareLink) }
            .T1 { _progress.o(0) }
            .i6(Schedulers.e())
            .r4(AndroidSchedulers.mainThread())
            .e6(
                {
                    _state.r(FloorPlanState.ShareUrl(it))
                },
                {
                    it.logError()
                    // The fallback message resource is for errors that carry no message of their
                    // own.
                    _state.r(FloorPlanState.ShowErrorToast(error = it, defaultMessageResId = R.string.shareLinkError))
                }
            )
    }
}
