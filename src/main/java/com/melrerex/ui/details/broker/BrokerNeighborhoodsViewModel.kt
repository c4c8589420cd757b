/*
 * Loads the full neighborhood data for one broker and shows either its for-sale side or its sold
 * side, as chosen by the IS_SOLD argument. Each side becomes a list of neighborhood items carrying
 * their counts. The load starts once, at construction, and its result or error replaces the state
 * on the main thread.
 */
package com.melrerex.ui.details.broker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.BrokerNeighborhoods
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.FindAProRepository
import com.melrerex.ui.details.adapter.DetailItems.BrokerNeighborhood
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
internal class BrokerNeighborhoodsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: FindAProRepository
) : ViewModel() {

    /**
     * All three arguments are required; each `!!` throws during construction if its argument is
     * missing.
     */
    private val brokerKey = savedStateHandle.get<String>(BROKER_KEY)!!
    private val brokerName = savedStateHandle.get<String>(BROKER_NAME)!!
    private val isSold = savedStateHandle.get<Boolean>(IS_SOLD)!!

    private var disposable: Disposable? = null

    private val _state = MutableLiveData<AdapterListState>(AdapterListState.Loading)
    val state: LiveData<AdapterListState>
        get() = _state

    init {
        loadNeighborhoods()
    }

    private fun loadNeighborhoods() {
        // Disposing first keeps an earlier subscription from publishing over this one.
        ViewUtils.dispose(disposable)
        _state.value = AdapterListState.Loading
        disposable = repository.getBrokerNeighborhoods(brokerKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { publishNeighborhoods(it) },
                {
                    AppHelpers.logError(it)
                    // The error replaces the state, so no earlier content is kept.
                    _state.setValue(AdapterListState.Error(it))
                }
            )
    }

    private fun publishNeighborhoods(neighborhoods: BrokerNeighborhoods) {
        // false selects forSale and true selects sold. Each entry keeps its own name and count,
        // unlike the details screen, which passes a null count.
        val items = if (!isSold) {
            neighborhoods.forSale
        } else {
            neighborhoods.sold
        }.map {
            BrokerNeighborhood(brokerKey, brokerName, it.name, isSold, it.count)
        }
        _state.value = AdapterListState.Content(items)
    }

    override fun onCleared() = ViewUtils.dispose(disposable)

    fun onEnter() {}

    fun onExit() {}

    internal companion object {
        const val BROKER_KEY = "BROKER_KEY"
        const val BROKER_NAME = "BROKER_NAME"
        const val IS_SOLD = "IS_SOLD"
    }
}
