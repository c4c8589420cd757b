/*
 * Marks a batch of listings as not interested as soon as the view model is built, using MLS
 * numbers and a sold flag read from saved state. The init block chooses the path. With no numbers
 * it only asks for confirmation. Otherwise it may first flag a toast, then call the repository on
 * the io scheduler. The result comes back on the main thread and becomes Success or OnFailure.
 */
package com.melrerex.ui.dashboard.favorites.notinterested

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.melrerex.disposeSafely
import com.melrerex.data.NotInterestedRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class AddListingsToNotInterestedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val notInterestedRepository: NotInterestedRepository
) : ViewModel() {

    companion object {
        const val MLS_NUMBERS_KEY = "MLS_NUMBERS"
        const val HAD_SOLD_KEY = "HAD_SOLD"
    }

    /**
     * Missing keys fall back to false and an empty list, so an empty SavedStateHandle leads to the
     * confirmation path.
     */
    private val hadPreviouslySoldListings = savedStateHandle.get<Boolean>(HAD_SOLD_KEY) ?: false
    private val mlsNumbers = savedStateHandle.get<List<String>>(MLS_NUMBERS_KEY) ?: emptyList()

    private val _state = MutableLiveData<AddListingsState>(AddListingsState.Idle)
    val state: LiveData<AddListingsState>
        get() = _state

    private var deleteUpdates: Disposable? = null

    init {
        if (mlsNumbers.isEmpty()) _state.value = AddListingsState.ShowConfirmation
        else {
            if (hadPreviouslySoldListings) _state.value = AddListingsState.ShowToast
            markNotInterested()
        }
    }

    private fun markNotInterested() {
        // The old subscription goes to disposeSafely before the field is overwritten, because
        // overwriting would drop the only reference to it.
        deleteUpdates.disposeSafely()
        deleteUpdates = notInterestedRepository.markNotInterested(mlsNumbers)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _state.value = AddListingsState.Success
                },
                { error ->
                    _state.value = AddListingsState.OnFailure(error)
                }
            )
    }

    override fun onCleared() {
        deleteUpdates.disposeSafely()
    }

    /**
     * Only sets the state back to Idle; the repository is not called again here.
     */
    fun retry() {
        _state.value = AddListingsState.Idle
    }
}
