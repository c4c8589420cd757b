/*
 * Fetches an edit link on request and turns the result into effects: OpenWebPage on success or
 * ShowErrorToast on failure. Dismiss is the initial state, and resetState restores it once an
 * effect has been handled. While a request runs, progress holds a string resource id, and 0 means
 * idle.
 */
package com.melrerex.ui.mls.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.response.HARResponse
import com.melrerex.Utils.AppHelpers
import com.melrerex.dispose
import com.melrerex.parseUri
import com.melrerex.data.MatrixRepository
import com.melrerex.androidapp.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class EditListingsOptionsViewModel @Inject constructor(private val matrixRepository: MatrixRepository) :
    ViewModel() {

    private val _state = MutableLiveData<ChooseListingEffect>(ChooseListingEffect.Dismiss)
    val state: LiveData<ChooseListingEffect>
        get() = _state

    private val _progress = MutableLiveData(0)
    val progress: LiveData<Int>
        get() = _progress

    private var subscription: Disposable? = null

    override fun onCleared() {
        dispose(subscription)
    }

    fun resetState() {
        _state.value = ChooseListingEffect.Dismiss
    }

    fun requestEditLink() {
        // Only the latest request can deliver a result.
        dispose(subscription)

        subscription = matrixRepository
            .getEditLink()
            .doOnSubscribe { _progress.postValue(R.string.label_loading) }
            .doFinally { _progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleResponse, ::handleError)
    }

    private fun handleResponse(editLinkResponse: HARResponse) {
        // Set directly on the main thread so progress is already 0 when the effect is published,
        // without waiting for the posted doFinally value.
        _progress.value = 0
        val editLink = parseUri(editLinkResponse.url)!!
        _state.value = ChooseListingEffect.OpenWebPage(editLink)
    }

    private fun handleError(error: Throwable) {
        AppHelpers.logError(error)
        _state.value =
            ChooseListingEffect.ShowErrorToast(error, R.string.error_could_not_find_user_record)
    }
}
