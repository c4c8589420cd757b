/*
 * Loads the mortgage calculators from the repository and exposes the result to the fragment as a
 * LiveData UI state. Loading starts as soon as the view model is created. Refresh reloads while
 * keeping the current state visible until the new result arrives. Only one request is kept: each
 * load first disposes the previous subscription, and onCleared disposes the last one.
 */
package com.melrerex.ui.mortgage.mortgage_calculators

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.MortgageRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class MortgageCalculatorsViewModel @Inject constructor(
        mortgageCalculatorRepository: MortgageRepository): ViewModel() {
    private val repository = mortgageCalculatorRepository

    private val _calculatorsState = MutableLiveData<CalculatorsUiState>(CalculatorsUiState.Loading)
    val calculatorsState : LiveData<CalculatorsUiState>
        get() = _calculatorsState

    private val _tabIndex = MutableLiveData(0)
    val tabIndex: LiveData<Int>
        get() = _tabIndex

    private var disposable : Disposable? = null

    init {
        loadCalculators()
    }

    private fun loadCalculators(showLoading : Boolean = true) {
        // Disposing first means a slower, earlier request cannot overwrite a newer result.
        ViewUtils.disposeSafely(disposable)
        if (showLoading) {
            _calculatorsState.value = CalculatorsUiState.Loading
        }
        // The request runs on the io scheduler and results arrive on the main thread, which
        // LiveData's value setter requires.
        disposable = repository.getCalculators()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ calculators ->
                    _calculatorsState.value = CalculatorsUiState.Content(calculators)
                }, { e ->
                    AppHelpers.logError(e)
                    _calculatorsState.value = CalculatorsUiState.Error(e)
                })
    }

    override fun onCleared() {
        ViewUtils.disposeSafely(disposable)
    }

    fun refresh() {
        loadCalculators(showLoading = false)
    }
}
