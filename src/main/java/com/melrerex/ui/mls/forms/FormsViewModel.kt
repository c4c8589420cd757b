/*
 * Loads the form list and the ids of saved forms at creation, then rebuilds the adapter items from
 * that cached data whenever the filter, query or saved set changes. The selected filter and query
 * live in SavedStateHandle, so they survive process death, while the list itself is fetched again.
 * Each rebuild posts a Content state with the query, items and filter. loadForms posts Idle first
 * and posts Error on failure.
 */
package com.melrerex.ui.mls.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Form
import com.melrerex.androidapp.R
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.FormRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class FormsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val formsRepository: FormRepository
) : ViewModel() {

    companion object {
        private const val FILTER_SELECTED_KEY = "FILTER_SELECTED"
        private const val QUERY_KEY = "QUERY"
    }

    private var formsSubscription: Disposable? = null
    private var filterSubscription: Disposable? = null

    private var forms = listOf<Form>()
    /**
     * Mutable so setFormSaved can change it locally without a reload; each reload replaces it.
     */
    private var savedFormIds = mutableListOf<Int>()

    private val uiState = MutableLiveData<UiState>(UiState.Idle)
    private val progress = MutableLiveData(0)

    /**
     * The first option is the all-forms default. It is used when no filter is saved, and
     * buildItems compares against it to choose the item layout.
     */
    private val filterOptions = listOf(
        FilterOption("all_forms", R.string.forms_all),
        FilterOption("tar", R.string.forms_tar),
        FilterOption("har", R.string.forms_local_association),
        FilterOption("trec", R.string.forms_trec)
    )

    init {
        loadForms()
    }

    private fun doNothing() {
    }

    override fun onCleared() {
        ViewUtils.dispose(formsSubscription)
        ViewUtils.dispose(filterSubscription)
    }

    private fun saveFilter(filter: FilterOption) {
        savedStateHandle.set(FILTER_SELECTED_KEY, filter)
    }

    private fun readSelectedFilter(): FilterOption {
        return savedStateHandle.get<FilterOption>(FILTER_SELECTED_KEY) ?: filterOptions.first()
    }

    private fun saveQuery(query: String?) {
        savedStateHandle.set(QUERY_KEY, query)
    }

    private fun readQuery(): String? {
        return savedStateHandle.get(QUERY_KEY)
    }

    private fun buildItems() {
        val items = mutableListOf<FormsAdapterItem>()

        val query = readQuery()

        // With no query and the first filter, only saved forms are listed, under filter buttons
        // and a category header, and every item is marked saved.
        if (query.isNullOrBlank() && readSelectedFilter() == filterOptions.first()) {
            // All forms screen, no search, no filters
            items.add(FormsAdapterItem.FilterButtons)
            items.add(FormsAdapterItem.Category(R.string.order_forms))
            forms
                .filter { savedFormIds.contains(it.id) }
                .forEach { form -> items.add(FormsAdapterItem.Form(form, savedFormIds.contains(form.id))) }
        } else {
            // Search or category filter
            forms.forEach { form ->
                if (readSelectedFilter() == filterOptions.first()) {
                    // Name matching ignores case.
                    if (form.formName.contains(readQuery() ?: "", true)) {
                        items.add(FormsAdapterItem.Form(form, savedFormIds.contains(form.id)))
                    }
                } else {
                    // Other filters need both a case-insensitive name match and a category equal
                    // to the filter's value, also ignoring case; for example, the tar option
                    // matches a category of "TAR".
                    if (form.formName.contains(readQuery() ?: "", true) && form.category.equals(
                            readSelectedFilter().value,
                            true
                        )
                    ) {
                        items.add(FormsAdapterItem.Form(form, savedFormIds.contains(form.id)))
                    }
                }
            }
        }

        uiState.value = UiState.Content(readQuery() ?: "", items.toList(), readSelectedFilter())
    }

    fun loadForms() {
        ViewUtils.dispose(formsSubscription)
        // Idle replaces any earlier Content until the new list or an error arrives.
        uiState.value = UiState.Idle

        formsSubscription = formsRepository.getFormList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                forms = list.forms
                savedFormIds = list.savedList.toMutableList()

                buildItems()
            }, { throwable ->
                AppHelpers.logError(throwable)
                uiState.value = UiState.Error(throwable)
            })
    }

    fun getUiState(): LiveData<UiState> = uiState

    fun getProgress(): LiveData<Int> = progress

    fun getFilterOptions(): List<FilterOption> = filterOptions

    fun getSelectedFilter(): FilterOption {
        return readSelectedFilter()
    }

    /**
     * Choosing a filter clears the query, and search resets the filter to the first option, so at
     * most one of the two is active at a time.
     */
    fun selectFilter(filterOption: FilterOption) {
        saveFilter(filterOption)
        saveQuery(null)
        buildItems()
    }

    fun search(query: String?) {
        saveFilter(filterOptions.first())
        // The query is trimmed so that leading or trailing spaces don't affect the name match; for
        // example, " lease " is matched as "lease".
        saveQuery(query?.trim())
        buildItems()
    }

    fun setFormSaved(form: Form, saved: Boolean) {
        if (saved) {
            savedFormIds.add(form.id)
        } else {
            // Integer.valueOf makes this remove(element) rather than remove(index); passing the
            // Int would delete by position. Adding an id that is already present duplicates it,
            // and one remove takes out only one copy.
            savedFormIds.remove(Integer.valueOf(form.id))
        }
        buildItems()
    }
}
