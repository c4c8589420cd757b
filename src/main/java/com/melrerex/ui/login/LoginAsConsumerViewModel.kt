/*
 * Signs the user in as a consumer by id and reports the outcome through stateLiveData as UiEvent
 * values. progressLiveData holds a string resource id while the request runs and zero otherwise.
 * clearState sets the event back to Empty once the screen has handled it.
 */
package com.melrerex.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.ViewUtils
import com.melrerex.API.models.User
import com.melrerex.Utils.UserSession
import com.melrerex.data.AccountService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

class LoginAsConsumerViewModel @Inject constructor(
    private val userRepository: AccountService
) : ViewModel() {
    private val mutableStateLiveData = MutableLiveData<UiEvent>(UiEvent.Empty)
    private val mutableProgressLiveData = MutableLiveData(0)
    val stateLiveData: LiveData<UiEvent> = mutableStateLiveData
    val progressLiveData: LiveData<Int> = mutableProgressLiveData
    private var disposable: Disposable? = null

    override fun onCleared() {
        ViewUtils.dispose(disposable)
    }

    fun loadUser(userId: Int) {
        // The previous subscription goes to ViewUtils.dispose before the id check, so this happens
        // even when the id then turns out to be invalid.
        ViewUtils.dispose(disposable)
        // -1 marks an invalid consumer id
        if (userId == -1) {
            mutableStateLiveData.value = UiEvent.ShowToast(R.string.invalidConsumer)
            return
        }
        // Delivery is on the main thread, so value is set directly. doFinally resets progress to
        // zero after success, error or disposal.
        disposable = userRepository.loginAsUser(USER_KEY, userId)
            .doOnSubscribe { mutableProgressLiveData.postValue(R.string.signingInAsConsumer) }
            .doFinally { mutableProgressLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _: User ->
                    mutableProgressLiveData.value = 0
                    // The session is cleared and refreshed, and only then is Dismiss emitted.
                    UserSession.clearSession(false)
                    UserSession.refreshSessionData()
                    mutableStateLiveData.value = UiEvent.Dismiss
                },
                { error: Throwable ->
                    mutableStateLiveData.value = UiEvent.ShowErrorToast(error)
                }
            )
    }

    fun clearState() {
        mutableStateLiveData.value = UiEvent.Empty
    }

    private companion object {
        private const val USER_KEY = "consumer"
    }
}
