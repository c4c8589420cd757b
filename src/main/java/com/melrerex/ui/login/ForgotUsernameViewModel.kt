/*
 * Runs a forgot-username request for a member number through AccountService and exposes the result
 * and a loading-message id as LiveData. requestUsername cancels any earlier request, posts the
 * in-progress string on subscribe and clears it to 0 when the stream ends or is disposed. It then
 * sets state to a toast or an error toast on the main thread. The request is bounded by a
 * one-minute timeout, and resetState returns state to NoEvent.
 */
package com.melrerex.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.ViewUtils
import com.melrerex.data.AccountService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.melrerex.androidapp.R

class ForgotUsernameViewModel @Inject constructor(private val userRepository: AccountService) : ViewModel() {

    private var disposable: Disposable? = null
    /**
     * Starts at NoEvent so no toast shows before a request.
     */
    private val state = MutableLiveData<ForgotPasswordEvent>(ForgotPasswordEvent.NoEvent)
    /**
     * Holds 0 when idle, or R.string.forgotUsernameInProgress while the request runs.
     */
    private val loaderMessage = MutableLiveData(0)

    override fun onCleared() {
        ViewUtils.disposeSafely(disposable)
    }

    fun getState(): LiveData<ForgotPasswordEvent> {
        return state
    }

    fun requestUsername(memberNumber: String) {
        // Disposing the previous request before starting another keeps at most one request writing
        // to state.
        ViewUtils.disposeSafely(disposable)

        disposable = userRepository.forgotUsername(memberNumber)
            .timeout(1, TimeUnit.MINUTES)
            .doOnSubscribe { loaderMessage.postValue(R.string.forgotUsernameInProgress) }
            .doFinally { resetLoaderMessage(this@ForgotUsernameViewModel) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { message: String -> state.setValue(ForgotPasswordEvent.ShowToast(message)) },
                { error: Throwable -> state.setValue(ForgotPasswordEvent.ShowErrorToast(error)) }
            )
    }

    fun getLoaderMessage(): LiveData<Int> {
        return loaderMessage
    }

    fun resetState() {
        state.setValue(ForgotPasswordEvent.NoEvent)
    }

    companion object {

        /**
         * Called from doFinally to put the loader message back to 0.
         */
        private fun resetLoaderMessage(forgotUsernameViewModel: ForgotUsernameViewModel) {
            forgotUsernameViewModel.loaderMessage.postValue(0)
        }
    }
}
