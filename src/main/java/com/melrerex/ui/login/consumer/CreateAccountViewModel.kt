/*
 * Backs account creation with two routes that share one state, one progress value and one pending
 * request: social sign-in through the web auth provider, and form sign-up through registerUser.
 * Either route disposes any request still running before it starts its own, shows a progress
 * message while it runs and clears it when it ends. A success on either route refreshes the
 * session and emits Dismissed. A social result that needs the terms emits ShowTosDialog with the
 * credentials, and any other outcome emits ShowErrorToast. The social request times out after one
 * minute.
 */
package com.melrerex.ui.login.consumer

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.melrerex.API.models.MessageException
import com.melrerex.API.models.SocialSignInData
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.AccountService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CreateAccountViewModel @Inject constructor(
    private val userRepository: AccountService,
    private val webAuthProviderBuilder: WebAuthProvider.Builder,
) : ViewModel() {

    private val mutableState = MutableLiveData<LoginEffect>(LoginEffect.Idle)
    val state: LiveData<LoginEffect> get() = mutableState

    // String resource of the progress message, or 0 while no progress is shown.
    private val mutableProgress = MutableLiveData(0)
    val progress: LiveData<Int> get() = mutableProgress

    /**
     * Both routes share this field, so starting either one cancels the other if it is still
     * running.
     */
    private var pendingRequest: Disposable? = null

    fun resetState() {
        mutableState.value = LoginEffect.Idle
    }

    override fun onCleared() {
        ViewUtils.disposeSafely(pendingRequest)
    }

    fun login(activity: Activity, connection: String) {
        webAuthProviderBuilder
            .withConnection(connection)
            .start(
                activity,
                object : Callback<Credentials, AuthenticationException> {
                    // Failures of the web flow are only logged, which leaves state and progress
                    // unchanged.
                    override fun onFailure(error: AuthenticationException) {
                        Timber.e(error)
                    }

                    override fun onSuccess(credentials: Credentials) {
                        signInWith(credentials, agreedToUserAgreement = false)
                    }
                },
            )
    }

    fun signInWith(credentials: Credentials, agreedToUserAgreement: Boolean) {
        ViewUtils.disposeSafely(pendingRequest)

        val socialSignInData = SocialSignInData.create(credentials, agreedToUserAgreement)

        pendingRequest = userRepository.signInWithSocial(socialSignInData)
            .timeout(1L, TimeUnit.MINUTES)
            .doOnSubscribe { mutableProgress.postValue(R.string.create_account_social_sign_in_progress) }
            .doFinally(::hideProgressAfterSocialSignIn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    mutableProgress.value = 0

                    // Success is checked before the terms check; a result that is neither gets a
                    // new MessageException for the toast.
                    when {
                        result.isSuccessful() -> {
                            UserSession.refreshSessionData()
                            mutableState.value = LoginEffect.Dismissed
                        }

                        result.isTosRequired() -> {
                            mutableState.value = LoginEffect.ShowTosDialog(credentials)
                        }

                        else -> {
                            mutableState.value = LoginEffect.ShowErrorToast(MessageException())
                        }
                    }
                },
                { error ->
                    mutableState.value = LoginEffect.ShowErrorToast(error)
                },
            )
    }

    fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        optIn: Boolean,
    ) {
        ViewUtils.disposeSafely(pendingRequest)
        // This stream has no timeout, unlike the one in signInWith, so progress stays shown until
        // registerUser's stream ends.
        pendingRequest = userRepository.registerUser(
            firstName,
            lastName,
            email,
            password,
            optIn,
        )
            .doOnSubscribe { mutableProgress.postValue(R.string.create_account_progress) }
            .doFinally(::hideProgressAfterSignUp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { user ->
                    mutableProgress.value = 0
                    // A successful sign-up ends with Dismissed, the same state that a successful
                    // social sign-in emits.
                    UserSession.refreshSessionData()
                    mutableState.value = LoginEffect.Dismissed
                },
                { error ->
                    mutableState.value = LoginEffect.ShowErrorToast(error)
                },
            )
    }

    /**
     * Both methods that hide progress use postValue because doFinally can run on the io thread
     * rather than the main thread.
     */
    private fun hideProgressAfterSignUp() {
        mutableProgress.postValue(0)
    }

    private fun hideProgressAfterSocialSignIn() {
        mutableProgress.postValue(0)
    }
}
