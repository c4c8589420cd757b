/*
 * Loads one contact's details and runs three account actions on it (cancel invite, delete
 * connection, send invite), publishing results through LiveData for the screen to observe. The
 * contact id comes from the saved state when the ViewModel is created, and the details load starts
 * at once. The three actions share one disposable and one loader message, so only one action runs
 * at a time. Action outcomes go to actionState as events, which the screen resets with
 * clearActionState after handling them.
 */
package com.melrerex.ui.agent_branded.agent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ContactDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.HarRepository
import com.melrerex.safeDispose
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

/**
 * ViewModel for the ABA Contact Screen.
 */
@HiltViewModel
class ContactDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val abaRepository: HarRepository
) : ViewModel() {

    companion object {
        const val CONTACT_UID_KEY = "CONTACT_UID"
    }

    private var detailsDisposable: Disposable? = null
    private var actionDisposable: Disposable? = null

    /**
     * Falls back to -1 when the saved state has no value under CONTACT_UID_KEY, and that id is
     * still sent to the repository.
     */
    private val contactId = savedStateHandle.get<Int>(CONTACT_UID_KEY) ?: -1

    private val detailsState = MutableLiveData<ContactState>(ContactState.Loading)
    /**
     * NoEvent is the neutral value; clearActionState restores it after an event is handled.
     */
    private val actionState =
        MutableLiveData<AbaAgentEvent>(AbaAgentEvent.NoEvent)
    /** Message resource shown while a request runs, 0 when none. */
    private val loaderMessage = MutableLiveData(0)

    fun getLoaderMessage(): LiveData<Int> = loaderMessage

    init {
        // Loads the contact details initially.
        loadDetails()
    }

    fun onStart() {
    }

    /**
     * doFinally sits above observeOn, so this can run off the main thread, which is why it uses
     * postValue rather than setting the value directly.
     */
    private fun dismissLoaderAfterCancelInvite() {
        loaderMessage.postValue(0)
    }

    private fun dismissLoaderAfterDeleteConnection() {
        loaderMessage.postValue(0)
    }

    private fun dismissLoaderAfterInvite() {
        loaderMessage.postValue(0)
    }

    fun loadDetails(
        reload: Boolean = true
    ) {
        // Disposing the earlier request first keeps a late result from overwriting a newer one.
        detailsDisposable.safeDispose()

        // With reload false (for example, a refresh), the current content or error stays visible
        // until the new result replaces it.
        if (reload)
            detailsState.value = ContactState.Loading

        detailsDisposable =
            abaRepository.getContactDetails(contactId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        detailsState.value = ContactState.Content(it)
                    },
                    {
                        AppHelpers.logError(it)
                        detailsState.value = ContactState.Error(it)
                    }
                )
    }

    override fun onCleared() {
        detailsDisposable.safeDispose()
        actionDisposable.safeDispose()
    }

    fun cancelContactInvite(contactDetails: ContactDetails) {
        // Cancel, delete and invite share one disposable, so starting any of them cancels whichever
        // action is still running.
        actionDisposable.safeDispose()

        // The loader is posted in doOnSubscribe, which runs on the io thread because of
        // subscribeOn, and it is cleared in doFinally whether the call succeeds, fails or is
        // disposed.
        actionDisposable =
            abaRepository.cancelContactInvite(
                UserSession.getMemberNumber(),
                contactDetails.detail.userid.toInt(),
            ).doOnSubscribe { loaderMessage.postValue(R.string.favoritingContact) }
                .doFinally { dismissLoaderAfterCancelInvite() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // This clears the loader at once on the main thread; the posted reset from
                        // doFinally sets 0 again later.
                        loaderMessage.value = 0
                        actionState.value = AbaAgentEvent.OnDismiss
                    },
                    {
                        // On failure the loader is cleared only by the reset that doFinally posts,
                        // so it can stay visible briefly after the toast event is set.
                        AppHelpers.logError(it)
                        actionState.value =
                            AbaAgentEvent.ShowErrorToast(it, R.string.favoriteContactError)
                    }
                )
    }

    /** Gets the contact details if available */
    fun getContactDetails(): ContactDetails? {
        // Returns null while the state is Loading or Error. For example, after a failed load this
        // gives null even if an earlier load had succeeded.
        return (detailsState.value as? ContactState.Content)?.contactDetails
    }

    /**
     * This deletes the contact connection; success emits OnFinished.
     */
    fun deleteContactConnection(contactDetails: ContactDetails) {
        // Disposing here also cancels an invite or cancel-invite that is still running, because
        // all three actions share this disposable.
        actionDisposable.safeDispose()

        actionDisposable =
            abaRepository.deleteConnection(
                UserSession.getMemberNumber(),
                contactDetails.detail.userid.toInt()
            ).doOnSubscribe { loaderMessage.postValue(R.string.blockingContact) }
                .doFinally { dismissLoaderAfterDeleteConnection() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        loaderMessage.value = 0
                        // Success emits OnFinished here, while cancelContactInvite emits
                        // OnDismiss, so the screen can react to each differently.
                        actionState.value = AbaAgentEvent.OnFinished
                    },
                    {
                        AppHelpers.logError(it)
                        actionState.value =
                            AbaAgentEvent.ShowErrorToast(it, R.string.blockContactError)
                    }
                )
    }

    fun getActionState(): LiveData<AbaAgentEvent> = actionState

    fun inviteContact(contactDetails: ContactDetails) {
        actionDisposable.safeDispose()

        // The single user id is wrapped in a list because the repository call takes a list of ids.
        actionDisposable =
            abaRepository.inviteContacts(
                listOf(contactDetails.detail.userid.toInt())
            ).doOnSubscribe { loaderMessage.postValue(R.string.sendingInvitation) }
                .doFinally { dismissLoaderAfterInvite() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        actionState.value =
                            AbaAgentEvent.OnInvitationFinished(isSuccessful = response.isSuccessful)
                    },
                    {
                        AppHelpers.logError(it)
                        actionState.value =
                            AbaAgentEvent.ShowErrorToast(it, R.string.sendInvitationError)
                    }
                )
    }

    /** Clears the action state. */
    fun clearActionState() {
        // Call this after the screen has handled an event, so the same event is not handled again
        // when the observer re-subscribes.
        actionState.value = AbaAgentEvent.NoEvent
    }

    fun getDetailsState(): LiveData<ContactState> = detailsState
}
