/*
 * Keeps two independent streams of state, one for the mortgage FAQs and one for the dictionary
 * search, each exposed as read-only LiveData. FAQs load as soon as the ViewModel is built, on an
 * IO thread with results delivered on the main thread. A successful load becomes a Content state
 * carrying the sort label and value array resources plus a selected sort index. A reload skips the
 * Loading state. A new dictionary search replaces any running search, and resetDictionary returns
 * that state to Idle. Each stream keeps its own Disposable so that onCleared can cancel both.
 */
package com.melrerex.ui.mortgage.mortgage_more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.dispose
import com.melrerex.data.MortgageRepository
import com.melrerex.androidapp.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class MortgageMoreViewModel @Inject constructor(mortgageCalculatorRepository: MortgageRepository) :
  ViewModel() {

  /**
   * The FAQ slot. Starting a FAQ load disposes whatever FAQ subscription ran before.
   */
  private var disposable: Disposable? = null

  /**
   * Holds the current dictionary search; starting a new search disposes the previous one, so a
   * slow earlier result cannot overwrite a newer one.
   */
  private var dictionaryDisposable: Disposable? = null

  private val repository = mortgageCalculatorRepository

  private val mutableMoreState: MutableLiveData<MortgageMoreState> =
    MutableLiveData(MortgageMoreState.Loading)
  val moreState: LiveData<MortgageMoreState>
    get() = mutableMoreState

  private val mutableDictionaryState: MutableLiveData<DictionaryState> =
    MutableLiveData(DictionaryState.Idle)
  val dictionaryState: LiveData<DictionaryState>
    get() = mutableDictionaryState

  init {
    loadFaqs()
  }

  /**
   * With isInitialLoad false, the current Content or Error stays on screen while the reload runs,
   * until the new result or failure replaces it.
   */
  private fun loadFaqs(isInitialLoad: Boolean = true) {
    dispose(disposable)

    if (isInitialLoad) {
      mutableMoreState.value = MortgageMoreState.Loading
    }

    disposable = repository.getMoreFaqs()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          // 0 is the starting sort selection, later replaced through updateLoadedIndex; a reload
          // keeps the current selection.
          mutableMoreState.value = MortgageMoreState.Content(
            it,
            R.array.mortgage_dictionary_sort_labels,
            R.array.mortgage_dictionary_sort_values,
            (mutableMoreState.value as? MortgageMoreState.Content)?.sortSelectedIndex ?: 0
          )
        },
        {
          AppHelpers.logError(it)

          mutableMoreState.value = MortgageMoreState.Error(it)
        }
      )
  }

  override fun onCleared() {
    dispose(disposable)
    dispose(dictionaryDisposable)
  }

  fun searchDictionary(query: String) {
    dispose(dictionaryDisposable)

    // A blank query cancels the running search but leaves the last dictionary state as it is; only
    // resetDictionary returns it to Idle.
    if (query.isBlank()) return

    dictionaryDisposable = repository.getDictionary(query)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          mutableDictionaryState.value = DictionaryState.LoadDictionary(it)
        },
        {
          AppHelpers.logError(it)

          mutableDictionaryState.value = DictionaryState.Error(it)
        }
      )
  }

  fun resetDictionary() {
    mutableDictionaryState.value = DictionaryState.Idle
  }

  fun reloadFaqs() {
    loadFaqs(isInitialLoad = false)
  }

  /**
   * Update sort selected index of the [mutableMoreState] content
   */
  fun updateLoadedIndex(index: Int) {
    // Before the first successful load, or after an error, the index is dropped, because only
    // Content carries one.
    val content = mutableMoreState.value

    if (content is MortgageMoreState.Content) {
      mutableMoreState.value = content.copy(sortSelectedIndex = index)
    }
  }
}
