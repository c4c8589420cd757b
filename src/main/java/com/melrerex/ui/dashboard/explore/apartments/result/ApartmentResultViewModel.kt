/*
 * Runs the apartment search for the filter params passed to the fragment and publishes each
 * outcome as a LiveData state. The first search starts as soon as the view model is built. Each
 * later search comes from selectSortOption, which rewrites the sort value in the params before
 * searching again. Only the latest subscription is kept, and it is released when the view model is
 * cleared.
 */
package com.melrerex.ui.dashboard.explore.apartments.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ApartmentFilterParams
import com.melrerex.Utils.logError
import com.melrerex.data.ApartmentRepository
import com.melrerex.dispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ApartmentResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: ApartmentRepository,
) : ViewModel() {

    companion object {
        const val FILTER_PARAMS_KEY = "FILTER_PARAMS"
    }

    /**
     * Holds the running search subscription; it is replaced on every load and released in
     * onCleared.
     */
    private var disposable: Disposable? = null

    private val mutableState = MutableLiveData<ApartmentsResultState>()

    val state: LiveData<ApartmentsResultState> get() = mutableState

    val sortOptions: List<ApartmentListingsSortOption> = listOf(
        ApartmentListingsSortOption(
            label = "Name",
            value = "name",
        ),
        ApartmentListingsSortOption(
            label = "Lease Price (Low to High)",
            value = "minrent",
        ),
        ApartmentListingsSortOption(
            label = "Lease Price (Hight to Low)",
            value = "maxrent",
        ),
        ApartmentListingsSortOption(
            label = "Square Feet (Small to Big)",
            value = "minsize",
        ),
        ApartmentListingsSortOption(
            label = "Square Feet (Big to Small)",
            value = "maxsize",
        ),
    )

    /**
     * Read from saved state under FILTER_PARAMS_KEY; the !! throws during construction if the key
     * is missing, and afterwards only selectSortOption reassigns it.
     */
    var filterParams: ApartmentFilterParams? = savedStateHandle.get<ApartmentFilterParams>(FILTER_PARAMS_KEY)!!
        private set

    init {
        loadListings()
    }

    private fun loadListings() {
        dispose(disposable)
        // Searches on the io scheduler and delivers results on the main thread, where setting a
        // LiveData value is required.
        disposable = repository.searchApartments(filterParams!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                mutableState.value = ApartmentsResultState.Content(
                    apartments = result.listingContainers,
                    total = result.total,
                )
            }, { error ->
                logError(error)
                mutableState.value = ApartmentsResultState.Error(
                    error = error,
                )
            })
    }

    override fun onCleared() {
        dispose(disposable)
    }

    fun selectSortOption(index: Int) {
        // An index outside 0..4 throws; index 1, for instance, sets the sort to "minrent" before
        // the reload.
        filterParams = filterParams?.copy(sort = sortOptions[index].value)
        loadListings()
    }
}
