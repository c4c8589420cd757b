/*
 * Backs the bottom sheet where connected customers are picked to receive recommendations for
 * listing ids read from the saved state. At creation it either requests a dismissable dialog when
 * no ids were passed or loads the customer list, raising ShowSuccess first when HAD_SOLD is true.
 * Search text and selection toggles both rebuild adapter items from the cached customers and
 * publish them through state. loadListings sends one request per selected user id, drives progress
 * while running, and ends with Finish or an error toast event. resetEvent returns events to Idle
 * after each one is handled.
 */
package com.melrerex.ui.agent_branded.agent.recommendlistings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Customer
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.HarRepository
import com.melrerex.disposeSafely
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

@HiltViewModel
class RecommendListingsBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val abaRepository: HarRepository
) : ViewModel() {

    companion object {

        /**
         * Listing ids sent with every sendRecommendation call; HAD_SOLD only decides whether the
         * success event is raised at start.
         */
        const val IDS_KEY = "IDS"
        const val HAD_SOLD_KEY = "HAD_SOLD"
    }

    /**
     * Starts as an empty Content so observers have a state before any load, and it stays that way
     * when initialize returns early.
     */
    private val stateLiveData = MutableLiveData<RecommendListingsState>(
        RecommendListingsState.Content(true, emptyList())
    )
    private val eventLiveData = MutableLiveData<RecommendListingsEvent>(RecommendListingsEvent.Idle)
    // Holds a string resource id while the request runs, 0 when hidden
    private val progressLiveData = MutableLiveData(0)

    private val hadSold: Boolean = savedStateHandle[HAD_SOLD_KEY] ?: false
    private val ids: List<Int> = savedStateHandle[IDS_KEY] ?: emptyList()

    /**
     * Each request keeps its own disposable, so a repeated call can cancel the earlier one and
     * onCleared can stop both.
     */
    private var loadDisposable: Disposable? = null
    private var searchDisposable: Disposable? = null

    private var searchText: String? = null

    private var customers: List<Customer> = emptyList()
    /**
     * Holds the user ids of ticked customers and is kept across searches, so a customer hidden by
     * the filter stays selected.
     */
    private val selectedIds = mutableListOf<String>()

    val events: LiveData<RecommendListingsEvent>
        get() = eventLiveData
    val progress: LiveData<Int>
        get() = progressLiveData
    val state: LiveData<RecommendListingsState>
        get() = stateLiveData
    val selectedUserIds: List<String>
        get() = selectedIds.toList()

    init {
        initialize()
    }

    private fun loadCustomers() {
        disposeSafely(loadDisposable)
        stateLiveData.value = RecommendListingsState.Loading

        loadDisposable = abaRepository.getCustomerList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { customersList ->
                    customers = customersList.list ?: emptyList()
                    buildAdapterItems()
                },
                { error ->
                    AppHelpers.logError(error)
                    stateLiveData.value = RecommendListingsState.Error(error)
                },
            )
    }

    private fun hideProgress() {
        progressLiveData.postValue(0)
    }

    private fun buildAdapterItems() {
        val items = mutableListOf<RecommendListingsAdapterItem>()
        items.addAll(
            customers.filter {
                // A null or blank trimmed query keeps every customer. Otherwise a customer matches
                // when its name or email contains the query ignoring case, so "ann" matches
                // "Joanna".
                val query = searchText ?: return@filter true
                if (query.isBlank()) {
                    return@filter true
                } else {
                    return@filter it.fullname.orEmpty().contains(query, ignoreCase = true)
                            || it.email.orEmpty().contains(query, ignoreCase = true)
                }
            }.map {
                RecommendListingsAdapterItem(it, selectedIds.contains(it.userid))
            }
        )

        // isEmpty reflects the whole cached list rather than the filtered one, so a search with no
        // hits gives empty items with isEmpty false.
        stateLiveData.value = RecommendListingsState.Content(customers.isEmpty(), items)
    }

    private fun initialize() {
        // Without listing ids nothing can be sent, so no customers are loaded.
        if (ids.isEmpty()) {
            eventLiveData.value = RecommendListingsEvent.ShowDismissableDialog
            return
        } else {
            if (hadSold) {
                eventLiveData.value = RecommendListingsEvent.ShowSuccess
            }
        }

        loadCustomers()
    }

    override fun onCleared() {
        disposeSafely(loadDisposable)
        disposeSafely(searchDisposable)
    }

    fun setSearchText(text: String?) {
        searchText = text?.trim()
        buildAdapterItems()
    }

    fun resetEvent() {
        eventLiveData.value = RecommendListingsEvent.Idle
    }

    fun loadListings() {
        disposeSafely(searchDisposable)

        // With nothing selected, no request is made and a generic error event is raised instead.
        if (selectedIds.isEmpty()) {
            eventLiveData.value = RecommendListingsEvent.ShowGenericError
            return
        }

        // One sendRecommendation request per selected customer, each with the same listing ids;
        // flatMapSingle runs them concurrently on io.
        searchDisposable = Observable.fromIterable(selectedIds.map { it.toInt() })
            .flatMapSingle { id ->
                abaRepository.sendRecommendation(id, ids)
                    .subscribeOn(Schedulers.io())
            }.doOnSubscribe {
                // Progress is posted rather than set because the subscription happens on the io
                // thread chosen by the later subscribeOn.
                progressLiveData.postValue(R.string.recommend_listings_progress)
            }.doFinally {
                hideProgress()
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Reached only after every request has succeeded, since toList waits for all
                    // responses. Progress is cleared here as well as in doFinally.
                    progressLiveData.value = 0
                    eventLiveData.value = RecommendListingsEvent.Finish
                },
                {
                    // The first failed request ends the whole batch, so no Finish event is raised
                    // even if some requests had already completed.
                    AppHelpers.logError(it)
                    eventLiveData.value = RecommendListingsEvent.ShowErrorToast(it, R.string.recommend_listings_error)
                }
            )
    }

    fun toggleSelection(customer: Customer) {
        // Unconnected customers cannot be selected, so their tap is ignored.
        if (!customer.isConnected) {
            return
        }

        // Toggles by userid: a first tap adds the id, a second removes it, and the list is rebuilt
        // to show the new check state.
        if (!selectedIds.contains(customer.userid)) {
            selectedIds.add(customer.userid)
        } else {
            selectedIds.remove(customer.userid)
        }

        buildAdapterItems()
    }
}
