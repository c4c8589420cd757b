/*
 * Loads the details of one listing, looked up by its MLS number, as soon as the ViewModel is
 * created, and reports the outcome through a single event LiveData. On success it emits
 * FinishAfterSuccess, carrying the listing's number, id, note, folders and alert, with a null
 * number or note replaced by an empty string. On failure it logs the error, emits an error toast
 * and then Dismiss.
 */
package com.melrerex.ui.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.ListingApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

class OpenFavoriteFoldersManagementViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val listingDetailsRepository: ListingApi
) : ViewModel() {
    private val state = MutableLiveData<FavoriteFoldersEvent>(FavoriteFoldersEvent.None)
    private val mlsNumber = savedStateHandle.get<String>(MLS_NUMBER_ARG)!!
    private var disposable: Disposable? = null

    val stateLiveData: LiveData<FavoriteFoldersEvent> = state

    init {
        loadListingDetails()
    }

    private fun loadListingDetails() {
        ViewUtils.disposeSafely(disposable)
        disposable = listingDetailsRepository.getListingDetailsByKey(false, mlsNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                state.value = FavoriteFoldersEvent.FinishAfterSuccess(
                    it.mlsNumber.orEmpty(),
                    it.id,
                    it.bookmarkNote.orEmpty(),
                    it.bookmarkFolders,
                    it.bookmarkAlert
                )
            }, {
                AppHelpers.logError(it)
                // setValue dispatches synchronously on the main thread, so active observers
                // receive the toast event before Dismiss replaces it.
                state.value =
                    FavoriteFoldersEvent.ShowErrorToast(it, R.string.loadingListingFailed)
                state.value = FavoriteFoldersEvent.Dismiss
            })
    }

    override fun onCleared() {
        ViewUtils.disposeSafely(disposable)
    }

    /**
     * Only resets the event to None; it does not start a new request.
     */
    fun retry() {
        state.value = FavoriteFoldersEvent.None
    }

    companion object {
        const val MLS_NUMBER_ARG = "MLS_NUMBER"
    }
}
