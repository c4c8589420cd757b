/*
 * Loads a listing's archive as soon as the view model is built and publishes Loading, then Content
 * with the result and optional link, or Error. The request runs on the io scheduler, results
 * arrive on the main thread, and the subscription is released when the view model is cleared.
 */
package com.melrerex.ui.details.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ListingAgentView
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.ListingApi
import com.melrerex.dispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ArchiveReportViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val listingDetailsRepository: ListingApi,
) : ViewModel() {

    private var disposable: Disposable? = null
    /**
     * Must be present in saved state; a missing value throws during construction.
     */
    private val harId = savedStateHandle.get<Int>(HAR_ID_KEY)!!
    private val mlsOrgId = savedStateHandle.get<Int>(MLS_ORG_ID_KEY)!!
    /**
     * May be null and is passed unchanged into Content.
     */
    private val matrixLink = savedStateHandle.get<ListingAgentView.Link>(MATRIX_LINK_KEY)
    private val _state = MutableLiveData<ListingArchiveState>(ListingArchiveState.Loading)
    val state: LiveData<ListingArchiveState>
        get() = _state

    /**
     * Runs after the property initializers above, so the ids and _state exist before loading
     * starts.
     */
    init {
        loadArchive()
    }

    private fun loadArchive() {
        dispose(disposable)
        disposable = listingDetailsRepository.getListingArchive(harId, mlsOrgId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Setting value directly works because observeOn delivers on the main thread.
                _state.value = ListingArchiveState.Content(it, matrixLink)
            }, {
                AppHelpers.logError(it)
                _state.value = ListingArchiveState.Error(it)
            })
    }

    override fun onCleared() {
        dispose(disposable)
    }

    fun isMlsOrgIdSeven() = mlsOrgId == 7

    companion object {
        const val HAR_ID_KEY = "HAR_ID"
        const val MLS_ORG_ID_KEY = "MLS_ORG_ID"
        const val MATRIX_LINK_KEY = "MATRIX_LINK"
    }
}
