/*
 * Runs high-rise searches against the repository and publishes the latest list as LiveData. Each
 * call to search disposes the previous subscription, so only the newest query can post results. A
 * trimmed query under three characters yields an empty list without calling the repository. Work
 * runs and is observed on the io scheduler, which is why results are set with postValue.
 */
package com.melrerex.ui.dashboard.explore.high_rises

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.HighRisesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class HighRisesViewModel @Inject constructor(
    private val highRisesRepository: HighRisesRepository
) : ViewModel() {
    private var searchDisposable: Disposable? = null
    /**
     * Starting with an empty list means an observer gets an empty list as soon as it subscribes.
     */
    private val results = MutableLiveData<List<QueryHighRisesItem>>(emptyList())

    val resultsLiveData: LiveData<List<QueryHighRisesItem>> = results

    override fun onCleared() {
        ViewUtils.dispose(searchDisposable)
    }

    fun search(query: String) {
        // Disposing first stops a slower, older request from overwriting the results of a newer
        // query.
        ViewUtils.dispose(searchDisposable)
        // Queries shorter than three characters clear the results
        val queryObservable = if (query.trim().length >= 3) {
            // The length is checked after trimming, but the query is passed on exactly as given.
            // For example, "ab " trims to length 2 and gives an empty list, while "abc" is
            // searched.
            highRisesRepository.getHighRises(query)
        } else {
            Single.just(emptyList<QueryHighRisesItem>())
        }
        // When a search fails, the error is logged and the previously posted results remain in
        // place.
        searchDisposable = queryObservable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ highRises ->
                results.postValue(highRises)
            }, { AppHelpers.logError(it) })
    }
}
