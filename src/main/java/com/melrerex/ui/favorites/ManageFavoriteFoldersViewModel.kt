/*
 * Holds the screen state for filing one bookmarked listing into favorite folders and editing its
 * note and alert. Creation reads the listing's number, id, note, alert and selected folder ids
 * from SavedStateHandle and starts loading the folder list. Each user action sends one repository
 * request through the single shared disposable, shows a progress message while it runs, and then
 * updates the folders, selection, note or alert. refreshContent rebuilds the adapter rows from
 * that state. getSaveRequest collects the edits only after a change has been recorded.
 */
package com.melrerex.ui.favorites

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.FavoriteAlert
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.UserDataService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

/**
 * State is kept in SavedStateHandle (selection, note, alert, change flag), so it survives process
 * recreation, while the folder list is kept in memory and reloaded on creation.
 */
class ManageFavoriteFoldersViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val favoritesRepository: UserDataService
): ViewModel() {
    private val state = MutableLiveData<FavoriteFoldersState>()
    /**
     * Holds a string resource id while a request runs; 0 means no progress message.
     */
    private val progress = MutableLiveData<Int>()
    private val events = MutableLiveData<FavoriteToastEvent?>(null)
    private var folders: List<FavoriteFolder> = emptyList()
    /**
     * Both arguments must be present when the ViewModel is created, or construction throws.
     */
    private val mlsNumber = savedStateHandle.get<String>(MLS_NUMBER_ARG)!!
    private val listingId = savedStateHandle.get<Int>(LISTING_ID_ARG)!!
    private val note = savedStateHandle.getLiveData(NOTE_ARG, "")
    private val alert = savedStateHandle.getLiveData<FavoriteAlert?>(ALERT_ARG)
    private val selectedFolderIds = savedStateHandle.getLiveData<List<Int>>(SELECTED_FOLDERS_ARG, emptyList())
    private var addFolderVisible = false
    private var disposable: Disposable? = null

    /**
     * Read from SavedStateHandle, so a recorded change outlasts process recreation.
     */
    private val hasChanges: Boolean
        get() = savedStateHandle.get<Boolean>(MADE_CHANGES_KEY) ?: false

    val eventsLiveData: LiveData<FavoriteToastEvent?> = events
    val alertLiveData: LiveData<FavoriteAlert?> = alert
    val stateLiveData: LiveData<FavoriteFoldersState> = state
    val listingIdValue: Int = listingId
    val progressLiveData: LiveData<Int> = progress
    val mlsNumberValue: String = mlsNumber
    val noteLiveData: LiveData<String> = note

    init {
        loadFolders()
    }

    /**
     * Returns null until a change has been recorded. Otherwise it keeps only the loaded folders
     * whose ids are selected, in the order of the folder list; selected ids not in that list are
     * dropped.
     */
    fun getSaveRequest(): Triple<String, List<FavoriteFolder>, FavoriteAlert?>? {
        if (!hasChanges) return null
        val noteVal = note.value!!
        val selectedFoldersList = folders.filter { it.id in selectedFolderIds.value!! }
        val alertVal = alert.value
        return Triple(noteVal, selectedFoldersList, alertVal)
    }

    private fun loadFolders() {
        // Every request disposes the previous one first, so at most one request is tracked at a
        // time.
        ViewUtils.disposeSafely(disposable)
        state.postValue(FavoriteFoldersState.Loading)
        // Results are observed on the io scheduler, so LiveData updates in this chain must use
        // postValue.
        disposable = favoritesRepository.getFavoriteFolders(-1)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { result ->
                    folders = result
                    refreshContent()
                },
                { error ->
                    AppHelpers.logError(error)
                    state.postValue(FavoriteFoldersState.Error(error))
                }
            )
    }

    fun createFolder(name: String) {
        ViewUtils.disposeSafely(disposable)
        disposable = favoritesRepository.addBookmarksFolder(name)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .withLoadingSingle(R.string.addingFolder)
            .subscribe(
                { result ->
                    savedStateHandle.set(MADE_CHANGES_KEY, true)
                    // The folder is built locally from the returned id instead of reloading the
                    // list, and it is prepended so it appears first.
                    val addedFolder = FavoriteFolder(result.id, name, 0)
                    folders = listOf(addedFolder) + folders
                    addFolderVisible = false
                    // Passing true makes the follow-up selection post ShowNoteSavedToast once the
                    // folder has been added.
                    toggleFolder(addedFolder, true)
                },
                { error ->
                    AppHelpers.logError(error)
                    events.postValue(FavoriteToastEvent.ShowAddFolderFailedToast(error))
                }
            )
    }

    fun hideNewFolderRow() {
        addFolderVisible = false
        refreshContent()
    }

    fun showNewFolderRow() {
        addFolderVisible = true
        refreshContent()
    }

    fun removeBookmark() {
        ViewUtils.disposeSafely(disposable)
        // The bookmark is removed by saving an empty note for the listing.
        disposable = favoritesRepository.updateNote(listingId, "")
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .withLoading(R.string.removingBookmark)
            .subscribe(
                {
                    onBookmarkRemoved()
                },
                { error ->
                    AppHelpers.logError(error)
                    events.postValue(FavoriteToastEvent.ShowDeleteNoteFailedToast(error))
                }
            )
    }

    private fun onBookmarkRemoved() {
        setMadeChanges(true)
        note.postValue("")
    }

    /**
     * Clearing the event stops an observer that re-subscribes from handling the same toast again.
     */
    fun onEventHandled() {
        events.value = null
    }

    fun toggleFolder(folder: FavoriteFolder, isTriggeredFromNoFoldersRow: Boolean = false) {
        ViewUtils.disposeSafely(disposable)
        val folderId = folder.id
        // The current selection decides the direction: a selected folder is removed from the
        // listing, and an unselected one is added.
        val isSelected = folderId in selectedFolderIds.value!!
        val request = if (isSelected) {
            favoritesRepository.removeListingFromFolder(listingId, folder.id)
        } else {
            favoritesRepository.addListingToFolder(listingId, folder.id)
        }
        disposable = request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .withLoading(R.string.updatingFolder)
            .subscribe({ onFolderToggled(isSelected, folderId, isTriggeredFromNoFoldersRow) }, { error ->
                AppHelpers.logError(error)
                events.postValue(FavoriteToastEvent.ShowRemoveFailedToast(error))
            })
    }

    private fun onFolderToggled(isSelected: Boolean, folderId: Int, isTriggeredFromNoFoldersRow: Boolean) {
        setMadeChanges(true)
        if (isSelected) {
            // minus drops only the first occurrence of the id, and plus appends it, so the
            // selection list keeps the order in which folders were picked.
            selectedFolderIds.value = selectedFolderIds.value?.minus(folderId)?.toMutableList()
        } else {
            selectedFolderIds.value = selectedFolderIds.value?.plus(folderId)?.toMutableList()
        }
        refreshContent()
        if (isTriggeredFromNoFoldersRow) {
            events.postValue(FavoriteToastEvent.ShowNoteSavedToast)
        }
    }

    fun updateNote(newNote: String) {
        setMadeChanges(true)
        note.postValue(newNote)
    }

    fun deleteNote() {
        ViewUtils.disposeSafely(disposable)
        disposable = favoritesRepository.removeFavorite("", listingId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .withLoading(R.string.deletingNote)
            .subscribe({ onNoteDeleted() }, { error ->
                AppHelpers.logError(error)
                events.postValue(FavoriteToastEvent.ShowDeleteNoteFailedToast(error))
            })
    }

    /**
     * The change flag is reset, so getSaveRequest returns null after the note is deleted.
     */
    private fun onNoteDeleted() {
        setMadeChanges(false)
        events.postValue(FavoriteToastEvent.ShowSaveSuccessToast)
    }

    fun updateAlert(newAlert: FavoriteAlert) {
        ViewUtils.disposeSafely(disposable)
        disposable = favoritesRepository.saveAlert(mlsNumber, newAlert.value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .withLoading(R.string.updatingAlert)
            .subscribe({ onAlertSaved(newAlert) }, { error ->
                AppHelpers.logError(error)
                events.postValue(FavoriteToastEvent.ShowUpdateAlertFailedToast(error))
            })
    }

    /**
     * Runs on the main thread because updateAlert observes there, so setting the value directly is
     * allowed.
     */
    private fun onAlertSaved(newAlert: FavoriteAlert) {
        setMadeChanges(true)
        alert.value = newAlert
    }

    private fun refreshContent() {
        // The add-folder row always comes first. Example: with selection [7, 3] and folders [1, 3,
        // 5, 7], the sort keys are MAX, 1, MAX, 0, which gives the rows 7, 3, 1, 5, and only 7 and
        // 3 are marked selected.
        val displayableFoldersList = mutableListOf<ManageFavoriteFoldersAdapterItem>()
        displayableFoldersList.add(ManageFavoriteFoldersAdapterItem.AddFolder(addFolderVisible))
        // Selected folders come first, in selection order; the rest keep their order
        folders
            .sortedBy { selectedFolderIds.value!!.indexOf(it.id).takeUnless { index -> index == -1 } ?: Int.MAX_VALUE }
            .toDisplayManageableFolders(selectedFolderIds.value!!)
            .let(displayableFoldersList::addAll)
        state.postValue(FavoriteFoldersState.Content(displayableFoldersList))
    }

    private fun List<FavoriteFolder>.toDisplayManageableFolders(selectedFolderIds: List<Int>): List<ManageFavoriteFoldersAdapterItem.Folder> {
        return mapTo(mutableListOf()) { ManageFavoriteFoldersAdapterItem.Folder(it, it.id in selectedFolderIds) }
    }

    private fun setMadeChanges(madeChanges: Boolean) {
        savedStateHandle[MADE_CHANGES_KEY] = madeChanges
    }

    /**
     * doFinally also runs on disposal, so the progress message is cleared even when a newer
     * request cancels this one.
     */
    private fun <T : Any> Single<T>.withLoadingSingle(@StringRes message: Int) = doOnSubscribe {
        progress.postValue(message)
    }.doFinally { resetProgress() }

    private fun Completable.withLoading(@StringRes message: Int) = doOnSubscribe {
        progress.postValue(message)
    }.doFinally { resetProgress() }

    private fun resetProgress() {
        progress.postValue(0)
    }

    override fun onCleared() {
        ViewUtils.disposeSafely(disposable)
    }

    companion object {
        const val MLS_NUMBER_ARG = "MLS_NUMBER"
        const val LISTING_ID_ARG = "LISTING_ID"
        const val NOTE_ARG = "NOTE"
        const val SELECTED_FOLDERS_ARG = "SELECTED_FOLDERS"
        const val ALERT_ARG = "ALERT"
        private const val MADE_CHANGES_KEY = "MADE_CHANGES"
    }
}
