/*
 * Adds a set of listings to the user's favorite folders, reading listing ids, MLS numbers and a
 * sold flag from saved state. On creation it either fetches the folders when the session is logged
 * in, or saves the listings as favorites directly and reports the result. Folder list and
 * selection are turned into Content by publishContent, which runs again after every change to
 * selection, add-folder mode or folder list. All network calls share one disposable, so starting
 * one cancels the previous one. One-shot outcomes go out through events, which the view resets
 * with clearEvent, and progress carries a string resource id while a call runs and 0 after it
 * ends.
 */
package com.melrerex.ui.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.API.response.AddBookmarksFolderResponse
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.UserDataService
import com.melrerex.disposeSafely
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

class AddListingsToFavoritesFoldersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val favoritesRepository: UserDataService,
) : ViewModel() {
    private var disposable: Disposable? = null

    private val hadSold: Boolean = savedStateHandle.get(HAD_SOLD_KEY) ?: false

    /**
     * Required argument: the !! throws during construction if the key is absent, and the same
     * holds for listingIds.
     */
    private val mlsNumbers: List<String> = savedStateHandle.get(MLS_NUMBERS_KEY)!!

    private val listingIds: List<Int> = savedStateHandle.get(LISTING_IDS_KEY)!!

    private var addingFolder: Boolean = false

    /**
     * Starts as Loading, so observers see a state before any folders arrive.
     */
    private val state = MutableLiveData<AddListingsToFavoritesFoldersState>(AddListingsToFavoritesFoldersState.Loading)

    private val events = MutableLiveData<FavoriteSaveResult>(FavoriteSaveResult.Idle)

    private val progress = MutableLiveData<Int>()

    /**
     * Kept in the SavedStateHandle, so the selection survives process recreation, while folders is
     * fetched again from init.
     */
    private val selectedFolderIds: MutableLiveData<List<Int>> =
        savedStateHandle.getLiveData(SELECTED_FOLDERS_KEY, listOf<Int>())

    private var folders: List<FavoriteFolder> = listOf()

    init {
        initialize()
    }

    fun getState(): LiveData<AddListingsToFavoritesFoldersState> = state

    fun getEvents(): LiveData<FavoriteSaveResult> = events

    fun getProgress(): LiveData<Int> = progress

    /**
     * Only flips the flag the AddFolder row is built from, and publishes again so that row
     * redraws.
     */
    fun startAddFolder() {
        addingFolder = true
        publishContent()
    }

    fun cancelAddFolder() {
        addingFolder = false
        publishContent()
    }

    fun createFolder(name: String) {
        // Cancels any call still running, because all requests share this one disposable.
        disposable.disposeSafely()
        disposable = favoritesRepository.addBookmarksFolder(name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progress.postValue(R.string.creating_a_folder) }
            .doFinally { progress.postValue(0) }
            .subscribe(
                FolderCreatedConsumer(name),
                { error ->
                    AppHelpers.logError(error)
                    events.setValue(
                        FavoriteSaveResult.ShowErrorToast(
                            error = error,
                            defaultMessageResId = R.string.folder_create_error
                        )
                    )
                }
            )
    }

    /**
     * On success it builds the folder locally with zero listings instead of fetching again, puts
     * it first, leaves add mode and selects it through toggleFolder.
     */
    private inner class FolderCreatedConsumer(
        private val name: String,
    ) : Consumer<AddBookmarksFolderResponse> {
        override fun accept(response: AddBookmarksFolderResponse) {
            val newFolder = FavoriteFolder(
                id = response.id,
                name = name,
                listingsCount = 0
            )
            folders = listOf(newFolder) + folders
            addingFolder = false
            // Passing true makes toggleFolder emit Loading on events after it publishes the new
            // list.
            toggleFolder(newFolder, true)
        }
    }

    private fun publishContent() {
        // Selected folders come first, in the order they were selected
        val adapterItemList = listOf<ManageFavoriteFoldersAdapterItem>(
            ManageFavoriteFoldersAdapterItem.AddFolder(addingFolder)
        ) + folders
            .sortedBy { folder ->
                val sortedIndex = selectedFolderIds.value!!.indexOf(folder.id)
                // Unselected folders sort last. Because sortedBy is stable, they keep their
                // fetched order. Example: selection [7, 3] and folders 3, 5, 7 give 7, 3, 5.
                if (sortedIndex == -1) Int.MAX_VALUE else sortedIndex
            }
            .map { folder ->
                ManageFavoriteFoldersAdapterItem.Folder(
                    folder = folder,
                    isSelected = folder.id in selectedFolderIds.value!!
                )
            }
        state.setValue(AddListingsToFavoritesFoldersState.Content(adapterItemList))
    }

    override fun onCleared() {
        disposable.disposeSafely()
    }

    fun clearEvent() {
        // Resetting to Idle, the same value events starts with, keeps the consumed event from
        // reaching an observer that subscribes later.
        events.setValue(FavoriteSaveResult.Idle)
    }

    /**
     * Adds the id if it is absent and removes it if present. Each branch writes a new list, so the
     * SavedStateHandle stores the change.
     */
    fun toggleFolder(folder: FavoriteFolder, isNewFolder: Boolean = false) {
        val folderId = folder.id
        if (folderId in selectedFolderIds.value!!) {
            selectedFolderIds.setValue(selectedFolderIds.value?.minus(folderId)?.toList())
        } else {
            selectedFolderIds.setValue(selectedFolderIds.value?.plus(folderId)?.toList())
        }
        publishContent()
        if (isNewFolder) events.setValue(FavoriteSaveResult.Loading)
    }

    fun saveSelection() {
        disposable.disposeSafely()
        // With nothing selected it dismisses without any network call.
        if (selectedFolderIds.value!!.isNullOrEmpty()) {
            events.setValue(FavoriteSaveResult.Dismissed)
            return
        }
        // Builds one pair per listing and folder, so 2 listings and 3 folders give 6 pairs. concat
        // makes addFavorite finish before addListingToFolder within a pair. merge runs the pairs
        // together, and the first error fails the whole save.
        disposable = Completable.merge(
            this.listingIds.flatMap { listingId ->
                val toggles = selectedFolderIds.value?.orEmpty()?.map { folderId ->
                    Completable.concat(
                        listOf(
                            favoritesRepository.addFavorite("", listingId),
                            favoritesRepository.addListingToFolder(listingId, folderId)
                        )
                    )
                } ?: listOf()
                toggles
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progress.postValue(R.string.adding_to_folder) }
            .doFinally { progress.postValue(0) }
            .subscribe(
                {
                    // Clears progress before reporting success, with the MLS numbers passed on to
                    // the result.
                    progress.setValue(0)
                    events.setValue(FavoriteSaveResult.FinishOnSuccess(mlsNumbers))
                },
                { error ->
                    AppHelpers.logError(error)
                    events.setValue(
                        FavoriteSaveResult.ShowErrorToast(
                            error = error,
                            defaultMessageResId = R.string.add_to_folder_error
                        )
                    )
                }
            )
    }

    private fun initialize() {
        // With no MLS numbers it only sets Idle, and state stays Loading.
        if (!this.mlsNumbers.isEmpty()) {
            // Cancelled is emitted first. Whatever the request later reports replaces it, since
            // LiveData keeps only the latest value.
            if (hadSold) events.setValue(FavoriteSaveResult.Cancelled)
            if (UserSession.isLoggedIn()) {
                fetchFavoriteFolders()
            } else {
                loadListingFolders()
            }
        } else {
            events.setValue(FavoriteSaveResult.Idle)
        }
    }

    /**
     * Logged-out path: saves all listings in one call without showing folders, and reports only
     * through events.
     */
    private fun loadListingFolders() {
        disposable.disposeSafely()
        disposable = favoritesRepository.addFavorites(mlsNumbers, listingIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { events.setValue(FavoriteSaveResult.FinishOnSuccess(mlsNumbers)) },
                { throwable -> events.setValue(FavoriteSaveResult.OnFailure(throwable)) }
            )
    }

    private fun fetchFavoriteFolders() {
        disposable.disposeSafely()
        // Resets to Loading so a retry after an Error shows loading again.
        state.setValue(AddListingsToFavoritesFoldersState.Loading)
        disposable = favoritesRepository.getFavoriteFolders(-1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { folders ->
                    this.folders = folders
                    publishContent()
                },
                Consumer { error ->
                    AppHelpers.logError(error)
                    // The error is kept in state, so the screen shows it instead of a one-shot
                    // toast.
                    state.setValue(AddListingsToFavoritesFoldersState.Error(error))
                }
            )
    }

    /**
     * The first three keys are public so callers can place the arguments under them; the selection
     * key is used only internally.
     */
    companion object {
        const val HAD_SOLD_KEY = "HAD_SOLD"
        const val MLS_NUMBERS_KEY = "MLS_NUMBERS"
        const val LISTING_IDS_KEY = "LISTING_IDS"
        private const val SELECTED_FOLDERS_KEY = "SELECTED_FOLDERS"
    }
}
