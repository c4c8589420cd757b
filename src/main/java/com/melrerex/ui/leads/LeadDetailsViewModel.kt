/*
 * Loads one lead's details into a Loading, Content or Error state and runs the flag, send and
 * delete requests for that lead. Progress and outcomes go out through two separate LiveData
 * streams. The lead type and id are read from saved state at construction. Every request runs
 * through LeadsService on the io scheduler and delivers its result on the main thread. All
 * requests share one disposable, so each new request hands the previous subscription to dispose
 * before replacing it. The screen reads counter for a progress message and actions for one-shot
 * outcomes, which it acknowledges with dismissAction.
 */
package com.melrerex.ui.leads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.logError
import com.melrerex.data.LeadsService
import com.melrerex.dispose
import com.melrerex.ui.leads.LeadDetailsState.Content
import com.melrerex.ui.leads.LeadDetailsState.Error
import com.melrerex.ui.leads.LeadDetailsState.Loading
import com.melrerex.ui.leads.LeadsEvent.Dismissed
import com.melrerex.ui.leads.LeadsEvent.OnFinished
import com.melrerex.ui.leads.LeadsEvent.ShowErrorToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

class LeadDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val leadsRepository: LeadsService
) : ViewModel() {

    private var disposable: Disposable? = null

    /**
     * The non-null assertions throw if the screen was opened without LEAD_TYPE_KEY or LEAD_ID_KEY
     * in its saved state, so both keys are required.
     */
    val leadType: String = savedStateHandle.get<String>(LEAD_TYPE_KEY)!!
    val leadId: Int = savedStateHandle.get<Int>(LEAD_ID_KEY)!!

    private val stateLiveData = MutableLiveData<LeadDetailsState>(Loading)
    val state: LiveData<LeadDetailsState>
        get() = stateLiveData

    /**
     * This starts at Dismissed so a new observer sees no outcome. LiveData replays its last value
     * to each new observer, which is why dismissAction must reset it after an event is handled.
     */
    private var actionLiveData = MutableLiveData<LeadsEvent>(Dismissed)
    val actions: LiveData<LeadsEvent>
        get() = actionLiveData

    // String resource of the running action's progress message, 0 when idle
    private val counterLiveData = MutableLiveData(0)
    val counter: LiveData<Int>
        get() = counterLiveData

    init {
        loadLead()
    }

    fun onStart() {

    }

    private fun loadLead() {
        dispose(disposable)
        // The state is reset to Loading before subscribing so a reload replaces any earlier
        // Content or Error on screen.
        stateLiveData.value = Loading

        disposable = leadsRepository
            .getLeadDetails(leadType, leadId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { stateLiveData.value = Content(it) },
                {
                    logError(it)
                    stateLiveData.value = Error(it)
                }
            )
    }

    fun flagLead() {
        dispose(disposable)
        // doOnSubscribe and doFinally sit above subscribeOn, so they run off the main thread,
        // which is why they use postValue. doFinally also runs when the subscription is disposed,
        // which clears the message if a later request replaces this one.
        disposable = leadsRepository
            .markLeadUnread(leadId)
            .doOnSubscribe { counterLiveData.postValue(R.string.flag_lead_progress) }
            .doFinally { counterLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The counter is cleared directly on the main thread so the progress message
                    // goes away together with OnFinished, rather than only through the value that
                    // doFinally posts.
                    counterLiveData.value = 0
                    actionLiveData.value = OnFinished(R.string.flag_lead_success)
                },
                {
                    logError(it)
                    // On failure only doFinally clears the progress message. The toast event
                    // carries both the error and the failure text resource.
                    actionLiveData.value = ShowErrorToast(it, R.string.flag_lead_fail)
                }
            )
    }

    fun sendLead() {
        dispose(disposable)
        disposable = leadsRepository
            .restoreLead(leadId)
            .doOnSubscribe { counterLiveData.postValue(R.string.send_lead_progress) }
            .doFinally { counterLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    counterLiveData.value = 0
                    actionLiveData.value = OnFinished(R.string.send_lead_success)
                },
                {
                    logError(it)
                    actionLiveData.value = ShowErrorToast(it, R.string.send_lead_fail)
                }
            )
    }

    fun deleteLead() {
        dispose(disposable)
        disposable = leadsRepository
            .deleteLead(leadId)
            .doOnSubscribe { counterLiveData.postValue(R.string.delete_lead_progress) }
            .doFinally { counterLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    counterLiveData.value = 0
                    actionLiveData.value = OnFinished(R.string.delete_lead_success)
                },
                {
                    logError(it)
                    actionLiveData.value = ShowErrorToast(it, R.string.delete_lead_fail)
                }
            )
    }

    /**
     * The screen calls this once it has shown an event, so that observing again after a
     * configuration change does not show the event a second time.
     */
    fun dismissAction() {
        actionLiveData.value = Dismissed
    }

    fun onStop() {

    }

    override fun onCleared() {
        // Passes the last request's subscription to dispose when the ViewModel is destroyed.
        dispose(disposable)
    }

    companion object {
        const val LEAD_ID_KEY = "LEAD_ID"
        const val LEAD_TYPE_KEY = "LEAD_TYPE"
    }
}
