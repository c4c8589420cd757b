/*
 * Holds the state of one form's detail screen. The form and its saved flag come from
 * SavedStateHandle, and the screen observes the details, one-shot events and a progress message
 * id. toggleSave picks save or unsave from the current flag, and shareUrl asks for a short link.
 * All three requests share one Disposable, so starting any of them disposes the one still running.
 * Each request posts a progress id on subscribe and 0 when it ends, and an event stays set until
 * resetState puts Dismiss back.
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
import com.melrerex.data.ShareService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class FormDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val formsRepository: FormRepository,
    private val shortUrlRepository: ShareService
) : ViewModel() {

    companion object {
        const val FORM_KEY = "FORM"
        const val IS_SAVED_KEY = "IS_SAVED"
    }

    /**
     * Both keys must be present in the saved state; if either is missing, construction throws.
     */
    private val form = savedStateHandle.get<Form>(FORM_KEY)!!
    private var saved = savedStateHandle.get<Boolean>(IS_SAVED_KEY)!!

    private val detailsState = MutableLiveData<FormDetailsStateModel>()
    /**
     * Starts as Dismiss, which is also the value resetState restores.
     */
    private val events = MutableLiveData<CommonConfig>(CommonConfig.Dismiss)
    // Resource id of the progress message, 0 when nothing is in progress
    private val progress = MutableLiveData(0)
    private var requestDisposable: Disposable? = null

    init {
        postDetailsState()
    }

    private fun postDetailsState() {
        detailsState.value = FormDetailsStateModel(
            form = form,
            isSaved = saved
        )
    }

    private fun saveForm() {
        // Cancels any save, unsave or share still in flight, since all three write to
        // requestDisposable.
        ViewUtils.dispose(requestDisposable)
        // postValue is used in doOnSubscribe and doFinally because those callbacks may run off the
        // main thread. The progress id returns to 0 whether the call succeeds, fails or is
        // disposed.
        requestDisposable = formsRepository.saveForm(form.id)
            .doOnSubscribe { progress.postValue(R.string.saving_form) }
            .doFinally { progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ orderFormResponse ->
                saved = true
                // The flag is updated before reposting, so the details model and isSaved agree.
                postDetailsState()
                events.value = CommonConfig.OnFormSaved(orderFormResponse.message)
            }, { throwable ->
                AppHelpers.logError(throwable)
                events.value = CommonConfig.ShowErrorToast(
                    throwable, R.string.order_form_error
                )
            })
    }

    private fun removeForm() {
        ViewUtils.dispose(requestDisposable)
        requestDisposable = formsRepository.unsaveForm(form.id)
            .doOnSubscribe { progress.postValue(R.string.removing_form) }
            .doFinally { progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ submitFormResponse ->
                saved = false
                postDetailsState()
                events.value = CommonConfig.OnFormUnsaved(submitFormResponse.message)
            }, { throwable ->
                AppHelpers.logError(throwable)
                events.value = CommonConfig.ShowErrorToast(
                    throwable, R.string.submit_form_error
                )
            })
    }

    override fun onCleared() = ViewUtils.dispose(requestDisposable)

    fun getState(): LiveData<CommonConfig> = events

    fun resetState() {
        events.value = CommonConfig.Dismiss
    }

    fun getDetails(): LiveData<FormDetailsStateModel> = detailsState

    fun getForm() = form

    fun isSaved() = saved

    /**
     * The choice comes from the local flag, which changes only on success. A second tap while a
     * request runs disposes that request and starts the same action again.
     */
    fun toggleSave() = if (saved) {
        removeForm()
    } else {
        saveForm()
    }

    fun shareUrl() {
        ViewUtils.dispose(requestDisposable)
        requestDisposable = shortUrlRepository.createShortUrl(form.formUrl.toString())
            .toObservable()
            .doOnSubscribe { progress.postValue(R.string.shortening_url) }
            .doFinally { progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ shortUrlString ->
                events.value = CommonConfig.SharePdf(shortUrlString, form.formName)
            }) {
                AppHelpers.logError(it)
                // On failure the screen gets a toast event that carries the throwable and a
                // fallback message id.
                events.value = CommonConfig.ShowErrorToast(
                    error = it,
                    defaultMessageResId = R.string.shorten_url_error
                )
            }
    }

    fun getProgress(): LiveData<Int> = progress
}
