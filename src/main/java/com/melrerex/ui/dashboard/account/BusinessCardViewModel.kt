/*
 * Builds the business card screen state by merging the signed-in user's session fields with two
 * loads started on creation: the agent's rating from the agent search and the business card from
 * the repository. Each load runs on the IO scheduler, delivers on the main thread, stores its
 * result and calls updateUserState, which rebuilds the whole state. Because of this the loads can
 * finish in either order. refresh keeps rebuilding the state on each relay signal until
 * cancelRefresh or onCleared disposes it.
 */
package com.melrerex.ui.dashboard.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Agent
import com.melrerex.API.response.BusinessCard
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.AgentRepository
import com.melrerex.data.FindAProRepository
import com.melrerex.dispose
import com.melrerex.helpers.SecondarySignalRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class BusinessCardViewModel @Inject constructor(
        private val findAProRepository: FindAProRepository,
        private val businessCardRepository: AgentRepository
) : ViewModel() {

    private var refreshDisposable: Disposable? = null
    private var agentKeyDisposable: Disposable? = null
    private var cardDisposable: Disposable? = null
    private val userLiveData = MutableLiveData<BusinessCardState>()
    /**
     * Starts at Finish, and showLoading sets it back to Finish. Only a failed card load changes
     * it, to FinishForError.
     */
    private val stateLiveData = MutableLiveData<AccountEffect>(AccountEffect.Finish)
    /**
     * Stays 0 until the rating load finds a matching agent, so the first emitted state shows 0.
     */
    private var rating = 0f

    var card: BusinessCard? = null
        private set

    init {
        // Runs before either load so observers get the session fields at once.
        updateUserState()

        loadBusinessCard()
        loadAgentRating()
    }

    private fun loadAgentRating() {
        dispose(cardDisposable)
        val agentKey = UserSession.getUser().agentKey
        // With no agent key the rating is never loaded and stays 0.
        if (agentKey.isNullOrBlank()) return
        cardDisposable = findAProRepository.getAgents(agentKey, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val matchingItem: Agent? = it
                            .firstOrNull { agent -> agent.agentKey.equals(agentKey, true) }
                    if (matchingItem == null) {
                        return@subscribe
                    }
                    rating = matchingItem.rating
                    updateUserState()
                }, {
                    AppHelpers.logError(it)
                })
    }

    private fun loadBusinessCard() {
        dispose(agentKeyDisposable)
        // Unlike the rating load, a null agent key throws here, during construction.
        val agentKey = UserSession.getUser().agentKey!!
        agentKeyDisposable = businessCardRepository.getBusinessCard(agentKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    card = it
                    updateUserState()
                },
                {
                    AppHelpers.logError(it)
                    stateLiveData.value = AccountEffect.FinishForError(it)
                }
            )
    }

    /**
     * A null full name or office name becomes an empty string. The card URL is null until a card
     * has loaded.
     */
    private fun updateUserState() {
        val user = UserSession.getUser()
        userLiveData.value = BusinessCardState(
            user.bestPhoto,
            user.fullName ?: "",
            user.officeName ?: "",
            rating,
            user.isMlsPlatinum,
            card?.cardUrl
        )
    }

    override fun onCleared() {
        dispose(agentKeyDisposable)
        dispose(cardDisposable)
        dispose(refreshDisposable)
    }

    fun getUserLiveData(): LiveData<BusinessCardState> {
        return userLiveData
    }

    fun getState(): LiveData<AccountEffect> {
        return stateLiveData
    }

    fun getStoredCardIndex(): Int {
        return businessCardRepository.getPreferenceInt()
    }

    fun saveCardIndex(index: Int) {
        businessCardRepository.setPreferenceInt(index)
    }

    fun showLoading() {
        stateLiveData.value = AccountEffect.Finish
    }

    fun cancelRefresh() {
        dispose(refreshDisposable)
    }

    fun refresh() {
        updateUserState()
        // Disposes any earlier subscription first, so repeated refresh calls keep only one
        // subscription to the relay.
        dispose(refreshDisposable)
        refreshDisposable = SecondarySignalRelay.serialized()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateUserState()
            }, {
                Timber.e(it)
            })
    }
}
