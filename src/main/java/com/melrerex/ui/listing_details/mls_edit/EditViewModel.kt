/*
 * Submits an edited form for a listing number through the matrix repository and exposes two
 * LiveData values: a saving flag for progress and an UpdateState that moves from Idle to Success
 * or ShowError. Starting a new submit disposes any save still in flight, and resetState puts the
 * state back to Idle.
 */
package com.melrerex.ui.listing_details.mls_edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.response.HARResponse
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.MatrixRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class EditViewModel @Inject constructor(
    private val matrixRepository: MatrixRepository,
) : ViewModel() {

    private var saveDisposable: Disposable? = null

    private val stateLiveData = MutableLiveData<UpdateState>(UpdateState.Idle)
    private val savingLiveData = MutableLiveData<Boolean>(false)

    override fun onCleared() {
        ViewUtils.disposeSafely(saveDisposable)
    }

    fun getState(): LiveData<UpdateState> = stateLiveData
    fun getSaving(): LiveData<Boolean> = savingLiveData

    fun resetState() {
        stateLiveData.value = UpdateState.Idle
    }

    fun submitEdit(
        mlsNum: String,
        action: String,
        fields: Map<String, String>,
    ) {
        ViewUtils.disposeSafely(saveDisposable)

        // The doOnSubscribe, doOnError and doFinally hooks sit above subscribeOn, so they run on
        // the io thread, which is why they use postValue rather than setting value. doFinally also
        // runs when the save is disposed, so a cancelled save clears the flag.
        saveDisposable = matrixRepository.submitForm(mlsNum, action, fields)
            .doOnSubscribe { savingLiveData.postValue(true) }
            .doOnError { savingLiveData.postValue(false) }
            .doFinally { savingLiveData.postValue(false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: HARResponse ->
                savingLiveData.value = false
                stateLiveData.value = UpdateState.Success
            }, { error ->
                AppHelpers.logError(error)
                stateLiveData.value = UpdateState.ShowError(error)
            })
    }
}
