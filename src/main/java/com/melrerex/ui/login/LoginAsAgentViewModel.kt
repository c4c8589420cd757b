/*
 * Backs a screen that searches for agents and then signs the user in as one. search feeds
 * stateLiveData with Loading, then Content or Error. loadUser drives progressLiveData while the
 * login runs and sets eventLiveData to SignedIn or an error, which the screen resets through
 * clearEvent. Both flows store their subscription in the single disposable field, so starting
 * either one first hands the other's subscription to ViewUtils.dispose.
 */
package com.melrerex.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.ViewUtils
import com.melrerex.API.models.User
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.AccountService
import com.melrerex.data.FindAProRepository
import com.melrerex.ui.findapro.FindAProResultItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.melrerex.androidapp.R

class LoginAsAgentViewModel @Inject constructor(
    private val userRepository: AccountService,
    private val findAProRepository: FindAProRepository
) : ViewModel() {
    private val mutableStateLiveData = MutableLiveData<LoginAsAgentState>(LoginAsAgentState.Content(listOf()))
    private val mutableEventLiveData = MutableLiveData<ForgotPasswordState>(ForgotPasswordState.NoEvent)
    /**
     * Zero means no progress message; any other value is the string resource id to show while
     * signing in.
     */
    private val mutableProgressLiveData = MutableLiveData(0)
    val stateLiveData: LiveData<LoginAsAgentState> = mutableStateLiveData
    val eventLiveData: LiveData<ForgotPasswordState> = mutableEventLiveData
    val progressLiveData: LiveData<Int> = mutableProgressLiveData
    private var disposable: Disposable? = null

    override fun onCleared() {
        ViewUtils.dispose(disposable)
    }

    /**
     * A null or blank query resets the list to empty without making a request. Otherwise the
     * search subscribes only after 200 ms, so if the subscription is disposed within that window,
     * as the next call does first, the request is never sent.
     */
    fun search(query: String?) {
        ViewUtils.dispose(disposable)
        if (query.isNullOrBlank()) {
            mutableStateLiveData.postValue(LoginAsAgentState.Content(listOf()))
            return
        }
        mutableStateLiveData.postValue(LoginAsAgentState.Loading)
        disposable = findAProRepository.searchAgents(name = query)
            .delaySubscription(200, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { result ->
                    // Agents without a member number are left out
                    val filtered = result.items.filterIsInstance<FindAProResultItem.Agent>()
                        .filter { agent -> agent.memberNumber != -1 }
                    // filterIsInstance has already dropped every result item that is not an Agent,
                    // so Content only ever holds agents.
                    mutableStateLiveData.postValue(
                        LoginAsAgentState.Content(items = filtered)
                    )
                },
                { error ->
                    AppHelpers.logError(error)
                    mutableStateLiveData.postValue(
                        LoginAsAgentState.Error(error)
                    )
                }
            )
    }

    fun loadUser(userId: Int) {
        ViewUtils.dispose(disposable)
        // The login runs on io but delivers on the main thread, so its callbacks may set value
        // directly. Progress is set to the signing-in message on subscribe and back to zero in
        // doFinally, which runs after success, error or disposal.
        disposable = userRepository.loginAsUser(USER_KEY, userId)
            .doOnSubscribe { mutableProgressLiveData.postValue(R.string.signingInAsAgent) }
            .doFinally { mutableProgressLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _: User ->
                    mutableProgressLiveData.value = 0
                    // The session is cleared and refreshed before SignedIn is set, so observers of
                    // the event see it only after both calls return.
                    UserSession.clearSession(false)
                    UserSession.refreshSessionData()
                    mutableEventLiveData.value = ForgotPasswordState.SignedIn
                },
                { error: Throwable -> mutableEventLiveData.value = ForgotPasswordState.ShowErrorToast(error) }
            )
    }

    /**
     * Resets to NoEvent, which the screen ignores, so a re-observing screen does not replay the
     * dismissal (SignedIn) or an error.
     */
    fun clearEvent() {
        mutableEventLiveData.value = ForgotPasswordState.NoEvent
    }

    private companion object {
        private const val USER_KEY = "member"
    }
}
