/*
 * Sends an approve or decline decision for the AbaRequest passed in through saved state, and
 * reports progress and outcome as LiveData. Both actions store their subscription in the same
 * field, so starting one calls disposeSafely on whatever the other left there. While a call runs,
 * loading holds the string resource of the progress message. It returns to 0 when the call ends,
 * whether it succeeded or failed. Success publishes Finish with the matching ReviewStatus, and
 * failure publishes an error toast.
 */
package com.melrerex.ui.agent_branded.agent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.AbaRequest
import com.melrerex.Utils.logError
import com.melrerex.disposeSafely
import com.melrerex.data.HarRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

@HiltViewModel
class RequestReviewBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val abaRepository: HarRepository
) : ViewModel() {

    /**
     * Required argument read with !!. Its id and tokenKey are sent by both approve and decline.
     */
    val abaRequest: AbaRequest = savedStateHandle[ABA_REQUEST_ARG]!!

    private val _state: MutableLiveData<AgentEvent> = MutableLiveData(AgentEvent.Dismiss)
    val state: LiveData<AgentEvent> = _state

    private val _loading: MutableLiveData<Int> = MutableLiveData(0)
    val loading: LiveData<Int> = _loading

    private var disposable: Disposable? = null

    fun approve() {
        disposable.disposeSafely()
        // doOnSubscribe and doFinally sit above subscribeOn and observeOn, so they run off the
        // main thread and must use postValue. For example, loading becomes
        // approving_agent_details, then 0 once the call ends.
        disposable = abaRepository.approveBrandedRequest(abaRequest.id, abaRequest.tokenKey)
            .doOnSubscribe { _loading.postValue(R.string.approving_agent_details) }
            .doFinally(::onApproveFinished)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Cleared at once on the main thread. The 0 posted by doFinally arrives later and
                // leaves it unchanged.
                _loading.value = 0
                _state.value = AgentEvent.Finish(ReviewStatus.Approved)
            }, {
                logError(it)
                _state.value = AgentEvent.ShowErrorToast(
                    error = it,
                    defaultMessageResId = R.string.failed_to_approve_details_for_date_was_us_ap
                )
            })
    }

    private fun onApproveFinished() {
        _loading.postValue(0)
    }

    fun decline() {
        disposable.disposeSafely()
        disposable = abaRepository.declineBrandedRequest(abaRequest.id, abaRequest.tokenKey)
            .doOnSubscribe { _loading.postValue(R.string.declining_agent_details) }
            .doFinally(::onDeclineFinished)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _loading.value = 0
                _state.value = AgentEvent.Finish(ReviewStatus.Declined)
            }, {
                logError(it)
                _state.value = AgentEvent.ShowErrorToast(
                    error = it,
                    defaultMessageResId = R.string.failed_to_decline_details_for_date_was_us_ap
                )
            })
    }

    private fun onDeclineFinished() {
        _loading.postValue(0)
    }

    override fun onCleared() {
        disposable.disposeSafely()
    }

    fun resetState() {
        // Restores the Dismiss value the state starts with, so an observer that re-attaches does
        // not replay the last event.
        _state.value = AgentEvent.Dismiss
    }

    companion object {
        const val ABA_REQUEST_ARG = "ABA_REQUEST"
    }
}
