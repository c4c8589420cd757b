/*
 * Fetches the office list on creation and exposes it as Loading, Content or Error, with a separate
 * navigation LiveData for the case where exactly one office comes back. In that single-office case
 * Content is not posted, so officesState keeps its previous value and the navigation state carries
 * the office instead. refresh repeats the fetch while leaving the current state on screen until a
 * result arrives.
 */
package com.melrerex.ui.mls.listings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Office
import com.melrerex.Utils.logError
import com.melrerex.data.MopDataRepository
import com.melrerex.dispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class MlsListingsOfficesViewModel @Inject constructor(
    private val mlsRepository: MopDataRepository
) : ViewModel() {

    private val officesStateLiveData =
        MutableLiveData<OfficesUiState>(OfficesUiState.Loading)
    val officesState: LiveData<OfficesUiState>
        get() = officesStateLiveData

    private val singleOfficeStateLiveData = MutableLiveData<OfficesNavigation>(
        OfficesNavigation.Idle
    )
    val singleOfficeState: LiveData<OfficesNavigation>
        get() = singleOfficeStateLiveData

    private var officesDisposable: Disposable? = null

    init {
        loadOffices()
    }

    /**
     * Empty whenever officesState is not Content, including after a first load that returned a
     * single office, since that case leaves the state at Loading.
     */
    val offices: List<Office>
        get() = (officesStateLiveData.value as? OfficesUiState.Content)?.offices.orEmpty()

    private fun loadOffices(showLoading: Boolean = true) {
        // Cancels any fetch still in flight so that only the latest request can post a state.
        dispose(officesDisposable)
        if (showLoading) {
            officesStateLiveData.value = OfficesUiState.Loading
        }
        officesDisposable = mlsRepository
            .getOffices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { offices ->
                    // A single office skips the list and navigates straight to it
                    if (offices.size == 1) {
                        // Size is exactly 1 here, so single() returns that office.
                        val singleOffice = offices.single()
                        singleOfficeStateLiveData.value =
                            OfficesNavigation.SwitchToSingleOffice(singleOffice)
                    } else {
                        // Zero offices also lands here, giving Content with an empty list.
                        officesStateLiveData.value =
                            OfficesUiState.Content(offices = offices)
                    }
                },
                { error ->
                    error.logError()
                    // Replaces any shown content, even on a quiet refresh.
                    officesStateLiveData.value = OfficesUiState.Error(error)
                }
            )
    }

    /**
     * Until this is called, singleOfficeState keeps holding SwitchToSingleOffice, and LiveData
     * redelivers that value to any new observer.
     */
    fun resetSingleOffice() {
        singleOfficeStateLiveData.value = OfficesNavigation.Idle
    }

    fun refresh() {
        loadOffices(showLoading = false)
    }

    override fun onCleared() {
        dispose(officesDisposable)
    }
}
