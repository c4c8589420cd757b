/*
 * Loads search results for one query and filter in pages of 100 and exposes them as LiveData in a
 * loading, error or content state. The constructor, a sort change and reload all load through
 * fetchPage. Its callbacks update results, total and offset on the main thread, and publishState
 * then builds the adapter list. Only one request is held in requestDisposable, and onCleared
 * disposes any request still pending.
 */
package com.melrerex.ui.dashboard.explore.high_rises.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.HighRiseResult
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.HighRisesRepository
import com.melrerex.dispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

class HighRisesResultViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val repository: HighRisesRepository
) : ViewModel() {
    companion object {
        const val QUERY_KEY = "QUERY"
        const val TYPE_KEY = "TYPE"

        private const val PAGE_SIZE = 100

        private val SORT_OPTIONS = listOf(
            SortOption(value = "name", labelId = R.string.sort_name),
            SortOption(value = "city", labelId = R.string.sort_city),
            SortOption(value = "zip_code", labelId = R.string.sort_zip_code)
        )
    }

    val sortOptions: List<SortOption> = SORT_OPTIONS
    private val query: String
    private val type: String

    private val stateLiveData = MutableLiveData<HighRisesResultState>(HighRisesResultState.Loading)

    private var sortOption: SortOption = SortOption(value = "name", labelId = R.string.sort_name)
    private var results = emptyList<HighRiseResult>()
    private var total = 0
    private var offset = 0
    private var loadingMore = false
    private var requestDisposable: Disposable? = null

    val currentSortOption: SortOption
        get() = sortOption

    val state: LiveData<HighRisesResultState>
        get() = stateLiveData

    init {
        // Both arguments must be in the saved state when the ViewModel is built; a missing one
        // throws here.
        query = savedStateHandle.get<String>(QUERY_KEY)!!
        type = savedStateHandle.get<String>(TYPE_KEY)!!
        fetchPage()
    }

    fun setSortOption(sortOption: SortOption) {
        // Cancelling the running request first keeps a late page of the old sort from being merged
        // into the new list.
        requestDisposable?.dispose()
        this.sortOption = sortOption
        results = emptyList()
        total = 0
        offset = 0
        fetchPage()
    }

    fun reload() {
        fetchPage()
    }

    override fun onCleared() {
        requestDisposable?.dispose()
    }

    private fun fetchPage() {
        // A non-zero offset means a page has already arrived, so this call loads more instead of
        // starting over.
        loadingMore = offset != 0
        // A follow-up page is skipped while a request is still running, so repeated scroll-end
        // calls start no duplicate loads.
        if (loadingMore && requestDisposable?.isDisposed == false) return
        // For example, with a total of 230, three pages give an offset of 300 and 230 results, so
        // no request is made and the list is republished without the indicator.
        if (offset > 0 && results.size >= total) {
            // Can't load more.
            loadingMore = false
            publishState()
            return
        }

        // A follow-up load shows the current rows with a trailing LoadingIndicator, while a first
        // load shows Loading.
        if (loadingMore) publishState()
        if (total == 0) stateLiveData.value = HighRisesResultState.Loading

        requestDisposable?.dispose()
        requestDisposable = repository.searchHighRises(
            query = query,
            filter = type,
            sort = sortOption.value,
            offset = offset,
            limit = PAGE_SIZE

        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    results =
                        if (offset == 0) result.results else (results + result.results)
                    total = result.total
                    loadingMore = false
                    // Published with this page's offset as its start, so a first page starts at 0.
                    publishState()
                    // The offset advances only on success, so reload after a failed follow-up asks
                    // for the same page again.
                    offset += PAGE_SIZE
                },
                { e ->
                    AppHelpers.logError(e)
                    // A failed follow-up keeps the loaded rows and only drops the indicator; only
                    // a failed first load becomes an Error.
                    if (loadingMore) {
                        loadingMore = false
                        publishState()
                    } else {
                        loadingMore = false
                        stateLiveData.value = HighRisesResultState.Error(e)
                    }
                }
            )
    }

    private fun publishState() {
        stateLiveData.value = HighRisesResultState.Content(
            adapterItems = buildList {
                addAll(results.map { item -> HighRisesResultItem.Item(item) })
                if (loadingMore) add(HighRisesResultItem.LoadingIndicator)
            },
            total = total,
            start = offset
        )
    }
}
