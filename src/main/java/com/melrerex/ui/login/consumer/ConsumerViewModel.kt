/*
 * Backs a sign-in screen: it builds the fixed list of rows the screen shows and runs sign-in
 * through a web auth provider and AccountService. The rows are built once, when the view model is
 * created, and published through items. login starts the provider's web flow for a connection
 * name. On success, the returned Credentials go to signInWith, which sends them to
 * signInWithSocial with a one-minute timeout while progress shows a message. The result picks the
 * next state: NavigateNext after a session refresh, ShowTosDialog with the credentials (which
 * signInWith can take again with agreedToUserAgreement set to true), or ShowErrorToast.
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

class ConsumerViewModel @Inject constructor(
    private val userRepository: AccountService,
    private val webAuthProviderBuilder: WebAuthProvider.Builder,
) : ViewModel() {

    private val mutableState = MutableLiveData<ConsumerEmailEvent>(ConsumerEmailEvent.Idle)
    val state: LiveData<ConsumerEmailEvent> get() = mutableState

    // String resource of the progress message, or 0 while no progress is shown.
    private val mutableProgress = MutableLiveData(0)
    val progress: LiveData<Int> get() = mutableProgress

    private val mutableItems = MutableLiveData<List<ConsumerListItem>>()
    val items: LiveData<List<ConsumerListItem>> get() = mutableItems

    /**
     * Only one request is tracked at a time: signInWith disposes the previous one before storing
     * the new one.
     */
    private var pendingRequest: Disposable? = null

    init {
        updateItems()
    }

    override fun onCleared() {
        ViewUtils.disposeSafely(pendingRequest)
    }

    fun resetState() {
        mutableState.value = ConsumerEmailEvent.Idle
    }

    fun login(activity: Activity, connection: String) {
        webAuthProviderBuilder
            .withConnection(connection)
            .start(
                activity,
                object : Callback<Credentials, AuthenticationException> {
                    // A failure of the web flow is only logged; state and progress stay as they
                    // were.
                    override fun onFailure(error: AuthenticationException) {
                        Timber.e(error)
                    }

                    override fun onSuccess(credentials: Credentials) {
                        // The first attempt always sends agreedToUserAgreement as false; a result
                        // that requires the terms carries these credentials back out in
                        // ShowTosDialog.
                        signInWith(credentials, agreedToUserAgreement = false)
                    }
                },
            )
    }

    fun signInWith(credentials: Credentials, agreedToUserAgreement: Boolean) {
        ViewUtils.disposeSafely(pendingRequest)

        val socialSignInData = SocialSignInData.create(credentials, agreedToUserAgreement)

        // doOnSubscribe and doFinally sit above subscribeOn and observeOn, so they run off the
        // main thread and must use postValue; the subscribe callbacks run on the main thread and
        // set values directly.
        pendingRequest = userRepository.signInWithSocial(socialSignInData)
            .timeout(1L, TimeUnit.MINUTES)
            .doOnSubscribe { mutableProgress.postValue(R.string.social_sign_in_progress) }
            .doFinally(::hideProgress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    mutableProgress.value = 0
                    // isSuccessful is checked before isTosRequired, so a result that reports both
                    // navigates on. A result that is neither carries no error, so a new
                    // MessageException goes to the toast.
                    when {
                        result.isSuccessful() -> {
                            UserSession.refreshSessionData()
                            mutableState.value = ConsumerEmailEvent.NavigateNext
                        }

                        result.isTosRequired() -> mutableState.value = ConsumerEmailEvent.ShowTosDialog(credentials)

                        else -> mutableState.value = ConsumerEmailEvent.ShowErrorToast(MessageException())
                    }
                },
                { error ->
                    mutableState.value = ConsumerEmailEvent.ShowErrorToast(error)
                },
            )
    }

    private fun hideProgress() {
        mutableProgress.postValue(0)
    }

    /**
     * Row order: heading divider, heading, seven sign-in buttons, buttons divider, sign-up prompt,
     * which makes eleven rows in all.
     */
    private fun updateItems() {
        val consumerItems = mutableListOf<ConsumerListItem>().apply {
            addAll(buildSocialItems())
            add(ConsumerListItem.Divider("buttons_divider"))
            add(
                ConsumerListItem.SignUpButton(
                    labelResId = R.string.sign_up_prompt,
                    buttonResId = R.string.sign_up_action,
                ),
            )
        }
        // toList makes a copy, so the builder list is never the list that observers hold.
        mutableItems.value = consumerItems.toList()
    }

    private fun buildSocialItems(): List<ConsumerListItem> {
        // These SignInButton values are plain button data; map wraps each one in
        // ConsumerListItem.SignInButton, and the adapter reads headingResId, iconResId and tag
        // from it.
        val accountProviders = listOf(
            SignInButton(
                headingResId = R.string.sign_in_with_email,
                iconResId = R.drawable.ic_email,
                tag = "",
            ),
            SignInButton(
                headingResId = R.string.sign_in_with_google,
                iconResId = R.drawable.ic_google,
                tag = "google-oauth2",
            ),
            SignInButton(
                headingResId = R.string.sign_in_with_facebook,
                iconResId = R.drawable.ic_facebook,
                tag = "facebook",
            ),
            SignInButton(
                headingResId = R.string.sign_in_with_microsoft,
                iconResId = R.drawable.ic_microsoft,
                tag = "windowslive",
            ),
            SignInButton(
                headingResId = R.string.sign_in_with_amazon,
                iconResId = R.drawable.ic_amazon,
                tag = "amazon",
            ),
            SignInButton(
                headingResId = R.string.sign_in_with_linkedin,
                iconResId = R.drawable.ic_linkedin,
                tag = "linkedin",
            ),
            SignInButton(
                headingResId = R.string.sign_in_with_twitter,
                iconResId = R.drawable.ic_twitter,
                tag = "twitter",
            ),
        ).map { ConsumerListItem.SignInButton(it) }

        return listOf(
            ConsumerListItem.Divider("heading_divider"),
            ConsumerListItem.Heading(headingResId = R.string.sign_in_heading),
        ) + accountProviders
    }
}
