/*
 * Creates, updates, deletes and invites a contact, keeping each kind of call in its own
 * subscription field so one call never touches another's field. Every call runs on the IO
 * scheduler and shows a string-resource progress message in loading. loading goes back to 0 when
 * the call ends. Outcomes reach the view as ViewEffect values on state, which the view clears with
 * resetState. Saving a new contact can chain straight into invite, or ask the view to offer an
 * invitation first.
 */
package com.melrerex.ui.agent_branded.agent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ContactDetails
import com.melrerex.Utils.logError
import com.melrerex.disposeSafely
import com.melrerex.data.HarRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

@HiltViewModel
class UpdateContactViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val abaRepository: HarRepository
) : ViewModel() {

    /**
     * May be null. In that case delete() does nothing and save() treats the contact as new.
     */
    val contact: ContactDetails? = savedStateHandle[CONTACT_DETAILS_ARG]

    private val _state: MutableLiveData<ViewEffect> = MutableLiveData(ViewEffect.Idle)
    val state: LiveData<ViewEffect> = _state

    private val _loading: MutableLiveData<Int> = MutableLiveData(0)
    val loading: LiveData<Int> = _loading

    private var disposable: Disposable? = null
    private var invitationDisposable: Disposable? = null
    private var updateDisposable: Disposable? = null

    override fun onCleared() {
        disposable.disposeSafely()
        invitationDisposable.disposeSafely()
        updateDisposable.disposeSafely()
    }

    fun delete() {
        // Runs before the null check, so even a call with no contact drops a previous delete
        // subscription.
        updateDisposable.disposeSafely()
        val contactDetails = contact ?: return
        // toInt runs on the calling thread while the chain is built, so a non-numeric userid
        // throws here instead of reaching the error callback.
        updateDisposable = abaRepository
            .deleteContact(contactDetails.detail.userid.toInt())
            .doOnSubscribe { _loading.postValue(R.string.updating) }
            .doFinally(::onUpdateFinished)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _loading.value = 0
                    _state.value = ViewEffect.Deleted
                },
                {
                    logError(it)
                    _state.value = ViewEffect.ShowErrorToast(
                        it,
                        R.string.failed_to_update_contact_was_used_any
                    )
                }
            )
    }

    fun invite(userId: Int) {
        invitationDisposable.disposeSafely()
        // The success value's isSuccessful flag decides what OnInvitationFinished reports. On this
        // path loading is cleared only by doFinally.
        invitationDisposable = abaRepository
            .inviteContacts(listOf(userId))
            .doOnSubscribe { _loading.postValue(R.string.sending_invitation) }
            .doFinally(::onInvitationFinished)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _state.value = ViewEffect.OnInvitationFinished(it.isSuccessful) },
                {
                    logError(it)
                    _state.value = ViewEffect.ShowErrorToast(
                        it,
                        R.string.failed_to_invite_contact_was_used_any
                    )
                }
            )
    }

    fun resetState() {
        // Idle is both the initial value and the reset value.
        _state.value = ViewEffect.Idle
    }

    fun noop() {
        /* no-op */
    }

    fun save(contact: ContactDetails) {
        disposable.disposeSafely()
        // Decided from the contact passed at construction, not from the argument: a null contact
        // or a blank userid means new. For example, userid "42" selects updateContact and
        // update_x_in_contacts_ellipsis, while a null contact selects createContact and
        // add_x_to_contacts_ellipsis.
        val isNewContact = this.contact?.detail?.userid?.isBlank() ?: true
        val request = if (isNewContact) {
            abaRepository.createContact(contact)
        } else {
            abaRepository.updateContact(contact)
        }

        val loadingMessage = if (isNewContact) {
            R.string.add_x_to_contacts_ellipsis
        } else {
            R.string.update_x_in_contacts_ellipsis
        }

        disposable = request
            .doOnSubscribe { _loading.postValue(loadingMessage) }
            .doFinally(::onSaveFinished)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _loading.value = 0
                    if (isNewContact) {
                        // Only the first profile in the result is used, and its userid must parse
                        // as an Int.
                        val profile = it.result.first()
                        // A profile that is already added is invited at once, which starts a
                        // separate invitation request with its own loading message. Otherwise the
                        // view gets the id so it can ask the user first.
                        if (profile.isAdded) {
                            // Profile added, send an invitation
                            invite(profile.userid.toInt())
                        } else {
                            _state.value = ViewEffect.ShowInvitationDialog(profile.userid.toInt())
                        }
                    } else {
                        // An edited existing contact needs no invitation step, so the screen is
                        // simply dismissed.
                        _state.value = ViewEffect.Dismiss
                    }
                },
                {
                    logError(it)
                    _state.value = ViewEffect.ShowErrorToast(
                        it,
                        R.string.failed_to_create_a_contact_was_used_any
                    )
                }
            )
    }

    private fun onInvitationFinished() {
        _loading.postValue(0)
    }

    private fun onUpdateFinished() {
        _loading.postValue(0)
    }

    private fun onSaveFinished() {
        _loading.postValue(0)
    }

    companion object {
        const val CONTACT_DETAILS_ARG = "CONTACT_DETAILS"
    }
}
