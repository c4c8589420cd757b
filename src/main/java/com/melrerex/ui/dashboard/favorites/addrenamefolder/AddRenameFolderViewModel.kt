/*
 * Validates a folder name and runs an add or rename request on an IO thread, publishing progress
 * and outcome as LiveData on the main thread. Whether folder is null fixes the mode for the view
 * model's whole life.
 */
package com.melrerex.ui.dashboard.favorites.addrenamefolder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.androidapp.R
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.Utils.logError
import com.melrerex.data.UserDataService
import com.melrerex.safeDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class AddRenameFolderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val favoritesRepository: UserDataService,
) : ViewModel() {
    /**
     * Read from the fragment arguments that newInstance stores under FOLDER_KEY. Null means add
     * mode, and any other value means rename mode.
     */
    val folder = savedStateHandle.get<FavoriteFolder>(FOLDER_KEY)
    private var disposable: Disposable? = null

    private val _state: MutableLiveData<AddRenameFolderState> = MutableLiveData()
    val state: LiveData<AddRenameFolderState> get() = _state

    /**
     * Holds a string resource id for the loader text while a request runs, and 0 once it ends.
     */
    private val _savedFolderId: MutableLiveData<Int> = MutableLiveData()
    val savedFolderId: LiveData<Int> get() = _savedFolderId

    init {
        Timber.d("folder: $folder")
    }

    override fun onCleared() {
        disposable.safeDispose()
    }

    fun resetState() {
        _state.value = AddRenameFolderState.Idle
    }

    fun saveFolder(folderName: String) {
        // Cancels any request still in flight first, so a repeated save drops the earlier one,
        // even when the new name turns out invalid.
        disposable.safeDispose()

        // Counts the characters of the already trimmed text: "ab" gives InvalidName and sends no
        // request, while "abc" passes.
        if (folderName.length < 3) {
            _state.value = AddRenameFolderState.InvalidName
            return
        }

        disposable = if (folder == null) {
            favoritesRepository.addBookmarksFolder(folderName).map { it.id }
        } else {
            // Renaming yields no new id; the existing folder is copied on success
            favoritesRepository.renameFolder(folder.id, folderName).map { -1 }
        }
            .doOnSubscribe {
                // Posted on subscribe and reset in doFinally, which runs on success, error and
                // disposal alike, so the loader is always taken down.
                _savedFolderId.postValue(if (folder == null) R.string.addingFolder else R.string.renamingFolder)
            }.doFinally { _savedFolderId.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ folderId ->
                val folder = folder?.copy(name = folderName)
                    ?: FavoriteFolder(id = folderId, name = folderName, 0)
                // A rename keeps the existing folder's other fields and swaps only the name. An
                // add builds a new folder from the returned id.
                _state.value = AddRenameFolderState.OnFinish(folder)
            }, { error ->
                logError(error)
                // The fallback message resource depends on the mode, and the fragment turns it
                // into text together with the error.
                _state.value = AddRenameFolderState.ShowErrorToast(
                    error,
                    if (folder == null) R.string.addFolderError else R.string.renameFolderError
                )
            })
    }

    companion object {
        const val FOLDER_KEY = "FOLDER"
    }
}
