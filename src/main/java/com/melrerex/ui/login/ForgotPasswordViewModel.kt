/*
 * Runs a password-reset request through AccountService and exposes its outcome and a
 * loading-message id as LiveData for a screen to observe. submitReset disposes any earlier request
 * and posts the in-progress string on subscribe. The loader message goes back to 0 when the stream
 * ends or is disposed. State becomes a toast or an error toast on the main thread, and resetState
 * puts it back to NoEffect.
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
import javax.inject.Inject
import com.melrerex.androidapp.R

class ForgotPasswordViewModel @Inject constructor(private val userRepository: AccountService) : ViewModel() {

    private var disposable: Disposable? = null
    /**
     * Starts at NoEffect so no toast shows before a request.
     */
    private val state = MutableLiveData<LoginEffect>(LoginEffect.NoEffect)
    /**
     * Holds 0 when idle, or R.string.forgotPasswordInProgress while the request runs.
     */
    private val loaderMessage = MutableLiveData(0)

    override fun onCleared() {
        // Disposing a running request also triggers its doFinally, which posts 0 to the loader
        // message.
        ViewUtils.disposeSafely(disposable)
    }

    fun getState(): LiveData<LoginEffect> {
        return state
    }

    fun getLoaderMessage(): LiveData<Int> {
        return loaderMessage
    }

    fun resetState() {
        state.setValue(LoginEffect.NoEffect)
    }

    fun submitReset(input: String, forConsumer: Boolean) {
        // Drops any earlier request so only the latest can update state or the loader message.
        ViewUtils.disposeSafely(disposable)

        disposable = userRepository.resetPassword(input, forConsumer)
            .doOnSubscribe { loaderMessage.postValue(R.string.forgotPasswordInProgress) }
            .doFinally { resetLoaderMessage(this@ForgotPasswordViewModel) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { message: String -> state.setValue(LoginEffect.ShowToast(message)) },
                { error: Throwable -> state.setValue(LoginEffect.ShowErrorToast(error)) }
            )
    }

    companion object {
        /**
         * postValue lets this run from the io thread or from whichever thread disposes the
         * request.
         */
        private fun resetLoaderMessage(forgotPasswordViewModel: ForgotPasswordViewModel) {
            forgotPasswordViewModel.loaderMessage.postValue(0)
        }
    }
}
