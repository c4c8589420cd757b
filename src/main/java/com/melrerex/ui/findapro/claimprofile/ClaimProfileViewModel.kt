/*
 * Runs a TREC-number lookup for claiming a profile and exposes the outcome as LiveData. search
 * rejects short input, cancels any earlier lookup, then runs the repository check on an io thread.
 * Success posts OnSucceeded with a URL built from the number, and failure is logged and posted as
 * ShowErrorToast. progressVisibility carries a string resource id while the lookup runs and 0
 * otherwise, and reset returns the state to Idle.
 */
package com.melrerex.ui.findapro.claimprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.response.HARResponse
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.FindAProRepository
import com.melrerex.ui.findapro.claimprofile.ClaimProfileState.Idle
import com.melrerex.ui.findapro.claimprofile.ClaimProfileState.OnSucceeded
import com.melrerex.ui.findapro.claimprofile.ClaimProfileState.ShowErrorToast
import com.melrerex.ui.findapro.claimprofile.ClaimProfileState.TooShort
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import javax.inject.Inject

@HiltViewModel
class ClaimProfileViewModel @Inject constructor(
    private val findAProRepository: FindAProRepository
) : ViewModel() {

    /**
     * Starts at Idle, so observers get a defined state before any search.
     */
    private val mutableState = MutableLiveData<ClaimProfileState>(Idle)
    val state: LiveData<ClaimProfileState> = mutableState

    // Holds a progress resource id while a search runs, 0 otherwise.
    private val mutableProgress = MutableLiveData(0)
    val progressVisibility: LiveData<Int> = mutableProgress

    private var searchDisposable: Disposable? = null

    /**
     * Disposing here stops a running lookup from posting into a cleared view model.
     */
    override fun onCleared() = ViewUtils.dispose(searchDisposable)

    fun reset() {
        mutableState.postValue(Idle)
    }

    private fun hideProgress() {
        mutableProgress.postValue(0)
    }

    fun search(trecNumber: String) {
        // Cancels the previous lookup first, even when the new input is rejected, so a stale
        // response cannot overwrite the newer state.
        ViewUtils.dispose(searchDisposable)

        // For example, "12" has length 2, so TooShort is posted and the repository is never
        // called.
        if (trecNumber.length < 3) {
            mutableState.postValue(TooShort)
            return
        }

        searchDisposable = findAProRepository.verifyTrecNumber(trecNumber)
            .doOnSubscribe {
                // Cleared again in doFinally, which runs on success, error and disposal. Runs on
                // the io thread the lookup is subscribed on, so the value is posted.
                mutableProgress.postValue(R.string.claimProfileProgress)
            }
            .doFinally { hideProgress() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _: HARResponse ->
                    mutableProgress.postValue(0)
                    // The number is inserted as-is through %s, so "1234" ends the query with
                    // trec=1234.
                    val url = String.format("https://www.realty.example/agentmax?appview=1&trec=%s", trecNumber)
                    mutableState.postValue(OnSucceeded(url))
                },
                {
                    AppHelpers.logError(it)
                    mutableState.postValue(ShowErrorToast(it))
                }
            )
    }

}
