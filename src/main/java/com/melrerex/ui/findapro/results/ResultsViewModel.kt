/*
 * Loads Find-a-Pro search results page by page for agent, broker or affiliate filters and exposes
 * them as LiveData state for a results list. All paging state lives in the SavedStateHandle:
 * loaded items, next offset, server total, selected sort and the loading-more flag. Getters read
 * it back and small setters write it, so each read sees the latest write. loadNextPage builds the
 * repository request for the filter type and, on the main thread, appends results, advances the
 * offset and calls publishState to turn stored items into adapter rows. selectSort cancels the
 * running request and resets paging before loading again; a header overview is computed once at
 * construction.
 */
package com.melrerex.ui.findapro.results

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.FindAProRepository
import com.melrerex.disposeSafely
import com.melrerex.parseUri
import com.melrerex.trimmedOrNull
import com.melrerex.ui.findapro.FindAProFilters
import com.melrerex.ui.findapro.FindAProResultItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.melrerex.androidapp.R

/**
 * The handle must already hold filters under FILTERS_KEY, and the first page is requested as soon
 * as construction finishes.
 */
class ResultsViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle, private val findAProRepository: FindAProRepository) : ViewModel() {
    companion object {
        const val FILTERS_KEY = "FILTERS"
        private const val RESULTS_STATE_KEY = "RESULTS_STATE"

        private const val SORT_SELECTED_KEY = "SORT_SELECTED"
        private const val ITEMS_KEY = "ITEMS"
        private const val TOTAL_KEY = "TOTAL"
        private const val START_KEY = "START"
        private const val IS_LOADING_MORE_KEY = "IS_LOADING_MORE"

        private const val PAGE_SIZE = 100
    }

    /**
     * Starts as Loading when nothing was saved; because it is backed by the handle, a previously
     * stored state is restored instead.
     */
    private val mutableState = savedStateHandle.getLiveData<ResultsState>(RESULTS_STATE_KEY, ResultsState.Loading)
    val state: LiveData<ResultsState>
        get() = mutableState

    /**
     * The non-null assertion makes construction throw if no filters were stored under FILTERS_KEY.
     */
    val filters: FindAProFilters = savedStateHandle.get<FindAProFilters>(FILTERS_KEY)!!

    /**
     * Agent values name a single sort field, while broker values pack field and order as
     * "field|order", which loadNextPage splits; affiliates get no options.
     */
    private val baseSortOptions = when (filters) {
        is FindAProFilters.Agents -> listOf(
            SortOption(value = "rnd", labelId = R.string.request_sort_random),
            SortOption(value = "most_sale", labelId = R.string.request_sort_most_sale),
            SortOption(value = "most_rent", labelId = R.string.request_sort_most_rent),
            SortOption(value = "most_sold", labelId = R.string.request_sort_most_sold),
            SortOption(value = "most_leased", labelId = R.string.request_sort_most_leased),
            SortOption(value = "firm", labelId = R.string.request_sort_firm),
            SortOption(value = "most_showings", labelId = R.string.request_sort_most_showings),
            SortOption(value = "rating", labelId = R.string.request_sort_rating),
            SortOption(value = "name", labelId = R.string.request_sort_name),
        )
        is FindAProFilters.Brokers -> listOf(
            SortOption(value = "name|asc", labelId = R.string.request_sort_name_short),
            SortOption(value = "name|desc", labelId = R.string.request_sort_name_long),
            SortOption(value = "sale_listing_count|desc", labelId = R.string.request_sort_most_sale_listings),
            SortOption(value = "rent_listing_count|desc", labelId = R.string.request_sort_most_rent_listings),
            SortOption(value = "sold_listing_count|desc", labelId = R.string.request_sort_most_sold_listings),
            SortOption(value = "leased_listing_count|desc", labelId = R.string.request_sort_most_leased_listings),
            SortOption(value = "agent_count|desc", labelId = R.string.request_sort_agents_qty),
        )
        is FindAProFilters.Affiliates -> listOf<SortOption>()
    }
    /**
     * For agents the last base option, "name", is hidden from the picker but stays in
     * baseSortOptions.
     */
    val sortOptions: List<SortOption>
        get() = when (filters) {
            is FindAProFilters.Agents -> baseSortOptions - baseSortOptions.last()
            else -> baseSortOptions
        }

    /**
     * Computed once during construction and may block the constructing thread on form data; see
     * buildSearchParams.
     */
    val searchParams: ResultsOverview? = buildSearchParams()

    /**
     * Falls back to "rnd" when present, otherwise to the last base option; for brokers that is
     * "agent_count|desc".
     */
    val selectedSort: SortOption
        get() = savedStateHandle.get<SortOption>(SORT_SELECTED_KEY) ?: baseSortOptions.firstOrNull { it.value == "rnd" } ?: baseSortOptions.last()
    /**
     * These getters read the handle on every access and default to an empty list, 0, 0 and false
     * when nothing is stored yet.
     */
    private val items: List<FindAProResultItem>
        get() = savedStateHandle[ITEMS_KEY] ?: emptyList()
    private val start: Int
        get() = savedStateHandle[START_KEY] ?: 0
    private val total: Int
        get() = savedStateHandle[TOTAL_KEY] ?: 0
    private val isLoadingMore: Boolean
        get() = savedStateHandle[IS_LOADING_MORE_KEY] ?: false

    /**
     * Declared before init, so its null initializer has already run when init starts the first
     * load and stores the subscription here.
     */
    private var searchDisposable: Disposable? = null

    init {
        loadNextPage()
    }

    fun onViewAppear() {
    }

    fun onViewDisappear() {
    }

    fun selectSort(sortOption: SortOption) {
        // Disposing first keeps a late response for the previous sort from landing in the reset
        // list.
        searchDisposable.disposeSafely()

        setSortSelected(sortOption)
        // With start and total back at 0, loadNextPage treats the request as a first page and
        // shows Loading rather than a loading-more row.
        setItems(emptyList())
        setStart(0)
        setTotal(0)

        loadNextPage()
    }

    override fun onCleared() {
        // Stops the subscription so no callback writes state after the ViewModel is cleared.
        searchDisposable.disposeSafely()
    }

    fun reload() {
        // Serves both to fetch the next page and to retry, because after an error start is not
        // advanced and the same offset is requested again.
        loadNextPage();
    }

    private fun setItems(value: List<FindAProResultItem>) {
        savedStateHandle[ITEMS_KEY] = value
    }

    private fun setLoadingMore(value: Boolean) {
        savedStateHandle[IS_LOADING_MORE_KEY] = value
    }

    private fun setSortSelected(value: SortOption) {
        savedStateHandle[SORT_SELECTED_KEY] = value
    }

    private fun setStart(value: Int) {
        savedStateHandle[START_KEY] = value
    }

    private fun setTotal(value: Int) {
        savedStateHandle[TOTAL_KEY] = value
    }

    private fun publishState() {
        // Rows are rebuilt from the stored items on every call; a trailing LoadingIndicator row is
        // added only while a later page is being fetched.
        val itemRows = items.map { item ->
        when (item) {
            is FindAProResultItem.Agent -> ResultsAdapterItem.Agent(item)
            is FindAProResultItem.Broker -> ResultsAdapterItem.Broker(item)}
        }.toMutableList()
        if (isLoadingMore)
            itemRows.add(ResultsAdapterItem.LoadingIndicator)
        mutableState.value = ResultsState.Content(
            adapterItems = itemRows,
            total = total,
            start = start
        )
    }

    /**
     * Returns a header only for agent filters where exactly one of designation, culture, language
     * or team is set. For example, designations "X" with no culture, no language and isTeam false
     * gives a designations label and the logo of the form-data entry whose fullName is "X".
     * Designations "X,Y" returns null at once. Form data is read with blockingFirst, and any
     * exception falls back to an empty list, so no entry matches.
     */
    private fun buildSearchParams() : ResultsOverview? {
        if (filters !is FindAProFilters.Agents) {
            return null
        } else {
            // An overview is only built for a single selected value per filter
            if (filters.designations?.contains(',') == true) {
                return null
            }
            val designationsFilter = filters.designations.trimmedOrNull()
            val designationImage = if (designationsFilter != null && designationsFilter.isNotBlank()) {
                val designations = try {
                    findAProRepository.getFormData().blockingFirst().designations
                } catch (e: Exception) {
                    emptyList()
                }

                // Designations match on fullName, while cultures below match on shortName.
                designations.find { it.fullName == designationsFilter }?.logoUrl.trimmedOrNull().parseUri()
            } else null

            if (filters.cultures?.contains(',') == true) {
                return null
            }
            val culturesFilter = filters.cultures.trimmedOrNull()

            val cultureImage = if (culturesFilter != null && culturesFilter.isNotBlank()) {
                val culturesFromApi = try {
                    findAProRepository.getFormData().blockingFirst().cultures
                } catch (e: Exception) {
                    emptyList()
                }
                culturesFromApi.find { it.shortName == culturesFilter }?.logoUrl.trimmedOrNull().parseUri()
            } else null

            if (filters.languages?.contains(',') == true) {
                return null
            }
            val languagesFilter = filters.languages.trimmedOrNull()

            // Two or more filters together, or none with isTeam false, fall through to null.
            return if (designationsFilter != null && culturesFilter == null && languagesFilter == null && !filters.isTeam)
                ResultsOverview(
                    logoResId = null,
                    logoUrl = designationImage,
                    labelResId = R.string.designations_with_colon,
                    labelValue = designationsFilter
                )
            else if (designationsFilter == null && culturesFilter != null && languagesFilter == null && !filters.isTeam)
                ResultsOverview(
                    logoResId = null,
                    logoUrl = cultureImage,
                    labelResId = R.string.cultures_options_with_colon,
                    labelValue = culturesFilter
                )
            else if (designationsFilter == null && culturesFilter == null && languagesFilter != null && !filters.isTeam)
                ResultsOverview(
                    logoResId = null,
                    logoUrl = null,
                    labelResId = R.string.languages_with_colon,
                    labelValue = languagesFilter
                )
            else if (designationsFilter == null && culturesFilter == null && languagesFilter == null && filters.isTeam)
                ResultsOverview(
                    logoResId = R.drawable.ic_team,
                    logoUrl = null,
                    labelResId = R.string.team,
                    labelValue = null
                )
            else return null
        }
    }

    private fun loadNextPage() {
        // The first page (start 0) is a plain load; any later offset counts as loading more.
        setLoadingMore(start != 0)
        // While a later page is still in flight, a repeated call returns here, so repeated calls
        // cannot stack requests.
        if (isLoadingMore && searchDisposable?.isDisposed == false) {
            return
        }
        // Once every item is loaded, for example 250 of a total of 250 with start 300, the call
        // only drops the loading row. This also covers an empty first result: start 100, items 0,
        // total 0.
        if (start > 0 && items.size >= total) {
            setLoadingMore(false)
            publishState()
            return
        }
        if (isLoadingMore) {
            publishState()
        }
        // Reached only with start 0, because any start above 0 with total 0 already returned
        // above; the full-screen Loading state therefore appears only for first pages.
        if (total == 0) {
            mutableState.value = ResultsState.Loading
        }
        val searchRequest = when (filters) {
            is FindAProFilters.Agents -> findAProRepository.searchAgents(
                name = filters.name,
                city = filters.city,
                zipCode = filters.zipCode,
                latitude = filters.latLng?.latitude,
                longitude = filters.latLng?.longitude,
                hasRatings = filters.ratings,
                isPlatinumOnly = filters.platinum,
                designations = filters.designations,
                cultures = filters.cultures,
                languages = filters.languages,
                sort = selectedSort.value,
                start = start,
                limit = PAGE_SIZE
            )
            is FindAProFilters.Brokers -> {
                // Destructuring needs the value to contain a '|': "name|asc" gives field "name"
                // and order "asc".
                val (sortField, sortOrder) = selectedSort.value.split('|')
                findAProRepository.searchBrokers(
                    filters.name,
                    filters.city,
                    filters.zipCode,
                    filters.latLng?.latitude,
                    filters.latLng?.longitude,
                    sortField,
                    sortOrder,
                    start,
                    PAGE_SIZE
                )
            }
            is FindAProFilters.Affiliates -> {
                findAProRepository.searchAffiliates(
                    filters.name,
                    filters.city,
                    filters.zipCode,
                    filters.category,
                    start,
                    PAGE_SIZE
                )
            }
        }
        // Requests run on the io scheduler and results are handled on the main thread, where
        // LiveData value may be set. start is read when the result arrives: 0 means a fresh list,
        // otherwise the page is appended. With a total of 250, start 0 gives 100 items and start
        // 100, then 200 items and start 200, then 250 items and start 300.
        searchDisposable = searchRequest
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                setItems(if (start == 0) result.items else items + result.items)
                setTotal(result.count)
                // The offset advances by PAGE_SIZE however many items came back.
                setStart(start + PAGE_SIZE)
                setLoadingMore(false)
                publishState()
            }, { error ->
                AppHelpers.logError(error)
                // A failed later page keeps the loaded rows and only removes the loading row; only
                // a failed first page replaces the content with the Error state.
                if (isLoadingMore) {
                    setLoadingMore(false)
                    publishState()
                } else {
                    setLoadingMore(false)
                    mutableState.value = ResultsState.Error(error)
                }
            })
    }

    /**
     * Parcelable so the chosen option can be stored in the SavedStateHandle under
     * SORT_SELECTED_KEY.
     */
    @Parcelize
    data class SortOption(val value: String, @StringRes val labelId: Int) : Parcelable
}
