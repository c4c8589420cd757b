/*
 * Lets a screen save an edited note for one listing and reports the outcome through two LiveData
 * streams. The listing id and starting note come from the SavedStateHandle. saveNote runs the
 * repository update on the io scheduler, posts a string resource id to saveStatus while it runs
 * and 0 once it ends, and sets state to FinishAfterSuccess or ShowErrorToast.
 */
package com.melrerex.ui.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.UserDataService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

class FavoriteNoteViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val favoritesRepository: UserDataService,
) : ViewModel() {
    /**
     * The listing id is required: if LISTING_ID_KEY is missing, this throws when the view model is
     * built.
     */
    private val listingId = savedStateHandle.get<Int>(LISTING_ID_KEY)!!
    private val note = savedStateHandle.get<String>(NOTE_KEY) ?: ""

    private val state = MutableLiveData<FavoritesEvent>(FavoritesEvent.Dismissed)
    val stateLive: LiveData<FavoritesEvent>
        get() = state

    private val saveStatus = MutableLiveData<Int>()
    val saveStatusLive: LiveData<Int>
        get() = saveStatus

    private var saveDisposable: Disposable? = null

    override fun onCleared() {
        ViewUtils.dispose(saveDisposable)
    }

    fun getNote() = note
    /**
     * Puts state back to its initial Dismissed value, for example after the observer has handled a
     * result.
     */
    fun resetState() {
        state.value = FavoritesEvent.Dismissed
    }

    fun saveNote(newNote: String) {
        // Any earlier save is disposed first, so only the most recent call can post status or
        // state.
        ViewUtils.dispose(saveDisposable)
        saveDisposable = favoritesRepository.updateNote(listingId, newNote)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { saveStatus.postValue(R.string.savingNoteMessage) }
            .doFinally {
                // Runs after success, error or disposal, so saveStatus returns to 0 even when the
                // save fails or the view model is cleared.
                saveStatus.postValue(0)
            }
            .subscribe({
                saveStatus.value = 0
                state.value = FavoritesEvent.FinishAfterSuccess(newNote)
            }, { error ->
                AppHelpers.logError(error)
                state.value =
                    FavoritesEvent.ShowErrorToast(error, R.string.saveNoteErrorMessage)
            })
    }

    companion object {
        const val LISTING_ID_KEY = "LISTING_ID"
        const val NOTE_KEY = "NOTE"
    }
}
