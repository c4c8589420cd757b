/*
 * Loads a single request by id as soon as the ViewModel is built and turns the outcome into
 * LookupEvent values on state. The repository call runs on the IO scheduler and its callbacks run
 * on the main thread, so state is set directly. A found request becomes OpenRequestReview, an
 * empty result becomes a toast then Dismiss, and an error becomes an error toast then Dismiss.
 * After handling an event the view is expected to call resetState.
 */
package com.melrerex.ui.agent_branded.agent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.UserSession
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
class LookupRequestBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val abaRepository: HarRepository
) : ViewModel() {

    private val _state: MutableLiveData<LookupEvent> = MutableLiveData(LookupEvent.Ignore)
    val state: LiveData<LookupEvent> = _state

    private val _loading: MutableLiveData<Int> = MutableLiveData(0)
    val loading: LiveData<Int> = _loading

    /**
     * Read with !!, so construction fails if the caller did not pass REQUEST_ID_ARG.
     */
    private val requestId: Int = savedStateHandle[REQUEST_ID_ARG]!!

    private var disposable: Disposable? = null

    init {
        loadRequest()
    }

    private fun loadRequest() {
        disposable.disposeSafely()
        disposable = abaRepository.getAbaRequest(UserSession.getUserId(), requestId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _state.value = LookupEvent.OpenRequestReview(it) },
                {
                    logError(it)
                    // Two values are set in a row: active observers see both, but an observer that
                    // is inactive at this moment only receives the final Dismiss.
                    _state.value = LookupEvent.ShowErrorToast(
                        error = it,
                        defaultMessageResId = R.string.failed_to_fetch_agent_details_at_was_used_a
                    )
                    _state.value = LookupEvent.Dismiss
                },
                ::onLookupComplete
            )
    }

    // Called when the lookup completes without returning a request
    private fun onLookupComplete() {
        _state.value = LookupEvent.ShowToast(messageResId = R.string.permissions_request_sent)
        _state.value = LookupEvent.Dismiss
    }

    override fun onCleared() {
        disposable.disposeSafely()
    }

    fun resetState() {
        _state.value = LookupEvent.Ignore
    }

    companion object {
        const val REQUEST_ID_ARG = "REQUEST_ID"
    }
}
