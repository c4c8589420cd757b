/*
 * Loads the history once at creation, then turns either that history or the latest search results
 * into items published through getItems. buildItems is the one place items are built. With no
 * stored query, it shows a header plus the history pages, or nothing if history is empty;
 * otherwise it shows the search pages. A search needs the history key, so a search before history
 * loads, or with a null query, falls back to the history view. Both requests run on the io
 * scheduler, deliver on the main thread, time out after one minute, and report failures as a
 * ShowErrorToast event.
 */
package com.melrerex.ui.mls.mop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.MopHistory
import com.melrerex.API.models.MopPage
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.MopDataRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MopSearchViewModel @Inject constructor(
    private val mlsRepository: MopDataRepository
) : ViewModel() {

    /**
     * Kept so a new request can dispose the one before it, and so onCleared can stop both.
     */
    private var historyDisposable: Disposable? = null
    private var searchDisposable: Disposable? = null
    private var history: MopHistory? = null
    /**
     * Set only when search results arrive, so buildItems never pairs a new query with old pages.
     */
    private var query: String? = null
    private var pages: List<MopPage> = emptyList()

    private val items: MutableLiveData<List<MopSearchAdapterItem>> = MutableLiveData(emptyList())
    val events: LiveData<ViewEvent?> get() = _events

    private val _events: MutableLiveData<ViewEvent?> = MutableLiveData(ViewEvent.Idle)


    init {
        loadHistory()
    }

    private fun loadHistory() {
        ViewUtils.disposeSafely(historyDisposable)
        historyDisposable = mlsRepository.getMopHistory()
            .timeout(1, TimeUnit.MINUTES)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newMopHistory: MopHistory ->
                    history = newMopHistory
                    // Uses the current query and pages, so history that arrives after a search
                    // does not replace the results already shown.
                    buildItems()
                },
                { error: Throwable ->
                    AppHelpers.logError(error)
                    _events.setValue(
                        ViewEvent.ShowErrorToast(error, R.string.default_error)
                    )
                }
            )
    }

    private fun buildItems() {
        val list: MutableList<MopSearchAdapterItem> = mutableListOf()
        // Null and blank queries both show history; empty history gives an empty list with no
        // header.
        if (query.isNullOrBlank()) {
            val historyPages = history?.pages.orEmpty()
            if (historyPages.isNotEmpty()) {
                list += MopSearchAdapterItem.Header
                list += historyPages.map { MopSearchAdapterItem.Page(it) }
            }
        } else {
            list += pages.map { MopSearchAdapterItem.Page(it) }
        }
        items.setValue(list.toList())
    }

    fun getItems(): LiveData<List<MopSearchAdapterItem>> {
        return items
    }

    /**
     * Called once the view has handled an event, so LiveData does not redeliver the same toast to
     * a new observer.
     */
    fun clearEvent() {
        _events.setValue(ViewEvent.Idle)
    }

    fun search(query: String?) {
        // Dropping the in-flight search first keeps its late results from overwriting a newer
        // query's.
        ViewUtils.disposeSafely(searchDisposable)
        val key = history?.key
        when {
            // Example: search("abc") before history loads has a null key, so the list falls back
            // to history items; a blank but non-null query with a key still goes to the
            // repository.
            query == null || key.isNullOrBlank() -> {
                this.query = null
                pages = emptyList()
                buildItems()
            }

            else -> {
                searchDisposable = mlsRepository.getMopPages(key, query)
                    .timeout(1, TimeUnit.MINUTES)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { newMopPages: List<MopPage> ->
                            this.query = query
                            pages = newMopPages
                            buildItems()
                        },
                        { error: Throwable ->
                            AppHelpers.logError(error)
                            _events.setValue(
                                ViewEvent.ShowErrorToast(error, R.string.default_error)
                            )
                            // After a failed search, the list reverts to the history view.
                            this.query = null
                            pages = emptyList()
                            buildItems()
                        }
                    )
            }
        }
    }

    /**
     * Disposing both requests keeps their callbacks from changing state after the view model is
     * cleared.
     */
    override fun onCleared() {
        ViewUtils.disposeSafely(historyDisposable)
        ViewUtils.disposeSafely(searchDisposable)
    }
}
