/*
 * Loads one list of form items from the repository (designations, cultures or languages, picked by
 * the item type in saved state) and publishes a search-filtered list of adapter items, each marked
 * as selected or not. The user's choices are kept as positions in the unfiltered formItems list
 * and are stored in saved state. Loading, a query change, a toggle and a clear each end by calling
 * applyFilter, which rebuilds filteredItems from formItems, searchQuery and selectedIndices.
 * buildFilters turns the selected items into one comma-joined name and puts it in the Agents
 * filter slot that matches the item type. The load subscription is disposed in onCleared.
 */
package com.melrerex.ui.findapro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.FindAProRepository
import com.melrerex.dispose
import com.melrerex.normalize
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class FindAProFormItemSelectionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val findAProRepository: FindAProRepository
) : ViewModel() {

    companion object {
        const val ITEM_TYPE_KEY = "FIND_A_PRO_FORM_ITEM_TYPE"
        const val IS_NEW_SEARCH_KEY = "IS_NEW_SEARCH"
        const val SELECTED_ITEMS_KEY = "SELECTED_ITEMS"
    }

    /**
     * Both this key and IS_NEW_SEARCH_KEY must be in the saved state, or the !! throws while the
     * view model is being built.
     */
    private val formItemType: FindAProSectionType = savedStateHandle[ITEM_TYPE_KEY]!!
    private val isNewSearch: Boolean = savedStateHandle[IS_NEW_SEARCH_KEY]!!
    /**
     * Single selection follows isNewSearch only, so it is separate from what hasMultiSelect
     * reports.
     */
    private val isSingleSelection: Boolean = isNewSearch
    private var formItems: List<FindAProFormItem> = emptyList()
    /**
     * Backed by saved state with an empty default, so restored choices come back and the value is
     * never null. The indices point into formItems, not into the filtered list.
     */
    private val selectedIndices: MutableLiveData<List<Int>> =
        savedStateHandle.getLiveData(SELECTED_ITEMS_KEY, emptyList())
    private var disposable: Disposable? = null
    private var searchQuery: String = ""
    private val filteredItems: MutableLiveData<List<FindAProFormItemAdapterItem>> =
        MutableLiveData(emptyList())
    init {
        loadFormItems()
    }

    private fun loadFormItems() {
        // Each branch reads the same form data and keeps only the list for this item type.
        val getFormItems = when (formItemType) {
            FindAProSectionType.Designations ->
                findAProRepository.getFormData()
                    .map { it.designations }
            FindAProSectionType.Cultures ->
                findAProRepository.getFormData()
                    .map { it.cultures }
            FindAProSectionType.Languages ->
                findAProRepository.getFormData()
                    .map { it.languages }
        }
        // The load runs on an io thread and the result is delivered on the main thread, so
        // formItems is assigned on the main thread.
        disposable = getFormItems
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                formItems = items
                // Rebuilding here marks choices restored from saved state once the items exist.
                applyFilter()
            }, { e -> AppHelpers.logError(e) })
    }

    // Publishes the filtered list with postValue
    private fun applyFilter() {
        // withIndex runs before filter so each item keeps its index in formItems. For example,
        // with items [A, B, C], a query that matches only B and selection [1], the result is one
        // entry, B, marked selected.
        filteredItems.postValue(
            formItems
                .withIndex()
                .filter { it.value.shortName.orEmpty().contains(searchQuery, true) ||
                        it.value.fullName.orEmpty().contains(searchQuery, true) }
                .map {
                    FindAProFormItemAdapterItem(it.value, selectedIndices.value!!.contains(it.index))
                }
        )
    }

    fun onAttach() = Unit

    fun onDetach() = Unit

    override fun onCleared() {
        dispose(disposable)
    }

    /**
     * The cast hands out the list as read-only LiveData.
     */
    fun getFilteredItems() = filteredItems as LiveData<List<FindAProFormItemAdapterItem>>

    /**
     * Languages is the only type left out.
     */
    fun hasMultiSelect() = formItemType in
            listOf(FindAProSectionType.Designations, FindAProSectionType.Cultures)

    fun getSelectedIndices() = selectedIndices.value ?: emptyList()

    fun getFormItemType() = formItemType

    fun isNewSearch() = isNewSearch

    fun isSingleSelection() = isSingleSelection

    fun setSearchQuery(query: String) {
        // After trimming, an empty query matches every item, because contains("") is true.
        searchQuery = query.trim()
        applyFilter()
    }

    fun buildFilters(): FindAProFilters {
        val indices = getSelectedIndices()
        // Sorting keeps names in list order. For a selection of [2, 0], items 0 and 2 are joined
        // as "first,third". Designations use fullName and the other types use shortName. Items
        // whose normalized name is null are dropped.
        val name = formItems.slice(indices.sorted()).mapNotNull {
            if (formItemType == FindAProSectionType.Designations) {
                it.fullName.normalize()
            } else {
                it.shortName.normalize()
            }
        }.joinToString(",").normalize()
        // Only the argument that matches formItemType gets the name. The other two are null.
        return FindAProFilters.Agents(
            null,
            null,
            null,
            null,
            false,
            false,
            name.takeIf { formItemType == FindAProSectionType.Designations },
            name.takeIf { formItemType == FindAProSectionType.Cultures },
            name.takeIf { formItemType == FindAProSectionType.Languages }
        )
    }

    /**
     * Assigning .value is a LiveData setValue, so it has to run on the main thread.
     */
    fun clearSelection() {
        selectedIndices.value = emptyList()
        applyFilter()
    }

    fun toggleItem(findAProFormItem: FindAProFormItem) {
        // Found by equality in the full list, not in the filtered one.
        val index = formItems.indexOf(findAProFormItem)
        
        if (isSingleSelection) {
            // 单选模式：清除旧选择，只保留当前项
            selectedIndices.value = listOf(index)
        } else {
            // 否则根据选择状态加入或移除（多选体验）
            val currentList = selectedIndices.value!!
            // In multi-selection, toggling 2 in [0, 2] gives [0], and toggling 1 gives [0, 2, 1].
            selectedIndices.value = if (index in currentList) {
                currentList - index
            } else {
                currentList + index
            }
        }
        // Rebuilds the adapter items so their selected flags match the new indices.
        applyFilter()
    }
}
