/*
 * Runs the account validation request once per view model and publishes its outcome as a
 * ValidateAccountState for ValidateAccountFragment. The email and token come from the
 * SavedStateHandle, and the request starts in init. The subscription is kept so it can be disposed
 * on clear. Success yields OnSuccess; failure yields ShowErrorToast followed straight away by
 * Loading, and the fragment calls clearState to return to Idle after handling each.
 */
package com.melrerex.ui.validate_account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.data.AccountService
import com.melrerex.disposeSafely
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ValidateAccountViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: AccountService
) : ViewModel() {

    companion object Factory {
        const val EMAIL_KEY = "EMAIL"
        const val TOKEN_KEY = "TOKEN"
    }

    /**
     * Both keys must be present, otherwise construction fails with a NullPointerException.
     */
    private val email: String = savedStateHandle[EMAIL_KEY]!!
    private val token: String = savedStateHandle[TOKEN_KEY]!!
    private val mutableState = MutableLiveData<ValidateAccountState>(ValidateAccountState.Idle)
    private var disposable: Disposable? = null
    val state: LiveData<ValidateAccountState> = mutableState

    /**
     * Starting in init means a configuration change that keeps this view model does not repeat the
     * request.
     */
    init {
        validateAccount()
    }

    override fun onCleared() {
        disposable.disposeSafely()
    }

    private fun validateAccount() {
        disposable.disposeSafely()
        // Work runs on the IO scheduler and results arrive on the main thread, which setting a
        // MutableLiveData value requires; the login screen is asked for only when no session is
        // logged in at success.
        disposable = userRepository.validateEmail(token, email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { message ->
                    mutableState.value = ValidateAccountState.OnSuccess(
                        email,
                        message,
                        !UserSession.isLoggedIn()
                    )
                },
                {
                    // The two values are set back to back on the main thread; an active observer
                    // receives each in turn, while one that attaches later sees only Loading.
                    mutableState.value =
                        ValidateAccountState.ShowErrorToast(it, R.string.something_went_wrong)
                    // After reporting the error the sheet is closed.
                    mutableState.value = ValidateAccountState.Loading
                }
            )
    }

    /**
     * Called by the fragment after it handles a state, so that state is not delivered again to a
     * new observer.
     */
    fun clearState() {
        mutableState.value = ValidateAccountState.Idle
    }
}
