/*
 * Keeps the agent's customer list. It loads the list once at construction, holds the full list in
 * memory and derives the visible list by filtering on a text query and sorting by the selected
 * option. A new query, a new sort option or fresh data all go through applyFilterAndSort. That
 * method publishes a Content state carrying both the unfiltered total and the visible items. The
 * sort choice lives in SavedStateHandle, so it survives process recreation, and it is read back on
 * every pass rather than cached.
 */
package com.melrerex.ui.agent_branded.agent

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.androidapp.R
import com.melrerex.API.models.Customer
import com.melrerex.ViewUtils
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.HarRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class AbaAgentListViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val abaRepository: HarRepository,
) : ViewModel() {

    /** Returns the effective sort option, defaulting to the first when none is saved. */
    private fun currentSortOption(): SortOption =
        savedStateHandle[SORT_KEY] ?: SORT_OPTIONS[0]

    // ── UI events ──────────────────────────────────────────────────────────────

    private val _effects = MutableLiveData<AgentEffect>(AgentEffect.Reset)
    /**
     * Starts at Reset, and resetEffect returns it there after an effect is handled.
     */
    val effects: LiveData<AgentEffect> get() = _effects

    private val _loaderMessage = MutableLiveData(0)
    val loaderMessage: LiveData<Int> get() = _loaderMessage

    fun resetEffect() {
        _effects.value = AgentEffect.Reset
    }

    // ── Sort options ───────────────────────────────────────────────────────────

    @Parcelize
    data class SortOption(val value: String, @StringRes val labelId: Int) : Parcelable

    /**
     * A fixed list in the order invite date, last name, activity.
     */
    val sortOptions: List<SortOption> get() = SORT_OPTIONS

    /**
     * Re-read from saved state on every access, so it always matches what applyFilterAndSort used.
     */
    val selectedSortOption: SortOption get() = currentSortOption()

    // ── List state ─────────────────────────────────────────────────────────────

    private val _listState = MutableLiveData<AbaAgentListState>(AbaAgentListState.Loading)
    val listState: LiveData<AbaAgentListState> = _listState

    private var listDisposable: Disposable? = null
    private var sortDisposable: Disposable? = null

    /**
     * Holding the unfiltered response lets query and sort changes recompute the list without
     * another network call.
     */
    private var allCustomers: List<Customer> = emptyList()
    /**
     * A null or blank value means no filtering.
     */
    private var filterText: String? = null

    init {
        loadCustomers(showLoading = true)
    }

    // ── Public API ─────────────────────────────────────────────────────────────

    fun setSortOption(sortOption: SortOption) {
        // The option must be saved first, because applyFilterAndSort reads it back from saved
        // state.
        saveSortOption(sortOption)
        applyFilterAndSort()
    }

    fun setSearchQuery(query: String?) {
        // Trimming makes a query of " smith " behave like "smith".
        filterText = query?.trim()
        applyFilterAndSort()
    }

    fun refresh() {
        // The condition is true when there is no subscription yet or the previous one has
        // terminated or been disposed.
        if (listDisposable?.isDisposed != false) loadCustomers(false)
    }

    // ── Helpers ────────────────────────────────────────────────────────────────

    private fun saveSortOption(option: SortOption) {
        savedStateHandle[SORT_KEY] = option
    }

    /**
     * Public with showLoading defaulting to true, so callers outside get a Loading state unless
     * they pass false.
     */
    fun loadCustomers(showLoading: Boolean = true) {
        ViewUtils.dispose(listDisposable)
        if (showLoading) _listState.value = AbaAgentListState.Loading
        listDisposable = abaRepository.getCustomerList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { customersList ->
                    allCustomers = customersList.list ?: emptyList()
                    // The current query and sort are reapplied to the new data, so the user's
                    // filter survives a reload.
                    applyFilterAndSort()
                },
                {
                    AppHelpers.logError(it)
                    // An error replaces whatever content was shown.
                    _listState.value = AbaAgentListState.Error(it)
                },
            )
    }

    private fun applyFilterAndSort() {
        val option = currentSortOption()
        // An unknown value falls back to a comparator that treats all customers as equal.
        // sortedWith is stable, so the filtered order stays as received.
        val comparator: Comparator<Customer> = when (option.value) {
            VALUE_LAST_NAME -> lastNameComparator
            VALUE_INVITE_DATE -> inviteDateComparator
            VALUE_ACTIVITY -> lastActivityComparator
            else -> Comparator { _, _ -> 0 }
        }
        val query = filterText
        // A blank query skips filtering and shows every customer.
        val filtered = if (query.isNullOrBlank()) {
            allCustomers
        } else {
            // A customer matches when the query appears in fullname or email, ignoring case, so
            // "smith" matches "Anna Smith"; null fields never match.
            allCustomers.filter { customer ->
                customer.fullname?.contains(query, ignoreCase = true) == true ||
                    customer.email?.contains(query, ignoreCase = true) == true
            }
        }
        val sorted = filtered.sortedWith(comparator)
        // total is the count before filtering, so with 40 customers and 3 matches the state
        // carries total 40 and 3 adapter items.
        _listState.value = AbaAgentListState.Content(
            total = allCustomers.size,
            adapterItems = sorted.map { AgentItem.Customer(it) },
        )
    }

    override fun onCleared() {
        ViewUtils.dispose(listDisposable)
        ViewUtils.dispose(sortDisposable)
    }

    companion object {
        /**
         * The key under which the chosen SortOption is stored as a Parcelable in SavedStateHandle.
         */
        private const val SORT_KEY = "SORT_SELECTED"

        private const val VALUE_INVITE_DATE = "invite_date"
        private const val VALUE_LAST_NAME = "last_name"
        private const val VALUE_ACTIVITY = "activity"

        private val SORT_OPTIONS = listOf(
            SortOption(VALUE_INVITE_DATE, R.string.inviteDateLabel),
            SortOption(VALUE_LAST_NAME, R.string.lastNameLabel),
            SortOption(VALUE_ACTIVITY, R.string.activityLabel),
        )
    }
}
