/*
 * Keeps the affiliate search form in LiveData saved through SavedStateHandle and turns it into a
 * FindAProFilters.Affiliates query. Construction fetches category items on an IO thread and merges
 * them in on the main thread, and each mutator writes a copy that changes one field.
 */
package com.melrerex.ui.findapro.affiliates

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.FindAProRepository
import com.melrerex.dispose
import com.melrerex.nullIfBlank
import com.melrerex.ui.findapro.FindAProFilters
import com.melrerex.ui.findapro.FindAProFormItem
import com.melrerex.ui.findapro.FindAProFormItemAdapterItem
import com.melrerex.ui.findapro.location.LocationFilter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class AffiliatesFiltersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val findAProRepository: FindAProRepository
) : ViewModel() {
    /**
     * Seeded with an empty form when nothing is saved, so value is non-null and the !! reads below
     * rely on it.
     */
    val formState = savedStateHandle.getLiveData(FORM_STATE_KEY, SearchAffiliatesFormState())

    private var categoriesSubscription: Disposable? = null

    init {
        loadCategories()
    }

    private fun loadCategories() {
        // Results arrive on the main thread, where LiveData.value may be set; on error
        // ErrorConsumer only logs and the items stay unchanged.
        categoriesSubscription = findAProRepository.getFormItems()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ categories -> formState.value = formState.value!!.copy(categoriesItems = categories) }, ErrorConsumer)
    }

    override fun onCleared() {
        // Stops the fetch so its callback cannot write state after clearing.
        dispose(categoriesSubscription)
    }

    fun buildFilters(): FindAProFilters {
        val state = formState.value!!
        // Only the matching location variant fills a field: City sets city, ZipCode sets zipCode,
        // and Null leaves both null. Selected names are comma-joined, for example
        // "Plumbing,Roofing".
        return FindAProFilters.Affiliates(
            name = null,
            city = (state.locationFilter as? LocationFilter.City)?.city,
            zipCode = (state.locationFilter as? LocationFilter.ZipCode)?.zipCode,
            category = state.categoryNames().joinToString(",").nullIfBlank()
        )
    }

    fun getCategorySelection() = formState.value!!.categoriesSelection

    fun getCategoryItems(): List<FindAProFormItemAdapterItem> {
        val state = formState.value!!
        // Selection is stored as indices, so an item is selected when its position is in
        // categoriesSelection.
        return state.categoriesItems.mapIndexed { index, item ->
            FindAProFormItemAdapterItem(
                item = item,
                isSelected = formState.value!!.categoriesSelection.contains(index)
            )
        }
    }

    fun clearFilters() {
        // Resets location and categories but keeps the loaded items.
        formState.value = formState.value!!.copy(
            locationFilter = LocationFilter.Null,
            categoriesSelection = emptyList()
        )
    }

    fun getFormState(): LiveData<SearchAffiliatesFormState> {
        return formState
    }

    fun getLocationFilter() = formState.value!!.locationFilter

    fun onResetClicked() {

    }

    fun onSearchClicked() {

    }

    fun selectCategory(findAProFormItem: FindAProFormItem) {
        val state = formState.value!!
        val itemIndex = state.categoriesItems.indexOf(findAProFormItem)
        // Replaces the whole selection, so one category is selected at a time.
        formState.value = formState.value!!.copy(categoriesSelection = listOf(itemIndex))
    }

    fun setLocationFilter(locationFilter: LocationFilter) {
        formState.value = formState.value!!.copy(locationFilter = locationFilter)
    }

    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) = AppHelpers.logError(t)
    }

    companion object {
        private const val FORM_STATE_KEY = "FORM_STATE"
    }
}
