/*
 * Loads the showing history for one listing number and exposes the progress as HistoryState
 * LiveData. Construction starts the request: state goes to Loading, the service call runs on the
 * io scheduler, and the result or error is posted back on the main thread as Content or Error.
 */
package com.melrerex.ui.details.scheduleshowing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.LeadsService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class HistoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val leadsRepository: LeadsService,
) : ViewModel() {

    private val mutableState: MutableLiveData<HistoryState>

    companion object {
        const val MLS_NUMBER_KEY = "MLS_NUMBER"
        private const val STATE_KEY = "STATE"
    }

    /**
     * Throws at construction if the handle lacks MLS_NUMBER_KEY, so callers must supply it; the
     * init block comes after this line so the value is set before loadHistory reads it.
     */
    private val mlsNumber = savedStateHandle.get<String>(MLS_NUMBER_KEY)!!

    private var disposable: Disposable? = null

    init {
        // Backed by the handle, but loadHistory sets Loading right away and fetches again, so a
        // restored state is replaced on every new instance.
        mutableState = savedStateHandle.getLiveData(STATE_KEY, HistoryState.Loading)
        loadHistory()
    }

    val state: LiveData<HistoryState> get() = mutableState

    private fun loadHistory() {
        // Drops any earlier request so only the newest one can write state.
        ViewUtils.dispose(disposable)
        mutableState.value = HistoryState.Loading
        disposable = leadsRepository.getShowingHistory(mlsNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutableState.value = HistoryState.Content(it)
                }, {
                    AppHelpers.logError(it)
                    mutableState.value = HistoryState.Error(it)
                })
    }

    override fun onCleared() {
        ViewUtils.dispose(disposable)
    }
}
