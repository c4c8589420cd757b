/*
 * Loads the find-a-pro form categories once, when the view model is created, and exposes them as
 * LiveData that starts as an empty list. The single subscription is kept so that onCleared can
 * cancel a load that is still running.
 */
package com.melrerex.ui.findapro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.logError
import com.melrerex.data.FindAProRepository
import com.melrerex.dispose
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class AffiliatesTabViewModel @Inject constructor(
    private val findAProRepository: FindAProRepository,
) : ViewModel() {

    private var disposable: Disposable? = null

    private val categories = MutableLiveData<List<FindAProFormItem>>(emptyList())
    fun getCategories(): LiveData<List<FindAProFormItem>> = categories

    init {
        loadCategories()
    }

    private fun loadCategories() {
        // Disposing first means a repeated load never leaves two subscriptions writing to
        // categories.
        disposable?.dispose()
        disposable = findAProRepository.getFormItems()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(categories::postValue, CategoriesErrorHandler)
    }

    /**
     * Failures are only logged, and categories keeps its current value, which is empty if nothing
     * has loaded yet.
     */
    private object CategoriesErrorHandler : Consumer<Throwable> {
        override fun accept(error: Throwable) = error.logError()
    }

    override fun onCleared() {
        disposable?.dispose()
    }
}
