/*
 * Loads mortgage articles from the repository on an IO thread and publishes the result as a
 * MortgageArticlesState on the main thread through LiveData. The first load starts when the view
 * model is created, and refresh reloads without emitting Loading first. Only one request is
 * tracked at a time, since each load disposes the previous subscription and onCleared disposes the
 * last one.
 */
package com.melrerex.ui.mortgage.mortgage_articles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.MortgageRepository
import com.melrerex.safeDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class MortgageArticlesViewModel @Inject constructor(
    mortgageCalculatorRepository: MortgageRepository,
) : ViewModel() {

    private val repository = mortgageCalculatorRepository

    private var disposable: Disposable? = null

    /**
     * The initial value is Loading, so the first observer sees the progress state before any
     * result arrives.
     */
    private val stateLiveData = MutableLiveData<MortgageArticlesState>(MortgageArticlesState.Loading)

    private val pageIndexLiveData = MutableLiveData(0)

    val pageIndex: LiveData<Int> get() = pageIndexLiveData

    init {
        loadArticles(true)
    }

    private fun loadArticles(showLoading: Boolean) {
        // The request still in flight is disposed first, so its late result cannot overwrite the
        // state of the new load.
        disposable.safeDispose()
        // Refresh passes false, which keeps the current list on screen while the reload runs.
        if (showLoading) {
            stateLiveData.value = MortgageArticlesState.Loading
        }
        disposable = repository.getArticles()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { content ->
                    stateLiveData.value = MortgageArticlesState.Content(content)
                },
                { error ->
                    AppHelpers.logError(error)
                    // The error is logged and then published, so the screen can show it in the
                    // error view.
                    stateLiveData.value = MortgageArticlesState.Error(error)
                }
            )
    }

    override fun onCleared() {
        disposable.safeDispose()
    }

    fun refresh() {
        loadArticles(false)
    }

    val state: LiveData<MortgageArticlesState> get() = stateLiveData
}
