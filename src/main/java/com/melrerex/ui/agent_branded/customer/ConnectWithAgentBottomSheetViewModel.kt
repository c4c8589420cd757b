/*
 * Runs the steps that connect the current user to a target agent and reports each outcome as a
 * ConnectWithAgentEvent on state. onConfirmClicked either asks a connected user to confirm, or
 * fetches the user's pending requests. With none, a branded request is created for the target. A
 * pending request for the same agentKey becomes an error event, and one for another agent asks to
 * cancel it; acceptRequest then deletes that request before creating the new one. Each step has
 * its own Disposable, and all three are disposed in onCleared.
 */
package com.melrerex.ui.agent_branded.customer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.androidapp.R
import com.melrerex.API.models.AbaRequest
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.HarRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ConnectWithAgentBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val abaRepository: HarRepository
) : ViewModel() {

    companion object {
        const val TARGET_KEY = "TARGET"
    }

    /**
     * Read once from the saved state under TARGET_KEY; the !! throws at construction if the caller
     * did not put a target there.
     */
    val target = savedStateHandle.get<ConnectWithAgentTarget>(TARGET_KEY)!!

    private var pendingRequestsDisposable: Disposable? = null
    private var submitDisposable: Disposable? = null
    private var targetDisposable: Disposable? = null

    /**
     * Starts at NoOp, and resetState returns it there after the view has handled an event.
     */
    private val _state = MutableLiveData<ConnectWithAgentEvent>(ConnectWithAgentEvent.NoOp)
    val state: LiveData<ConnectWithAgentEvent> = _state

    /**
     * Holds a string resource id of the running step's progress message, or 0 when no call is
     * running.
     */
    private val _progress = MutableLiveData(0)
    val progress: LiveData<Int> = _progress

    fun onConfirmClicked() {
        // A connected user is asked to confirm first. Otherwise pending requests are checked
        // before the request is sent.
        if (UserSession.isUserConnected()) {
            _state.value = ConnectWithAgentEvent.ShowConfirmationDialog
        } else {
            fetchPendingRequest()
        }
    }

    private fun fetchPendingRequest() {
        // The earlier subscription is handed to disposeSafely before the field is overwritten, so
        // a repeated tap or retry replaces it rather than adding a second one.
        ViewUtils.disposeSafely(pendingRequestsDisposable)

        // Progress updates run on the subscription thread, so they are posted
        pendingRequestsDisposable = abaRepository.getAbaRequests(UserSession.getUserId())
            .doOnSubscribe { _progress.postValue(R.string.progress_get_aba_persistence) }
            .doFinally { _progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the first pending request counts. An empty list goes straight to the
                // request to the target agent.
                val pendingRequest = it.firstOrNull()
                if (pendingRequest == null) {
                    sendBrandedRequest()
                } else {
                    // A pending request with a null agent never matches here, so it leads to the
                    // cancel dialog rather than the duplicate error.
                    if (pendingRequest.agent?.agentKey == target.agentKey) {
                        _state.value = ConnectWithAgentEvent.ShowErrorForHasRequestAlready(pendingRequest)
                    } else {
                        _state.value = ConnectWithAgentEvent.ShowCancelPendingRequestConfirmationDialog(pendingRequest)
                    }
                }
            }, {
                AppHelpers.logError(it)
                _state.value = ConnectWithAgentEvent.ShowErrorToast(it, R.string.error_failed_to_get_aba_persistence)
            })
    }

    /**
     * Deletes the given pending request by its id and tokenKey, then creates the request to the
     * target agent.
     */
    fun acceptRequest(pendingRequest: AbaRequest) {
        sendAcceptRequest(pendingRequest)
    }

    private fun sendAcceptRequest(request: AbaRequest) {
        ViewUtils.disposeSafely(submitDisposable)

        submitDisposable = abaRepository.deleteBrandedRequest(request.id, request.tokenKey)
            .doOnSubscribe { _progress.postValue(R.string.progress_accept_aba_persistence) }
            .doFinally { _progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The request to the target agent is sent only after the pending one is removed.
                sendBrandedRequest()
            }, {
                AppHelpers.logError(it)
                _state.value = ConnectWithAgentEvent.ShowErrorToast(it, R.string.error_failed_to_create_aba_persistence)
            })
    }

    private fun sendBrandedRequest() {
        ViewUtils.disposeSafely(targetDisposable)
        // Only the target's memberNumber is sent; agentKey is used just for the duplicate check.
        targetDisposable = abaRepository.createBrandedRequest(target.memberNumber)
            .doOnSubscribe { _progress.postValue(R.string.progress_delete_aba_persistence) }
            .doFinally { _progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Progress is cleared on the main thread before Finish is emitted; doFinally still
                // posts 0 afterwards.
                _progress.value = 0
                _state.value = ConnectWithAgentEvent.Finish
            }, {
                // A failure here leaves any deletion done by sendAcceptRequest in place.
                AppHelpers.logError(it)
                _state.value = ConnectWithAgentEvent.ShowErrorToast(it, R.string.error_failed_to_delete_aba_persistence)
            })
    }

    /**
     * Retrying always starts again from the pending-request fetch, whichever step failed.
     */
    fun onRetry() {
        fetchPendingRequest()
    }

    override fun onCleared() {
        ViewUtils.disposeSafely(pendingRequestsDisposable)
        ViewUtils.disposeSafely(submitDisposable)
        ViewUtils.disposeSafely(targetDisposable)
    }

    fun resetState() {
        _state.value = ConnectWithAgentEvent.NoOp
    }

}
