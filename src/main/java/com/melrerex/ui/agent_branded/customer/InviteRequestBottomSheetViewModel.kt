/*
 * Decides what an invite request should open, using a member number or agent key taken from saved
 * state. A logged-in user without a member number has their agents loaded: a match with myAgent
 * reports an existing connection, and a match in allAgents opens the agent's invite. Otherwise the
 * agent is searched through FindAProRepository and the connect-with-agent screen opens. Other
 * users get an error event at once. Every outcome goes out through state, and resetState sets it
 * back to Idle.
 */
package com.melrerex.ui.agent_branded.customer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Agent
import com.melrerex.API.models.HarDeepLink
import com.melrerex.Utils.UserSession
import com.melrerex.data.FindAProRepository
import com.melrerex.data.HarRepository
import com.melrerex.ViewUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class InviteRequestBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val abaRepository: HarRepository,
    private val findAProRepository: FindAProRepository,
) : ViewModel() {

    /**
     * Either value may be null; an agent matches when its member number or its agent key equals
     * whichever one is present.
     */
    private val memberNumber = savedStateHandle.get<Int>(MEMBER_NUMBER_KEY)
    private val agentKey = savedStateHandle.get<String>(AGENT_KEY_ARG)
    private val state = MutableLiveData<InviteRequestEvent>(InviteRequestEvent.Idle)

    private var myAgentsDisposable: Disposable? = null
    private var searchDisposable: Disposable? = null

    init {
        initialize()
    }

    private fun initialize() {
        // A logged-in user without a member number loads agents, a logged-out user without one
        // gets the non-logged-in error with both ids, and any user with a member number gets
        // ShowNoAgentError.
        if (UserSession.isLoggedIn() && !UserSession.hasMemberNumber()) {
            loadMyAgents()
        } else if (!UserSession.hasMemberNumber()) {
            state.value = InviteRequestEvent.ShowErrorForNonLoggedIn(memberNumber, agentKey)
        } else {
            state.value = InviteRequestEvent.ShowNoAgentError
        }
    }

    private fun loadMyAgents() {
        ViewUtils.dispose(myAgentsDisposable)
        myAgentsDisposable = abaRepository.getMyAgents()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // myAgent is checked before allAgents, so an agent that is both the current agent
                // and in the list yields ShowErrorForConnectedAlready.
                val myAgent = it.myAgent?.takeIf { agent ->
                    (memberNumber != null && agent.memberNumber == memberNumber) ||
                            (agentKey != null && agent.agentKey == agentKey)
                }
                val invitingAgent = it.allAgents.find { agent ->
                    (memberNumber != null && agent.memberNumber == memberNumber) ||
                            (agentKey != null && agent.agentKey == agentKey)
                }

                if (myAgent != null) {
                    state.value = InviteRequestEvent.ShowErrorForConnectedAlready(myAgent)
                } else if (invitingAgent != null) {
                    // The invite pairs the matched agent's member number and invite token with the
                    // current session user id.
                    val invite = HarDeepLink.AbaInvite(
                        invitingAgent.memberNumber,
                        UserSession.getUserId(),
                        invitingAgent.inviteToken!!,
                        false
                    )
                    state.value = InviteRequestEvent.OpenInvite(invite)
                } else {
                    searchAgent()
                }
            }, {
                // The error toast is set before Dismiss, so an active observer sees both events in
                // order.
                state.value = InviteRequestEvent.ShowErrorToast(it, R.string.invite_request_error)
                state.value = InviteRequestEvent.Dismiss
            })
    }

    private fun searchAgent() {
        ViewUtils.dispose(searchDisposable)
        // Searches by member number as text when it is present, otherwise by agent key; at least
        // one of them must be set.
        val search = memberNumber?.toString() ?: agentKey!!
        searchDisposable = findAProRepository.getAgents(search, false)
            .flatMap { agents: List<Agent> ->
                val agent = agents.find {
                    (memberNumber != null && it.memberNumber == memberNumber) ||
                            (agentKey != null && it.agentKey == agentKey)
                }
                // When no result matches, an IOException sends the flow to the same error toast
                // and Dismiss as a failed request.
                if (agent != null) Single.just(agent) else Single.error(IOException())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Requires the found agent to have a member number.
                val target = ConnectWithAgentTarget(
                    it.memberNumber!!,
                    it.agentKey,
                    it.firstName,
                    it.lastName,
                    it.brokerName,
                    it.isPlatinum,
                    it.bestPhoto
                )
                state.value = InviteRequestEvent.OpenConnectWithAgent(target)
            }, {
                state.value = InviteRequestEvent.ShowErrorToast(it, R.string.invite_request_error)
                state.value = InviteRequestEvent.Dismiss
            })
    }

    /**
     * Disposing both subscriptions stops their callbacks from writing to state after the ViewModel
     * is cleared.
     */
    override fun onCleared() {
        ViewUtils.dispose(myAgentsDisposable)
        ViewUtils.dispose(searchDisposable)
    }

    fun getState(): LiveData<InviteRequestEvent> = state

    /**
     * Setting Idle keeps an already handled event from being replayed to a new observer.
     */
    fun resetState() {
        state.value = InviteRequestEvent.Idle
    }

    companion object {
        const val MEMBER_NUMBER_KEY = "MEMBER_NUMBER"
        const val AGENT_KEY_ARG = "AGENT_KEY"
    }
}
