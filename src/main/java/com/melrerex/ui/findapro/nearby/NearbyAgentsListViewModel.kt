/*
 * Loads agents near a location from FindAProRepository and publishes them as NearbyAgentsState
 * LiveData. The list type and location must be in SavedStateHandle; a saved sort is optional.
 * Construction starts a load at once. Each load disposes the previous subscription, emits Loading
 * and queries on the io scheduler. Back on the main thread, it maps agent results into Agent
 * models and publishes either Content (header, agents, then the Find a Pro button) or Error.
 */
package com.melrerex.ui.findapro.nearby

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.Agent
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.FindAProRepository
import com.melrerex.safeDispose
import com.melrerex.ui.findapro.FindAProResultItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.melrerex.androidapp.R

class NearbyAgentsListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val findAProRepository: FindAProRepository,
): ViewModel() {

    companion object {
        const val KEY_TYPE = "TYPE"
        const val KEY_LAT_LNG = "LAT_LNG"
        const val KEY_SORT_SELECTED = "SORT_SELECTED"
        /**
         * These are the sort choices offered to the user; the random default below is not among
         * them, so it applies only until one is picked.
         */
        private val SORT_OPTIONS = listOf(
            SortOption("most_sale", R.string.sort_most_sale),
            SortOption("most_rent", R.string.sort_most_rent),
            SortOption("most_sold", R.string.sort_most_sold),
            SortOption("most_leased", R.string.sort_most_leased),
            SortOption("firm", R.string.sort_firm),
            SortOption("most_showings", R.string.sort_most_showings),
            SortOption("rating", R.string.sort_rating),
            SortOption("name", R.string.sort_name),
        )
    }

    private val _state = MutableLiveData<NearbyAgentsState>(NearbyAgentsState.Loading)
    val state: LiveData<NearbyAgentsState> get() = _state

    /**
     * The !! throws during construction if no NearbyListType was stored under KEY_TYPE; the
     * location below is required the same way.
     */
    private val mode = savedStateHandle.get<NearbyListType>(
        KEY_TYPE
    )!!
    /**
     * The header label is fixed for the ViewModel's lifetime by the list mode.
     */
    private val header = NearbyAgentsAdapterItem.Header(
        when (this.mode) {
            NearbyListType.Listings -> R.string.nearby_agents_listings
            NearbyListType.Showings -> R.string.nearby_agents_showings
        }
    )

    private val location: LatLng = savedStateHandle.get(
        KEY_LAT_LNG
    )!!
    /**
     * This falls back to the "rnd" sort when saved state holds none; later choices from sortBy are
     * not written back to savedStateHandle.
     */
    var selectedSort: SortOption = savedStateHandle.get(KEY_SORT_SELECTED)
        ?: SortOption("rnd", R.string.sort_random)
        private set
    private var total = 0
    private var agents = listOf<Agent>()

    private var disposable: Disposable? = null

    init {
        load()
    }

    val sortOptions: List<SortOption>
        get() = SORT_OPTIONS

    /**
     * Changing the sort drops any request still in flight and reloads from scratch with the new
     * sort value.
     */
    fun sortBy(sortOption: SortOption) {
        disposable.safeDispose()
        selectedSort = sortOption
        load()
    }

    /**
     * Content always begins with the header and ends with the button, so with zero agents it holds
     * just those two rows.
     */
    private fun buildContent() {
        val adapterItems = listOf(header) +
                agents.map(NearbyAgentsAdapterItem::AgentItem) +
                NearbyAgentsAdapterItem.FindAProButton
        // setValue must run on the main thread, which observeOn in load provides for this success
        // path.
        _state.setValue(
            NearbyAgentsState.Content(total = total, adapterItems = adapterItems)
        )
    }

    private fun load() {
        disposable.safeDispose()
        _state.setValue(NearbyAgentsState.Loading)
        // Clearing the old results means a reload that fails or is still pending never keeps the
        // rows from the previous sort.
        total = 0
        agents = listOf()
        disposable = findAProRepository.searchAgents(
            latitude = location.latitude,
            longitude = location.longitude,
            showingsOnly = mode == NearbyListType.Showings,
            sort = selectedSort.value,
        ).subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe({ items ->
             this.total = items.count
             // total keeps the response's count rather than the size of this filtered list;
             // non-agent result items are dropped, and fields the search result does not carry are
             // passed as null.
             this.agents = items.items
                 .filterIsInstance<FindAProResultItem.Agent>()
                 .map { agent ->
                     Agent(
                         null,
                         agent.agentKey,
                         agent.firstName,
                         agent.lastName,
                         agent.brokerName,
                         agent.rating,
                         agent.ratingsCount,
                         agent.isMlsPlatinum,
                         null,
                         agent.designations,
                         agent.photoUrl,
                         null,
                         null,
                         null,
                         null,
                         null,
                     )
                 }
            buildContent()
        }, { error ->
            AppHelpers.logError(error)
            // On failure the state becomes Error while total and agents stay empty from the reset
            // above.
            _state.setValue(
                NearbyAgentsState.Error(error)
            )
        })
    }

    override fun onCleared() {
        // Disposing here stops a pending request from posting to LiveData after the ViewModel is
        // cleared.
        disposable.safeDispose()
    }

    /**
     * value is sent to the repository as the sort parameter, and labelId is the string resource
     * shown for it.
     */
    @Parcelize
    data class SortOption(val value: String, @StringRes val labelId: Int): Parcelable
}
