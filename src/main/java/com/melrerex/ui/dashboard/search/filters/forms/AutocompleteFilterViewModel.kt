package com.melrerex.ui.dashboard.search.filters.forms

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.ListingSearchRepository
import com.melrerex.data.filters.SearchCriterion
import com.melrerex.ui.dashboard.search.filters.FiltersAutocompleteItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class AutocompleteFilterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val searchRepository: ListingSearchRepository
) : ViewModel() {

    companion object {

        const val FILTER_ID_KEY = "FILTER_ID"

        const val SELECTED_VALUES_KEY = "SELECTED_VALUES"
    }

    private var disposable: Disposable? = null

    /**
     * The filter id must be in the saved state; if it is missing, building this view model throws.
     */
    val filterType = savedStateHandle.get<SearchCriterion>(FILTER_ID_KEY)!!

    private val mutableSelectedValues =
        savedStateHandle.getLiveData<List<FiltersAutocompleteItem>>(SELECTED_VALUES_KEY, emptyList())

    private var searchResults = listOf<FiltersAutocompleteItem>()

    private val mutableFilteredResults = MutableLiveData<List<FiltersAutocompleteItem>>(emptyList())

    val selectedValues: LiveData<List<FiltersAutocompleteItem>>
        get() = mutableSelectedValues

    val filteredResults: LiveData<List<FiltersAutocompleteItem>>
        get() = mutableFilteredResults

    private fun updateFilteredResults() {
        // Never null: the saved-state LiveData starts as an empty list and is only ever given
        // lists.
        val selectedValues = mutableSelectedValues.value!!
        // Items already selected are hidden from the results, matched by FiltersAutocompleteItem
        // equality.
        mutableFilteredResults.value = searchResults.filter { it !in selectedValues }
    }

    override fun onCleared() {
        ViewUtils.disposeSafely(disposable)
    }

    fun removeSelectedItem(searchItem: FiltersAutocompleteItem) {
        mutableSelectedValues.value = mutableSelectedValues.value!! - searchItem
        updateFilteredResults()
    }

    /**
     * Add custom values the same way we'd select an item from the search results. Unlike items
     * from a search query, we don't provide a separate display value. We add them as-is.
     */
    fun addCustomValue(value: String) {
        // Assert basic validity prior to selecting using the custom entry.
        when (filterType) {
            SearchCriterion.ZipCodes -> {
                // A zip code must be exactly five digits. For example "12345" is kept, while
                // "1234" and "1234a" are dropped.
                if (value.length != 5 ||
                    !TextUtils.isDigitsOnly(value)
                ) {
                    // Invalid custom zip code value entered, drop it on the floor.
                    return
                }
            }
            else -> {
                if (value.isBlank()) {
                    // Blank values are invalid generally.
                    return
                }
            }
        }
        selectItem(FiltersAutocompleteItem(value, value))
    }

    fun searchAutocomplete(query: String) {
        // Disposing the previous request first stops a slower, older response from overwriting
        // results for a newer query.
        ViewUtils.disposeSafely(disposable)
        // Results are cleared straight away so nothing from the previous query shows while the new
        // one loads. A blank query leaves the list empty.
        searchResults = emptyList()
        updateFilteredResults()

        if (query.isBlank()) {
            return
        }

        // Any filter type other than these three throws on a non-blank query.
        disposable = when (filterType) {
            SearchCriterion.ZipCodes -> queryZipCodes(query)
            SearchCriterion.Cities -> queryCities(query)
            SearchCriterion.Subdivisions -> querySubdivisions(query)
            else -> throw NotImplementedError("Filter (${filterType.name}) not supported in autocomplete query.")
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ results ->
                searchResults = results.map { FiltersAutocompleteItem(it, it) }
                // This runs on the main thread because of observeOn, which setting a LiveData
                // value requires.
                updateFilteredResults()
            }, { AppHelpers.logError(it) })
    }

    fun selectItem(searchItem: FiltersAutocompleteItem) {
        mutableSelectedValues.value!!.let { currentValues ->
            // Make it so that selected items are at the end of the list to
            // maintain selection ordering in the selected values.
            mutableSelectedValues.value = (currentValues + searchItem).distinct()
            updateFilteredResults()
        }
    }

    private fun queryZipCodes(query: String): Single<List<String>> {
        return searchRepository.getLookupZipCodes(query)
            .map { lookupZipCodes ->
                lookupZipCodes.map { it.zipCode.toString() }
            }
    }

    private fun queryCities(query: String): Single<List<String>> {
        return searchRepository.getQueryCities(query)
            .map { cities ->
                cities.map { it.city }
            }
    }

    /**
     * Subdivision search is not supported; this always yields no results, leaving only
     * selected or custom entered values.
     */
    private fun querySubdivisions(query: String): Single<List<String>> {
        return Single.just(emptyList())
    }
}
