/*
 * Backs the invite-contacts sheet. It loads contacts once on creation, filters them by a search
 * query, tracks which user ids are checked, and sends the checked ids as an invitation. Every
 * query or selection change goes through applyFilter, which rebuilds all rows from the cached
 * contacts instead of editing them in place. One-shot outcomes go to events and are cleared with
 * resetEvents.
 */
package com.melrerex.ui.agent_branded.agent.invitecontacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Contact
import com.melrerex.API.models.MessageException
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.HarRepository
import com.melrerex.disposeSafely
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

@HiltViewModel
class InviteContactsBottomSheetViewModel @Inject constructor(
        private val abaRepository: HarRepository
) : ViewModel() {

    private val _events = MutableLiveData<InviteContactsEvent>(InviteContactsEvent.Idle)
    val events: LiveData<InviteContactsEvent> = _events

    private val _state = MutableLiveData<InviteContactsState>(InviteContactsState.Content(true, emptyList()))
    val state: LiveData<InviteContactsState> = _state

    /**
     * Holds a string resource id while an invite runs and 0 when no progress should show.
     */
    private val _progress = MutableLiveData(0)
    val progress: LiveData<Int> = _progress

    private var loadDisposable: Disposable? = null

    private var inviteDisposable: Disposable? = null

    private var contacts: List<Contact> = emptyList()

    private var searchQuery: String? = null

    /**
     * Kept apart from the query, so a checked contact stays checked while filtered out and is
     * still sent by inviteSelected.
     */
    private val selectedUserIds = mutableListOf<String>()

    init {
        loadContacts()
    }

    private fun loadContacts() {
        loadDisposable.disposeSafely()

        _state.value = InviteContactsState.Loading
        loadDisposable = abaRepository.getContactLists()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            contacts = response.list ?: emptyList()
                            applyFilter()
                        },
                        { e ->
                            AppHelpers.logError(e)
                            // The cached contacts are left as they were, so a later query or
                            // toggle replaces Error with Content again.
                            _state.value = InviteContactsState.Error(e)
                        }
                )
    }

    private fun applyFilter() {
        val query = searchQuery
        // For example, the trimmed query "an" keeps a contact whose fullname or email contains
        // "An" or "AN". A null or blank query keeps every contact.
        val filtered = contacts
                .filter { contact ->
                    if (query.isNullOrBlank()) true
                    else (contact.fullname.orEmpty().contains(query, ignoreCase = true)
                            || contact.email.orEmpty().contains(query, ignoreCase = true))
                }
                .map {
                    InviteContactsAdapterItem(
                            contact = it,
                            isSelected = selectedUserIds.contains(it.userid)
                    )
                }

        // isEmpty comes from the unfiltered list. A query that matches nothing therefore gives
        // isEmpty false with no items, which tells "no contacts" apart from "no matches".
        _state.value = InviteContactsState.Content(
                isEmpty = contacts.isEmpty(),
                adapterItems = filtered
        )
    }

    override fun onCleared() {
        loadDisposable.disposeSafely()
        inviteDisposable.disposeSafely()
    }

    fun setSearchQuery(query: String?) {
        searchQuery = query?.trim()
        applyFilter()
    }

    fun inviteSelected() {
        inviteDisposable.disposeSafely()
        // With nothing selected, no request is made and only a generic error event is sent.
        if (selectedUserIds.isEmpty()) {
            _events.value = InviteContactsEvent.ShowDefaultErrorToast
            return
        }

        // Each selected userid has to parse as an Int here. doOnSubscribe sits upstream of
        // subscribeOn, so it and doFinally can run off the main thread, which is why progress is
        // posted there rather than set.
        inviteDisposable = abaRepository
                .inviteContacts(selectedUserIds.map(String::toInt))
                .doOnSubscribe { _progress.postValue(R.string.invitingProgressMessage) }
                .doFinally(::hideProgress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            _progress.value = 0
                            if (response.isSuccessful) {
                                _events.value = InviteContactsEvent.OnFinish
                            } else {
                                // A response that arrives but is not successful gets the same
                                // message as a thrown error, wrapped around a fresh
                                // MessageException.
                                _events.value = InviteContactsEvent.ShowErrorToast(
                                        MessageException(),
                                        R.string.inviteErrorMessage
                                )
                            }
                        }, { e ->
                    AppHelpers.logError(e)
                    _events.value = InviteContactsEvent.ShowErrorToast(e, R.string.inviteErrorMessage)
                }
                )
    }

    private fun hideProgress() {
        _progress.postValue(0)
    }

    fun resetEvents() {
        // Call this after handling an event, so a view that observes again does not replay the
        // toast or the finish.
        _events.value = InviteContactsEvent.Idle
    }

    fun toggleSelection(contact: Contact) {
        if (selectedUserIds.contains(contact.userid).not()) {
            selectedUserIds += contact.userid
        } else {
            selectedUserIds -= contact.userid
        }

        // Rebuilding the rows flips the tapped row's isSelected, and the adapter then rebinds just
        // that row.
        applyFilter()
    }

    /**
     * Returns a copy, so callers cannot change the selection.
     */
    fun getSelectedUserIds() = selectedUserIds.toList()
}
