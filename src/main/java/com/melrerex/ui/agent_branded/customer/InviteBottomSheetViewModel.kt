/*
 * Drives a bottom sheet that loads an invite from the request kept in saved state and lets the
 * user connect to the inviting agent. A valid pending invite becomes an InviteTarget, which is
 * stored in SavedStateHandle and shown through state. One-off navigation, dialog and toast events
 * go out through action, and resetAction puts it back to Idle. getProgress carries the string id
 * of the running operation, or 0 when none is running. Init restores any saved target, then either
 * asks to decline or loads the invite; connect, refresh and loadInvite each keep their own
 * Disposable, which is disposed before a restart and in onCleared.
 */
package com.melrerex.ui.agent_branded.customer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.AccountService
import com.melrerex.data.HarRepository
import com.melrerex.ViewUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import javax.inject.Inject

class InviteBottomSheetViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userRepository: AccountService,
    private val abaRepository: HarRepository,
) : ViewModel() {

    /**
     * state starts as InviteEmpty until a target is restored or loaded, and action starts as Idle,
     * so new observers see no event at first.
     */
    private val state = MutableLiveData<InviteScreenState>(InviteScreenState.InviteEmpty)
    private val action = MutableLiveData<InviteEvent>(InviteEvent.Idle)

    // String resource id of the current progress message, 0 when nothing is running
    private val _progress = MutableLiveData(0)
    /**
     * Read once at construction; when it is null, loadInvite returns at once and no invite is
     * fetched.
     */
    val request = savedStateHandle.get<InviteRequest>(REQUEST_KEY)

    private var inviteDisposable: Disposable? = null
    private var connectDisposable: Disposable? = null
    private var refreshDisposable: Disposable? = null

    init {
        // A target saved before the process was recreated shows content right away; if loadInvite
        // runs next, it resets state to InviteEmpty and fetches again.
        loadTarget()?.let {
            state.value = InviteScreenState.Content(it)
        }

        val userId = request?.userId
        // Loading only goes ahead when nobody is logged in, the request has no user id, or the
        // logged-in user is the invited one; a different logged-in user gets the decline dialog
        // instead.
        if (UserSession.isLoggedIn() && userId != null && UserSession.getUserId() != userId) {
            action.value = InviteEvent.ShowDeclineDialog
        } else {
            loadInvite()
        }
    }

    /**
     * The target lives in SavedStateHandle rather than a field so it survives process recreation;
     * loadTarget stays null until a pending invite has loaded.
     */
    private fun saveTarget(result: InviteTarget?) = savedStateHandle.set(TARGET_KEY, result)
    private fun loadTarget() = savedStateHandle.get<InviteTarget>(TARGET_KEY)

    override fun onCleared() {
        ViewUtils.dispose(inviteDisposable)
        ViewUtils.dispose(connectDisposable)
        ViewUtils.dispose(refreshDisposable)
    }

    /**
     * Reads saved state on every access, so it always reflects the last saveTarget.
     */
    val getTarget: InviteTarget? get() = loadTarget()

    /**
     * The order of checks matters: a logged-in but unconnected user whose target has
     * isZombieAccount true is sent to account setup rather than connect().
     */
    fun onContinue() {
        if (UserSession.isUserConnected()) {
            action.value = InviteEvent.ShowConfirmDialog
        } else if (loadTarget()?.isZombieAccount == true) {
            // The !! relies on the previous check having just read a non-null target from saved
            // state.
            action.value = InviteEvent.OpenSetupAccountScreen(loadTarget()!!)
        } else if (!UserSession.isLoggedIn()) {
            action.value = InviteEvent.OpenLogin
        } else {
            connect()
        }
    }

    fun onRetry() {
        connect()
    }

    /**
     * LiveData replays its latest value to new observers, so setting Idle keeps a handled event
     * from firing again.
     */
    fun resetAction() {
        action.value = InviteEvent.Idle
    }

    // Observables

    fun getState(): LiveData<InviteScreenState> = state

    fun getAction(): LiveData<InviteEvent> = action

    fun getProgress(): LiveData<Int> = _progress

    private fun connect() {
        ViewUtils.dispose(connectDisposable)
        // Without a loaded target nothing happens: no progress and no event.
        val target = loadTarget() ?: return
        // Runs before the request is built, so UserSession.getUserId() below reads the session
        // that was just saved from the target's user info.
        UserSession.saveUser(target.userInfo.toUser(), true)
        UserSession.refreshSessionData()
        // The progress updates use postValue because these callbacks may run off the main thread,
        // and doFinally clears progress after both success and error.
        this.connectDisposable = abaRepository.connectContact(target.memberNumber, UserSession.getUserId())
            .doOnSubscribe { _progress.postValue(R.string.invite_connecting) }
            .doFinally { _progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Cleared synchronously on the main thread, so progress is already 0 when Finish
                // is delivered; the value posted later by doFinally is also 0.
                _progress.value = 0
                UserSession.updateConnection(it.agentinfo, it.brokerinfo)
                action.value = InviteEvent.Finish
            }, {
                AppHelpers.logError(it)

                // Unlike the failures in refresh and loadInvite, no Finish follows, so the sheet
                // stays open and onRetry can run connect again.
                action.value = InviteEvent.ShowErrorToast(it, R.string.invite_connect_error)
            })
    }

    fun refresh() {
        ViewUtils.dispose(refreshDisposable)
        // Logs out, then reloads the invite. A failure reports the error and closes
        // the sheet.
        this.refreshDisposable = userRepository.logout()
            .doOnSubscribe { _progress.postValue(R.string.invite_refreshing) }
            .doFinally { _progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadInvite() }, {
                AppHelpers.logError(it)

                // Both values are set in a row: active observers get each one, but an inactive
                // observer keeps only Finish.
                action.value = InviteEvent.ShowErrorToast(it, R.string.invite_refresh_error)
                action.value = InviteEvent.Finish
            })
    }

    private fun loadInvite() {
        ViewUtils.dispose(inviteDisposable)
        val request = request ?: return

        // Replaces any restored content with the empty state while the fetch runs.
        state.value = InviteScreenState.InviteEmpty

        // The flatMap turns an invite missing realtor or userinfo into an error, so it ends in the
        // load-error toast followed by Finish.
        inviteDisposable = abaRepository.getInviteStatus(request.memberNumber, request.userId, request.tokenKey)
            .flatMap { invite ->
                val isValid = invite.realtor != null && invite.userinfo != null
                when {
                    isValid -> Single.just(invite)
                    else -> Single.error(RuntimeException("Invite data are incomplete."))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ invite ->
                if (invite.realtor != null && invite.userinfo != null) {
                    // A status of "active" (any case) means the invite was already accepted; a
                    // logged-out user is signed in from the invite's userinfo, and no target is
                    // saved.
                    if (invite.status.equals("active", true)) {
                        if (!UserSession.isLoggedIn()) {
                            UserSession.saveUser(invite.userinfo.toUser(), true)
                            UserSession.refreshSessionData()
                        }

                        action.value = InviteEvent.ShowToast(R.string.invite_already_accepted)
                        action.value = InviteEvent.Finish
                    } else {
                        val agentMemberNumber = invite.realtor.member_number.toInt()
                        val agentKey = invite.realtor.agentkey
                        val agentFirstName = invite.realtor.firstname
                        val agentLastName = invite.realtor.lastname

                        val agentPhoto = ViewUtils.toUri(invite.realtor.photo)

                        // A userinfo status of "Z" (any case) marks the account; onContinue then
                        // opens account setup instead of connecting.
                        val isZombieAccount = invite.userinfo.status.equals("Z", true)

                        saveTarget(
                            InviteTarget(
                                agentMemberNumber,
                                agentKey,
                                agentFirstName,
                                agentLastName,
                                false,
                                agentPhoto,
                                request.tokenKey,
                                isZombieAccount,
                                invite.userinfo
                            )
                        )
                        // The !! holds because the target was saved on the line above; reading it
                        // back makes state and getTarget share one stored value.
                        state.value = InviteScreenState.Content(loadTarget()!!)
                    }
                } else {
                    action.value = InviteEvent.ShowToast(R.string.invite_invalid)
                    action.value = InviteEvent.Finish
                }
            }, {
                AppHelpers.logError(it)

                action.value = InviteEvent.ShowErrorToast(it, R.string.invite_load_error)
                action.value = InviteEvent.Finish
            })
    }

    companion object {
        const val REQUEST_KEY = "REQUEST"

        private const val TARGET_KEY = "TARGET"
    }
}
