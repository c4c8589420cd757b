/*
 * Loads financial calculator categories from the repository as soon as the view model is created,
 * and exposes the result as LiveData. The state starts as Loading. It then becomes Content,
 * holding a flat list of headings and links, or Error, holding the failure. The subscription is
 * kept in disposable so that a new load or onCleared can cancel it.
 */
package com.melrerex.ui.mls.financialcalculators

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.MopDataRepository
import com.melrerex.ui.mls.financialcalculators.FinancialCalculatorsAdapterItem.Category
import com.melrerex.ui.mls.financialcalculators.FinancialCalculatorsAdapterItem.Link
import com.melrerex.ui.mls.financialcalculators.FinancialCalculatorsState.Content
import com.melrerex.ui.mls.financialcalculators.FinancialCalculatorsState.Error
import com.melrerex.ui.mls.financialcalculators.FinancialCalculatorsState.Loading
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class FinancialCalculatorsViewModel @Inject constructor(
    private val mlsRepository: MopDataRepository,
) : ViewModel() {

    private val mutableState = MutableLiveData<FinancialCalculatorsState>(Loading)
    val state: LiveData<FinancialCalculatorsState> get() = mutableState

    private var disposable: Disposable? = null

    init {
        loadCategories()
    }

    private fun loadCategories() {
        // Disposing any earlier subscription first stops an older request from writing state after
        // this one.
        ViewUtils.dispose(disposable)
        // setValue here and in both callbacks needs the main thread, which is why results are
        // observed on the main thread.
        mutableState.value = Loading
        disposable = mlsRepository
            .getFinancialCalculators()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { categories ->
                    val all = buildList<FinancialCalculatorsAdapterItem> {
                        // Each heading is followed by its links. For example, a category with two
                        // parseable links adds three items.
                        for (category in categories) {
                            add(Category(category.title))
                            for (calculator in category.links) {
                                // When parseUri gives null, that link is left out, but its
                                // category heading is still added even if every one of its links
                                // is skipped.
                                val url = ViewUtils.parseUri(calculator.link) ?: continue
                                add(Link(calculator.title, url))
                            }
                        }
                    }

                    mutableState.value = Content(all)
                },
                { error ->
                    AppHelpers.logError(error)
                    mutableState.value = Error(error)
                }
            )
    }

    override fun onCleared() {
        // Disposing here keeps the callbacks from setting state after the view model is cleared.
        ViewUtils.dispose(disposable)
    }
}
