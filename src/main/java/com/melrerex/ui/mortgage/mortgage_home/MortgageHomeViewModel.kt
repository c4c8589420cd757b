/*
 * Loads the mortgage home data on creation and exposes it as a HomeState: loading, content or
 * error. Each fetch first disposes the previous subscription. It runs the repository call on the
 * IO scheduler and writes the result on the main thread. onCleared disposes the last subscription.
 */
package com.melrerex.ui.mortgage.mortgage_home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.MortgageRepository
import com.melrerex.disposeSafely
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class MortgageHomeViewModel @Inject constructor(
    private val mortgageCalculatorRepository: MortgageRepository,
) : ViewModel() {

    val state = MutableLiveData<HomeState>(HomeState.Loading)

    private var disposable: Disposable? = null
    private val count = MutableLiveData(0)
    init {
        fetchHome()
    }

    private fun fetchHome(showProgress: Boolean = true) {
        disposable.disposeSafely()

        // refresh passes false, so the current content stays visible until the new result or error
        // replaces it.
        if (showProgress) {
            state.value = HomeState.Loading
        }

        disposable = mortgageCalculatorRepository.getHome().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ homeData ->
                state.value = HomeState.Content(homeData)
            }, { error ->
                AppHelpers.logError(error)
                // Errors are logged and kept as state rather than thrown, and a later refresh can
                // replace them.
                state.value = HomeState.Error(error)
            })


    }
    fun getCount(): LiveData<Int> = count
    override fun onCleared() {
        disposable.disposeSafely()
    }

    fun refresh() {
        fetchHome(false)
    }

    fun getState(): LiveData<HomeState> {


        return state

    }
}
