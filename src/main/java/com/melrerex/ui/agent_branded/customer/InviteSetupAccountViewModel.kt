/*
 * Runs account setup for an invited user: it checks the password pair, sets the password and logs
 * in, refreshes the session, then connects the user to the inviting member. The UI watches two
 * LiveData values: one-shot events in state, and a loader caption resource that is 0 when no
 * loader should show. These two calls run strictly in order, and the connect call needs the
 * session refreshed by the first.
 */
package com.melrerex.ui.agent_branded.customer

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.AccountService
import com.melrerex.data.HarRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import com.melrerex.androidapp.R

@HiltViewModel
class InviteSetupAccountViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: AccountService,
    private val abaRepository: HarRepository,
) : ViewModel() {
    /**
     * The ViewModel cannot be built without an InviteTarget saved under INVITE_TARGET_KEY, because
     * the !! throws when it is missing.
     */
    private val inviteTarget: InviteTarget = savedStateHandle.get<InviteTarget>(INVITE_TARGET_KEY)!!

    private var disposable: Disposable? = null

    private val state = MutableLiveData<InviteRequestUiEvent>(InviteRequestUiEvent.Empty)
    private val loaderMessage = MutableLiveData(0)
    fun getUserName(): String? = inviteTarget.userInfo.userName
    fun getState(): LiveData<InviteRequestUiEvent> = state
    fun getLoaderMessage(): LiveData<Int> = loaderMessage

    /**
     * After the UI has handled an event, this puts state back to Empty so the same event is not
     * delivered again.
     */
    fun resetState() {
        state.value = InviteRequestUiEvent.Empty
    }

    /**
     * postValue is used because the Rx doOnSubscribe hooks may call this from a background thread.
     */
    private fun showLoadingState(captionResId: Int) {
        loaderMessage.postValue(captionResId)
    }

    private fun hideLoadingState() {
        loaderMessage.postValue(0)
    }

    /**
     * The first failing rule wins; for example, an empty password with a mismatched confirmation
     * reports only dlgMessageEnterPassword. It sets state.value, so it must run on the main
     * thread.
     */
    private fun validatePasswords(password: String, passwordConfirm: String): Boolean {
        @StringRes
        val errorMessage: Int = when {
            StringUtils.isEmpty(password) -> R.string.dlgMessageEnterPassword
            !AppHelpers.isValidPassword(password) -> R.string.dlgMessageBadPassword
            StringUtils.isEmpty(passwordConfirm) -> R.string.dlgMessageEnterConfirmPassword
            !StringUtils.equals(password, passwordConfirm) -> R
                .string.dlgMessagePasswordsDontMatch

            else -> 0
        }

        if (errorMessage != 0) {
            state.value = InviteRequestUiEvent.ShowValidationDialog(errorMessage)
            return false
        }
        return true
    }

    override fun onCleared() {
        ViewUtils.dispose(disposable)
    }

    fun submitPassword(password: String, passwordConfirm: String) {
        // Any earlier request still running is dropped, so repeated taps never run two setup
        // chains at once.
        ViewUtils.dispose(disposable)

        if (!validatePasswords(password, passwordConfirm))
            return

        // A null or non-numeric userId throws here before any request starts.
        val userId = inviteTarget.userInfo.userId!!.toInt()
        val authToken: String = inviteTarget.userInfo.authToken
        val userKey = inviteTarget.userInfo.userName!!

        // connectContact runs only after setPasswordAndLogin succeeds and the session is
        // refreshed, so UserSession.getUserId() returns the new account. doFinally hides the
        // loader on both success and error.
        disposable = userRepository.setPasswordAndLogin(userId, authToken, userKey, password)
            .doOnSubscribe { showLoadingState(R.string.captionCreatingAccount) }
            .doOnSuccess { UserSession.refreshSessionData() }
            .flatMap { _ ->
                abaRepository.connectContact(inviteTarget.memberNumber, UserSession.getUserId())
                    .doOnSubscribe { showLoadingState(R.string.captionConnectingToAgent) }
                    .subscribeOn(Schedulers.io())
            }
            .doFinally { hideLoadingState() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    loaderMessage.value = 0
                    // Stores the connected agent and broker from the connect response in the
                    // session before the UI is told.
                    UserSession.updateConnection(response.agentinfo, response.brokerinfo)
                    state.value = InviteRequestUiEvent.Connected
                },

                { t ->
                    AppHelpers.logError(t)
                    state.value = InviteRequestUiEvent.ShowErrorToast(t, R.string.errorAccountSetupFailed)
                }
            )
    }

    companion object {
        const val INVITE_TARGET_KEY = "INVITE_TARGET"
    }
}
