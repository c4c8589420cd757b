/*
 * Sends a lead callback request through the repository and reports it through two LiveData
 * streams: a progress message resource, and a Refresh, Dismiss or error event. Only one request is
 * kept at a time, and it is disposed when the ViewModel is cleared.
 */
package com.melrerex.ui.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.androidapp.R
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.FindAProRepository
import com.melrerex.dispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ContactAgentBottomSheetViewModel @Inject constructor(private val repository: FindAProRepository) :
    ViewModel() {
    private var disposable: Disposable? = null

    private val _state: MutableLiveData<DetailsToastEvent> =
        MutableLiveData(DetailsToastEvent.Refresh)
    val state: LiveData<DetailsToastEvent> = _state

    // Holds the string resource of the progress message, 0 when no request is running
    private val _progress = MutableLiveData<Int?>(null)
    val progress: LiveData<Int?> = _progress

    override fun onCleared() {
        dispose(disposable)
    }

    fun contactAgent(
        accountId: Int,
        phoneNumber: String,
        message: String?
    ) {
        // Cancels any earlier request, so only the newest one can emit a result.
        dispose(disposable)
        disposable = repository.requestLeadCallback(accountId, phoneNumber, message)
            .doOnSubscribe {
                // These callbacks come before subscribeOn and observeOn, so they run on the io
                // thread and must use postValue.
                _progress.postValue(R.string.sending_request)
            }
            .doFinally {
                _progress.postValue(0)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // After observeOn these callbacks run on the main thread, so value can be set
                    // directly.
                    _state.value = DetailsToastEvent.Dismiss
                },
                { error ->
                    AppHelpers.logError(error)
                    _state.value =
                        DetailsToastEvent.ShowErrorToast(error, R.string.generic_error_message)
                }
            )
    }

    fun resetState() {
        // LiveData hands its last value to new observers, so resetting keeps a Dismiss or error
        // from being delivered twice.
        _state.value = DetailsToastEvent.Refresh
    }
}
