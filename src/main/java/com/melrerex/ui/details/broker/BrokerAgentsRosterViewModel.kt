/*
 * Loads a broker's agent roster and publishes it as a list state of agent items. The request uses
 * the broker key, an optional designation id and the current sort value. Construction reads the
 * arguments from the saved state and starts the first load. Each sort selection stores the new
 * sort value and reloads, dropping any request still in flight. Results and errors arrive on the
 * main thread and replace the whole state.
 */
package com.melrerex.ui.details.broker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Agent
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.FindAProRepository
import com.melrerex.ui.details.adapter.DetailItems
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

@HiltViewModel
internal class BrokerAgentsRosterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: FindAProRepository
) : ViewModel() {

    /**
     * Required argument: the `!!` throws during construction if the key is absent. By contrast,
     * designationId may be null and is passed to the repository unchanged.
     */
    private val brokerKey = savedStateHandle.get<String>(BROKER_KEY)!!
    val designationId = savedStateHandle.get<String>(DESIGNATION_ID)

    val brokerName = savedStateHandle.get<String>(BROKER_NAME) ?: ""

    private var disposable: Disposable? = null

    /**
     * Starts at the first sort option, and only selectSort changes it, so the sort sent to the
     * repository always comes from SORT_OPTIONS.
     */
    var selectedSort: String = SORT_OPTIONS.first().value
        private set

    private val _state = MutableLiveData<ItemListState>(ItemListState.Loading)
    val state: LiveData<ItemListState>
        get() = _state

    init {
        loadRoster()
    }

    private fun loadRoster() {
        // Disposing the previous subscription first keeps a slower response for an older sort from
        // overwriting the state of a newer one.
        ViewUtils.dispose(disposable)
        _state.value = ItemListState.Loading
        disposable = repository.getBrokerAgentsRoster(brokerKey, designationId, selectedSort)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> publishAgents(response.agents) },
                {
                    // On failure the state becomes Error carrying the throwable, replacing any
                    // content shown before.
                    AppHelpers.logError(it)
                    _state.setValue(ItemListState.Error(it))
                }
            )
    }

    private fun publishAgents(agents: List<Agent>) {
        // Agents are wrapped one-to-one in their original order; an empty response still yields
        // Content, with an empty list.
        _state.value = ItemListState.Content(agents.map { DetailItems.Agent(it) })
    }

    override fun onCleared() = ViewUtils.dispose(disposable)

    fun getSortOptions(): List<SortOption> = SORT_OPTIONS

    /**
     * index is a position in getSortOptions(). An out-of-range value throws
     * IndexOutOfBoundsException before any reload starts. Picking the current sort again still
     * reloads.
     */
    fun selectSort(index: Int) {
        selectedSort = SORT_OPTIONS[index].value
        loadRoster()
    }

    fun onEnter() {}

    fun onExit() {}

    internal companion object {
        const val BROKER_KEY = "BROKER_KEY"
        const val BROKER_NAME = "BROKER_NAME"
        const val DESIGNATION_ID = "DESIGNATION_ID"

        /**
         * The list order fixes the indices that selectSort expects.
         */
        private val SORT_OPTIONS = listOf(
            SortOption(
                "",
                R.string.sortDefault,
            ),
            SortOption("most_sale", R.string.sortMostSale),
            SortOption("most_rent", R.string.sortMostRent),
            SortOption("most_sold", R.string.sortMostSold),
            SortOption("most_leased", R.string.sortMostLeased),
            SortOption("most_showings", R.string.sortMostShowings),
            SortOption("rating", R.string.sortRating),
            SortOption("name", R.string.sortName),
        )
    }
}
