/*
 * Runs an email and password login through AccountService and publishes its outcome and a progress
 * message as LiveData. login first disposes any request still running, then subscribes on an io
 * thread with a one-minute timeout. progress holds a message while the request runs and goes back
 * to 0 when it ends. Results arrive on the main thread: success refreshes the session and emits
 * Success, and any error, the timeout included, emits ShowErrorToast. resetState sets Idle again,
 * so a handled outcome is not delivered a second time to a new observer.
 */
package com.melrerex.ui.login.consumer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.AccountService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ConsumerEmailViewModel @Inject constructor(
    private val userRepository: AccountService,
) : ViewModel() {

    private val mutableState = MutableLiveData<ConsumerEmailState>(ConsumerEmailState.Idle)
    val state: LiveData<ConsumerEmailState> get() = mutableState

    // String resource of the progress message, or 0 while no progress is shown.
    private val mutableProgress = MutableLiveData(0)
    val progress: LiveData<Int> get() = mutableProgress

    private var pendingRequest: Disposable? = null

    fun resetState() {
        mutableState.value = ConsumerEmailState.Idle
    }

    override fun onCleared() {
        ViewUtils.disposeSafely(pendingRequest)
    }

    fun login(email: String, password: String) {
        ViewUtils.disposeSafely(pendingRequest)
        // doOnSubscribe and doFinally sit above subscribeOn, so they run off the main thread and
        // must use postValue; the subscribe callbacks run on the main thread and set values
        // directly.
        pendingRequest = userRepository.loginWithPassword(email, password, false)
            .timeout(1L, TimeUnit.MINUTES)
            .doOnSubscribe { mutableProgress.postValue(R.string.signing_in_progress) }
            .doFinally(::hideProgress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { user ->
                    mutableProgress.value = 0
                    UserSession.refreshSessionData()
                    mutableState.value = ConsumerEmailState.Success
                },
                { error ->
                    mutableState.value = ConsumerEmailState.ShowErrorToast(error)
                }
            )
    }

    private fun hideProgress() {
        mutableProgress.postValue(0)
    }
}
