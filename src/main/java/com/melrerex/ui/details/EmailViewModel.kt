/*
 * Holds the state of a contact form about one EmailTarget, which it takes from the saved state,
 * and sends the form as a lead. The view calls getPrefilledFormData to fill the form, then
 * submitEmail, which validates the fields, stores them for guests and starts a single network
 * request. Outcomes reach the view through state as DetailsEffect values, which the view
 * acknowledges with resetState. The message stream carries a string resource id while a request
 * runs. Work runs on the io scheduler and results are delivered on the main thread.
 */
package com.melrerex.ui.details

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.EmailFormData
import com.melrerex.Utils.UserSession
import com.melrerex.Utils.logError
import com.melrerex.androidapp.R
import com.melrerex.data.EmailFormRepository
import com.melrerex.data.LeadsService
import com.melrerex.safeDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * View model for the email form sent about an [EmailTarget].
 */
class EmailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val emailFormDataRepository: EmailFormRepository,
    private val leadsRepository: LeadsService,
) : ViewModel() {

    /**
     * The in-flight request; it is disposed before each new submission and when the view model is
     * cleared, so an older request cannot post results after a newer one starts.
     */
    private var disposable: Disposable? = null

    private val stateLiveData = MutableLiveData<DetailsEffect>(DetailsEffect.Refresh)
    /**
     * Holds a string resource id from the moment a request is subscribed, then 0 once it finishes
     * or fails.
     */
    private val messageLiveData = MutableLiveData<Int?>(null)

    /**
     * The saved state must contain a target under TARGET_ARG_KEY, otherwise construction throws.
     */
    var target: EmailTarget = savedStateHandle.get<EmailTarget>(TARGET_ARG_KEY)!!
        private set

    override fun onCleared() {
        disposable.safeDispose()
    }

    /**
     * Observable object to receive updates on view state.
     */
    val state: LiveData<DetailsEffect> get() = stateLiveData

    /**
     * Gives email form data prefilled with the values of the current user,
     * or the last submitted values when no user is logged in.
     */
    fun getPrefilledFormData() = when {
        // Guests get whatever submitEmail last stored for them.
        !UserSession.isLoggedIn() -> emailFormDataRepository.getEmailForm()
        else -> with(UserSession.getUser()) {
            EmailFormData(
                firstName = firstName.orEmpty(),
                lastName = lastName.orEmpty(),
                email = when {
                    // With a member number the account email is used, otherwise the user name; the
                    // phone is always left blank.
                    UserSession.hasMemberNumber() -> email.orEmpty()
                    else -> userName.orEmpty()
                },
                phone = ""
            )
        }
    }

    /**
     * Observable object to receive messages on view messages.
     */
    val message: LiveData<Int?> get() = messageLiveData

    /**
     * To be called by view when the state live data consumed.
     */
    fun resetState() {
        stateLiveData.setValue(DetailsEffect.Refresh)
    }

    fun onRetry() {
    }

    fun onCancel() {
    }

    /**
     * Validates the form and sends the email about the current target.
     */
    fun submitEmail(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        comment: String,
    ) {
        // Cancelling first means even a submission that fails validation stops a request that is
        // still pending.
        disposable.safeDispose()

        // Checks run in order: first name, last name, email. Only the first blank field is
        // reported, and whitespace-only input such as "  " counts as blank.
        if (firstName.isBlank()) {
            stateLiveData.setValue(
                DetailsEffect.ShowValidationErrorDialog(R.string.invalid_first_name)
            )
            return
        }

        if (lastName.isBlank()) {
            stateLiveData.setValue(
                DetailsEffect.ShowValidationErrorDialog(R.string.invalid_last_name)
            )
            return
        }

        if (email.isBlank()) {
            stateLiveData.setValue(
                DetailsEffect.ShowValidationErrorDialog(R.string.invalid_email)
            )
            return
        }

        // Only guests' entries are stored, and getPrefilledFormData returns them to guests next
        // time.
        if (!UserSession.isLoggedIn()) {
            emailFormDataRepository.setEmailForm(
                EmailFormData(
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    phone = phoneNumber
                )
            )
        }

        var messageResId = R.string.request_callback_sent
        val mlsNumber = (target as? EmailTarget.Listing)?.mlsNumber
        // Non-listing targets yield null for all three values; the subject falls back to a fixed
        // text when the address is null or blank.
        val address = (target as? EmailTarget.Listing)?.address?.takeIf { it.isNotBlank() } ?: "Request callback"
        val openHouseEventId = (target as? EmailTarget.Listing)?.openHouseEventId

        // A listing with an open house event id sends an open house video lead; every other target
        // sends a general lead. Phone separators are stripped, e.g. "(555) 123-4567" becomes
        // "5551234567".
        disposable = when (openHouseEventId) {
            null -> leadsRepository.createLead(
                leadType = target.typeName,
                leadId = target.key,
                mlsNumber = mlsNumber,
                firstName = firstName,
                lastName = lastName,
                email = email,
                phoneNumber = PhoneNumberUtils.stripSeparators(phoneNumber),
                subject = address,
                requestType = "",
                comments = comment,
            ).doOnSubscribe { messageLiveData.postValue(messageResId) }
            else -> {
                // Reassigned before the chain is built, and the doOnSubscribe lambda reads the
                // variable only when the request is subscribed, so it posts this value.
                messageResId = R.string.virtual_open_house_email_sent
                leadsRepository.sendOpenHouseVideoLead(
                    leadId = openHouseEventId,
                    mlsNumber = mlsNumber!!,
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    phoneNumber = PhoneNumberUtils.stripSeparators(phoneNumber),
                    subject = "Virtual Open House Recorded video",
                    purpose = "Virtual Open House Recorded video",
                    comments = comment,
                ).doOnSubscribe { messageLiveData.postValue(messageResId) }
            }
        }
            .doFinally { messageLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { stateLiveData.setValue(DetailsEffect.Dismiss); },
                { error ->
                    logError(error)
                    // doOnSubscribe and doFinally run on the io thread and therefore use
                    // postValue. Results arrive on the main thread after observeOn, where setValue
                    // is allowed. Success dismisses the form, and failure shows a toast with a
                    // fallback message.
                    stateLiveData.setValue(
                        DetailsEffect.ShowErrorToast(
                            error = error,
                            defaultMessageResId = R.string.send_email_error
                        )
                    )
                }
            )
    }

    companion object {
        /**
         * Key under which callers must place the EmailTarget in the saved state.
         */
        const val TARGET_ARG_KEY = "TARGET"
    }
}
