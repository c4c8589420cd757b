/*
 * Loads the leads list, optionally limited to one client, and exposes which tabs to show along
 * with a Loading, Content or Error state. The client id is read once from saved state. When it is
 * absent the id is -1, which selects all leads, an extra HomeValues tab and a general empty
 * message. refresh reloads without passing through Loading. updateLead edits the current Content
 * to mark a lead as viewed without a network call.
 */
package com.melrerex.ui.leads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.LeadItem
import com.melrerex.Utils.logError
import com.melrerex.data.LeadsService
import com.melrerex.dispose
import com.melrerex.ui.leads.LeadsState.Content
import com.melrerex.ui.leads.LeadsState.Error
import com.melrerex.ui.leads.LeadsState.Loading
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

class LeadsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val leadsRepository: LeadsService
) : ViewModel() {

    /**
     * The value -1 stands for no client filter and is passed to getLeads as it is.
     */
    private val clientId: Int = savedStateHandle.get<Int>(CLIENT_ID_KEY) ?: -1
    private var disposable: Disposable? = null

    private val tabsLiveData = MutableLiveData<List<LeadTab>>(listOf())
    val tabs: LiveData<List<LeadTab>>
        get() = tabsLiveData

    private val stateLiveData = MutableLiveData<LeadsState>(Loading)
    val state: LiveData<LeadsState>
        get() = stateLiveData

    init {
        // Example: with no CLIENT_ID in saved state the tabs are Emails, Showings and HomeValues.
        // With a client id such as 12 they are only Emails and Showings.
        tabsLiveData.value = when {
            clientId == -1 -> listOf(LeadTab.Emails, LeadTab.Showings, LeadTab.HomeValues)
            else -> listOf(LeadTab.Emails, LeadTab.Showings)
        }
        loadLeads()
    }

    fun onStart() {

    }

    fun loadLeads(isLoading: Boolean = true) {
        dispose(disposable)
        // When isLoading is false the current Content stays visible while the request runs. An
        // error still replaces it with Error.
        if (isLoading) {
            stateLiveData.value = Loading
        }

        disposable = leadsRepository.getLeads(clientId)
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

    fun onStop() {

    }

    override fun onCleared() {
        dispose(disposable)
    }

    fun updateLead(lead: LeadItem) {
        // Only a loaded list can be updated, so during Loading or Error the call is ignored.
        val currentState = (stateLiveData.value as? Content) ?: return
        val currentResponse = currentState.leadsResponse
        // The same id is marked in all three lists, so a lead with id 7 that appears in emails and
        // showings becomes viewed in both. Setting a new Content makes observers redraw.
        val newResponse = currentResponse.copy(
            emails = currentResponse.emails.map { it.withLeadMarked(lead) },
            showings = currentResponse.showings.map { it.withLeadMarked(lead) },
            homeValues = currentResponse.homeValues.map { it.withLeadMarked(lead) }
        )

        stateLiveData.value = Content(newResponse)
    }

    private fun LeadItem.withLeadMarked(lead: LeadItem): LeadItem {
        // Never clears viewed; unmatched items stay the same instance.
        return if (id == lead.id) copy(viewed = true) else this
    }

    fun refresh() {
        loadLeads(isLoading = false)
    }

    fun getEmptyMessage(): Int =
        if (clientId == -1) R.string.no_leads_available
        else R.string.no_leads_available_for_client

    companion object {

        const val CLIENT_ID_KEY = "CLIENT_ID"
    }
}
