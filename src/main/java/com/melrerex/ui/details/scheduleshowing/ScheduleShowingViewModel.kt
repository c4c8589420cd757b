/*
 * Backs the schedule-a-showing screen: it holds the form state, loads the user's most recent
 * showing history for the listing, and submits the request through the leads service. Screen state
 * and history live in SavedStateHandle-backed LiveData so they outlive process recreation, while
 * one-shot results travel through uiEvents, which the view resets with clearUiEvent after
 * handling. The progress LiveData carries a string resource id while a submit is in flight and 0
 * otherwise. Both Rx subscriptions are kept, so a repeat call disposes the previous one and
 * onCleared disposes both.
 */
package com.melrerex.ui.details.scheduleshowing

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.EmailFormData
import com.melrerex.API.models.ShowingHistory
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.EmailFormRepository
import com.melrerex.data.LeadsService
import com.melrerex.ui.findapro.FindAProResultItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.androidapp.R

class ScheduleShowingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val emailFormDataRepository: EmailFormRepository,
    private val leadsRepository: LeadsService
) : ViewModel() {

    /**
     * The screen must pass a ShowingTarget under TARGET_KEY; without it the !! throws while the
     * view model is being built.
     */
    val target = savedStateHandle.get<ShowingTarget>(TARGET_KEY)!!

    val historyItem: LiveData<ShowingHistory?> get() = _historyLiveData

    val uiEvents: LiveData<ScheduleShowingEffect> get() = _uiEventLiveData
    val state: LiveData<ScheduleShowingState> get() = _stateLiveData
    private val _stateLiveData =
        savedStateHandle.getLiveData(STATE_KEY, ScheduleShowingState())
    /**
     * Dismiss is the idle value, both at start and after clearUiEvent.
     */
    private val _uiEventLiveData =
        MutableLiveData<ScheduleShowingEffect>(ScheduleShowingEffect.Dismiss)
    private val _historyLiveData = savedStateHandle.getLiveData<ShowingHistory?>(HISTORY_ITEM_KEY, null)
    private val _progressLiveData = MutableLiveData(0)
    val progress: LiveData<Int> = _progressLiveData
    private var submitDisposable: Disposable? = null
    private var loadDisposable: Disposable? = null

    init {
        loadHistory()
    }

    /**
     * Guests get no fetch, and the history keeps its saved value. Otherwise the first returned
     * item becomes the history item on the main thread, or null for an empty list or an error.
     */
    private fun loadHistory() {
        ViewUtils.dispose(loadDisposable)
        if (!UserSession.isLoggedIn()) return
        loadDisposable = leadsRepository.getShowingHistory(target.mlsNumber, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                _historyLiveData.value = items.firstOrNull()
            }, { error ->
                AppHelpers.logError(error)
                _historyLiveData.value = null
            })
    }

    override fun onCleared() {
        ViewUtils.dispose(submitDisposable)
        ViewUtils.dispose(loadDisposable)
    }

    /**
     * Prefills the form. Guests get whatever was stored at their last submit. Logged-in users get
     * their profile names and, for accounts with a member number, the email, else the user name,
     * with the phone left blank.
     */
    fun buildEmailFormData(): EmailFormData {
        if (!UserSession.isLoggedIn())
            return emailFormDataRepository.getEmailForm()

        val user = UserSession.getUser()
        val firstName = user.firstName.orEmpty()
        val lastName = user.lastName.orEmpty()
        val email = if (UserSession.hasMemberNumber()) user.email.orEmpty() else user.userName.orEmpty()
        return EmailFormData(firstName, lastName, email, "")
    }

    /**
     * Picking an agent also turns hasAgent on, so the flag agrees with a non-null agent.
     */
    fun selectAgent(agent: FindAProResultItem.Agent) {
        _stateLiveData.value = _stateLiveData.value!!.copy(hasAgent = true, agent = agent)
    }

    fun selectContactMethod(contactMethod: ContactMethod) {
        _stateLiveData.value = _stateLiveData.value!!.copy(contactMethod = contactMethod)
    }

    /**
     * Index 1 or 2 selects the slot, and any other index changes nothing. A value equal to the
     * other slot clears this slot to null and emits Cancel; e.g. picking for slot 2 the same time
     * as slot 1 leaves dateTime2 null.
     */
    fun selectDateTime(index: Int, value: LocalDateTime) {
        when (index) {
            1 -> {
                val dateTime = if (_stateLiveData.value!!.dateTime2 == value) {
                    // Both times must differ; an equal pick is rejected
                    _uiEventLiveData.value = ScheduleShowingEffect.Cancel
                    null
                } else {
                    value
                }
                _stateLiveData.value = _stateLiveData.value!!.copy(dateTime1 = dateTime)
            }
            2 -> {
                val dateTime = if (_stateLiveData.value!!.dateTime1 == value) {
                    // Both times must differ; an equal pick is rejected
                    _uiEventLiveData.value = ScheduleShowingEffect.Cancel
                    null
                } else {
                    value
                }
                _stateLiveData.value = _stateLiveData.value!!.copy(dateTime2 = dateTime)
            }
        }
    }

    fun clearUiEvent() {
        _uiEventLiveData.value = ScheduleShowingEffect.Dismiss
    }

    /**
     * Turning the agent option off also drops any chosen agent, so a later submit sends no agent
     * id or name.
     */
    fun setHasAgent(hasAgent: Boolean) {
        if (hasAgent) {
            _stateLiveData.value = _stateLiveData.value!!.copy(hasAgent = true)
        } else {
            _stateLiveData.value = _stateLiveData.value!!.copy(hasAgent = false, agent = null)
        }
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun resetState() {
        _stateLiveData.value = ScheduleShowingState()
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one validation dialog:
     * first date, then first name, last name and email. The second date and the phone are
     * optional.
     */
    fun submitRequest(
        consentChecked: Boolean,
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
        comment: String
    ) {
        ViewUtils.dispose(submitDisposable)
        val state = _stateLiveData.value!!

        if (state.dateTime1 == null) {
            _uiEventLiveData.value =
                ScheduleShowingEffect.ShowValidationErrorDialog(R.string.scheduleShowingDateRequired)
            return
        }
        if (firstName.isBlank()) {
            _uiEventLiveData.value =
                ScheduleShowingEffect.ShowValidationErrorDialog(R.string.scheduleShowingFirstNameRequired)
            return
        }
        if (lastName.isBlank()) {
            _uiEventLiveData.value =
                ScheduleShowingEffect.ShowValidationErrorDialog(R.string.scheduleShowingLastNameRequired)
            return
        }
        if (email.isBlank()) {
            _uiEventLiveData.value =
                ScheduleShowingEffect.ShowValidationErrorDialog(R.string.scheduleShowingEmailRequired)
            return
        }

        // Only guests have their entries stored, and buildEmailFormData returns them next time.
        if (!UserSession.isLoggedIn()) {
            emailFormDataRepository.setEmailForm(EmailFormData(firstName, lastName, email, phone))
        }

        // For a like-sold target, the fixed text is sent in place of the street address.
        val address = if (target.isLikeSold)
            "Request Home Value Information"
        else
            target.address

        val method = state.contactMethod.value
        val showingDate1 = state.dateTime1?.format(DATE_FORMAT)
        val showingDate2 = state.dateTime2?.format(DATE_FORMAT)
        val agentId = state.agent?.agentKey
        val agentName = state.agent?.let { AppHelpers.joinNames(it.firstName, it.lastName) }
        // Separators are removed before sending, e.g. "(555) 123-4567" becomes "5551234567".
        val stripPhone = PhoneNumberUtils.stripSeparators(phone)
        // A missing recommendation id is sent as -1.
        val recommendationId = target.recommendationId ?: -1
         submitDisposable = leadsRepository.requestShowing(
            consentChecked,
            firstName,
            lastName,
            email,
            stripPhone,
            address,
            target.mlsNumber,
            method,
            showingDate1,
            showingDate2,
            "",
            "",
            agentId,
            agentName,
            comment,
            recommendId = recommendationId
        )
             .doOnSubscribe {
                 // Progress shows the submitting message from subscription until the stream ends
                 // either way, when doFinally posts 0.
                 _progressLiveData.postValue(R.string.scheduleShowingSubmitting)
             }
             .doFinally {
                 _progressLiveData.postValue(0)
             }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _progressLiveData.value = 0
                // The success effect reads the state current at completion rather than the
                // snapshot taken at submit.
                val photoUri = _stateLiveData.value?.agent?.photoUrl
                _uiEventLiveData.value = ScheduleShowingEffect.FinishOnSuccess(
                    photoUri, agentName, _stateLiveData.value!!.dateTime1!!,
                    _stateLiveData.value!!.dateTime2
                )
            }, { e ->
                AppHelpers.logError(e)
                // Failures are logged and surfaced as an error dialog carrying the throwable and
                // the submit-failed message.
                _uiEventLiveData.value = ScheduleShowingEffect.ShowErrorDialog(e, R.string.scheduleShowingSubmitFailed)
            })
    }

    companion object {
        const val TARGET_KEY = "TARGET"
        private const val STATE_KEY = "STATE"
        private const val HISTORY_ITEM_KEY = "HISTORY_ITEM"

        /**
         * Request dates go out as month/day/year with 24-hour time. kk is the clock hour 1–24, so
         * e.g. 2:30 PM becomes 14:30:00 and midnight prints as hour 24.
         */
        private val DATE_FORMAT =
            DateTimeFormatter.ofPattern("MM/dd/yyyy kk:mm:ss", Locale.US)
    }
}
