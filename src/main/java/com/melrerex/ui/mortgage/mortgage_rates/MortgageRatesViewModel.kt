package com.melrerex.ui.mortgage.mortgage_rates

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

/**
 * ViewModel responsible for retrieving and exposing mortgage rate information.
 */
class MortgageRatesViewModel @Inject constructor(
    private val mortgageCalculatorRepository: MortgageRepository
) : ViewModel() {

    private var disposable: Disposable? = null
    private val _state = MutableLiveData<MortgageRatesState>(MortgageRatesState.Loading)
    private val _counter = MutableLiveData(0)

    /**
     * Emits the current screen state for mortgage rates.
     *
     * Updated to [MortgageRatesState.Content] once data is received,
     * or [MortgageRatesState.Error] if a failure occurs. The view observes this to
     * render appropriate UI (loading, success, or error message).
     */
    val state: LiveData<MortgageRatesState> get() = _state

    /**
     * Counter value, starting at 0.
     */
    val counter: LiveData<Int> get() = _counter

    init {
        loadRates()
    }

    private fun loadRates(showLoading: Boolean = true) {
        // Drops any request still running, so a slower earlier response cannot overwrite the state
        // set by a newer one.
        safeDispose(disposable)
        // Refresh passes false, keeping the current content on screen while the pull-to-refresh
        // spinner shows instead.
        if (showLoading) _state.value = MortgageRatesState.Loading
        disposable = mortgageCalculatorRepository.getRates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                _state.value = MortgageRatesState.Content(result)
            }, { error ->
                AppHelpers.logError(error)
                _state.value = MortgageRatesState.Error(error)
            })
    }

    fun refresh() {
        loadRates(false)
    }

    /**
     * Stops the pending request so its callbacks never set state after the ViewModel is cleared.
     */
    override fun onCleared() {
        safeDispose(disposable)
    }
}
